/*
 * Routes clicks from the photo-source dialog to two actions that a subclass supplies, openCamera
 * and openGallery, and closes the dialog afterwards.
 */
package com.belsalia.mall.view.populate_image_layout;

import android.view.View;

import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.ui.dialog.CustomViewDialog;

/**
 * 打开相册和打开摄像头 点击事件监听，监听时在本类实现相对应的方法，
 */
public abstract class ChoosePhotoListener implements OnClickListener {

    private static final boolean DEBUG = false;
    private BaseActivity mContext;

    public ChoosePhotoListener() {
    }

    @Override
    public void onClick(CustomViewDialog cmDialog, View view) {
        if (view.getId() == R.id.dialog_take_picture) {
            openCamera();
        } else if (view.getId() == R.id.dialog_gallery) {
            openGallery();
        }
        if (cmDialog != null) {
            cmDialog.dismiss();
        }
    }

    private void onCancel(CustomViewDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected abstract void openCamera();

    protected abstract void openGallery();

}
