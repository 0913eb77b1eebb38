/*
 * Shows and dismisses one app-wide loading dialog held in a static field. Each show method first
 * closes the dialog the field refers to, then inflates its own layout, starts an APNG animation
 * from the asset loading_anim.png, and builds a CustomViewDialog that an outside touch does not
 * cancel. It stores that dialog so disLoadDialog can close it from anywhere.
 */
package com.belsalia.mall.uiutils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.ui.dialog.CustomViewDialog;

/**
 * dialog 工具
 */
public class DialogUtils
{
    /**
     * Only the most recently shown dialog is tracked, and the reference stays set after dismissal.
     */
    private static CustomViewDialog mCustomViewDialog;

    public static void showLoadDialog(Activity activity)
    {
        // A missing or finishing activity cannot host a dialog, so nothing is shown.
        if (activity==null||activity.isFinishing())
            return ;
        try
        {
            // Dismissing first keeps at most one tracked dialog on screen before the field is
            // overwritten.
            disLoadDialog();
            View view = UIUtils.inflate(R.layout.load_dialog_layout_anim);
            ImageView imageView =
                    (ImageView) view.findViewById(R.id.iv_loading);
            AssetStreamLoader assetStreamLoader = new
                    AssetStreamLoader(activity, "loading_anim.png");
            imageView.setImageDrawable(new APNGDrawable(assetStreamLoader));
            mCustomViewDialog = new CustomViewDialog.Builder(activity)
                    .setViewAnima(0)
                    .cancelTouchout(false)
                    .view(view)
                    .build();
            mCustomViewDialog.show();
        } catch (Exception e)
        {
            // Any failure while building or showing is printed and swallowed, so the caller gets
            // neither a dialog nor an exception.
            e.printStackTrace();
        }

    }

    /**
     * Same steps as showLoadDialog; only the inflated layout differs.
     */
    public static void showOrderRecalculateDialog(Activity activity)
    {
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        try
        {
            disLoadDialog();
            View view = UIUtils.inflate(R.layout.load_dialog_order_recalculate);
            ImageView imageView =
                    (ImageView) view.findViewById(R.id.iv_loading);
            AssetStreamLoader assetStreamLoader = new
                    AssetStreamLoader(activity, "loading_anim.png");
            imageView.setImageDrawable(new APNGDrawable(assetStreamLoader));
            mCustomViewDialog = new CustomViewDialog.Builder(activity)
                    .setViewAnima(0)
                    .cancelTouchout(false)
                    .view(view)
                    .build();
            mCustomViewDialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public static void disLoadDialog()
    {
        // Returns quietly when nothing was shown or the dialog is already hidden, so repeated
        // calls are harmless.
        if (mCustomViewDialog == null || !mCustomViewDialog.isShowing())
        {
            return;
        }
        try
        {
            mCustomViewDialog.dismiss();
        } catch (Exception e)
        {
            e.printStackTrace();
            LogHelper.e("dialogUtils", "disLoadDialog ERROR");
        }

    }
}
