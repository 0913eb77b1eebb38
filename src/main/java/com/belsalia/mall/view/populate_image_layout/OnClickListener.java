/*
 * Click callback that passes the dialog together with the clicked view.
 */
package com.belsalia.mall.view.populate_image_layout;

import android.view.View;

import com.belsalia.mall.ui.dialog.CustomViewDialog;

public interface OnClickListener {

    public void onClick(CustomViewDialog cmDialog,View view);
}
