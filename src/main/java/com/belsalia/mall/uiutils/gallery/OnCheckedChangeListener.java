/*
 * Callback that receives how many gallery images are selected after each toggle.
 */
package com.belsalia.mall.uiutils.gallery;

public interface OnCheckedChangeListener {
    void onCheckedChanged(int count);
}
