/*
 * Callback that receives an image path as a string.
 */
package com.belsalia.mall.ui.goods;

public interface PicSaveCallback {
    void callback(String imagePath);
}
