/*
 * Supplies the views and loaders for an image viewer. For image types 1 and 2 it builds a plain
 * ImageView centred inside its bounds and fills it from the file with Glide, and any other type
 * falls back to the base factory's view and loader. Thumbnails are loaded from a URI with Glide,
 * and still images use CustomScaleImageView. createAnimatedImageView and loadAnimatedContent must
 * agree on which types take the Glide path.
 */
package com.belsalia.mall.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.ImageViewFactory;
import com.belsalia.mall.ui.goods.CustomScaleImageView;

import java.io.File;

public class GlideImageViewFactory extends ImageViewFactory {

    @Override
    protected final View createAnimatedImageView(Context context, int imageType, int initScaleType) {
        View view;
        // image types 1 and 2 are the animated formats handled here via Glide
        if (imageType == 1 || imageType == 2) {
            view = new ImageView(context);
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            view = super.createAnimatedImageView(context, imageType, initScaleType);
        }
        return view;
    }

    @Override
    public final void loadAnimatedContent(View contentView, int imageType, File imageFile) {
        if (imageType == 1 || imageType == 2) {
            // If the view passed for type 1 or 2 is not an ImageView, nothing is loaded, and the
            // base loader is not tried either.
            if (contentView instanceof ImageView) {
                Glide.with(contentView.getContext())
                        .load(imageFile)
                        .centerInside()
                        .into((ImageView) contentView);
            }
        } else {
            super.loadAnimatedContent(contentView, imageType, imageFile);
        }
    }

    @Override
    public void loadThumbnailContent(View view, Uri uri) {
        if (view instanceof ImageView) {
            Glide.with(view.getContext())
                    .load(uri)
                    .into((ImageView) view);
        }
    }

    @Override
    protected SubsamplingScaleImageView createStillImageView(Context context) {
        return new CustomScaleImageView(context);
    }
}
