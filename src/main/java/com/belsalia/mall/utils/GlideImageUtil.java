/*
 * Wraps Glide requests that load local resources, URLs and animated images into views. Each method
 * builds its own RequestOptions, most with automatic disk caching, and starts the request from the
 * application context, so loads are not bound to an Activity lifecycle. The circle, center-crop
 * and rounded variants differ only in the transformations and the error, fallback or placeholder
 * drawables they add. A few methods pass their own SimpleTarget callbacks, which set a view
 * background, resize an ImageView from the bitmap's aspect ratio, or set the drawable directly.
 * bitmap2Bytes and copyDrawable work on bitmaps directly, without Glide.
 */
package com.belsalia.mall.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.penfeizhou.animation.glide.AnimationDecoderOption;
import com.belsalia.mall.R;
import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.uiutils.GlideRoundTransform;
import com.belsalia.mall.uiutils.UIUtils;

import java.io.ByteArrayOutputStream;

public class GlideImageUtil {


    /**
     * Loads a drawable resource, crops it to a circle and cross-fades it into the view.
     */
    public static void setLocalCicleDrawable(int drawableId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(drawableId)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }


    /**
     * Plain resource load with no transformation and no explicit transition, so Glide's defaults
     * apply.
     */
    public static void setLocalDrawable(int drawableId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(drawableId)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * Forces GIF decoding at a fixed size of 32 by 24 dp, converted to pixels by UIUtils.dip2px,
     * whatever size the view itself has.
     */
    public static void loadGifImage(int resourceId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.override(UIUtils.dip2px(32), UIUtils.dip2px(24))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .asGif()
                .load(resourceId)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * The only URL overload that accepts a null ImageView, doing nothing in that case. A null
     * imageUrl shows R.drawable.ic_empty through fallback; a failed load has no error drawable.
     */
    public static void loadImage(String imageUrl, ImageView imageView) {
        if (imageView != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate();
            Glide.with(MyApplication.getAppContext())
                    .load(imageUrl)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .fallback(R.drawable.ic_empty)
                    .into(imageView);
        }

    }


    /**
     * Passing false for DISABLE_ANIMATION_APNG_DECODER keeps the animation library's APNG decoder
     * enabled for this request. A null URL falls back to R.drawable.ic_empty.
     */
    public static void loadImageWithApng(String imageUrl, ImageView iv) {
        if (iv != null) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(MyApplication.getAppContext())
                    .load(imageUrl)
                    .set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, false)
                    .fallback(R.drawable.ic_empty)
                    .transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(iv);
        }

    }

    /**
     * Decodes the URL as a Bitmap into a no-argument SimpleTarget, which asks for the original
     * image size, and then sets it as the view background wrapped in a BitmapDrawable. No disk
     * cache strategy is set here, so Glide's default applies.
     */
    public static void loadBgImage(String imageUrl, View view) {
        Glide.with(MyApplication.getAppContext())
                .asBitmap()
                .load(imageUrl)
                .apply(new RequestOptions())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        view.setBackground(drawable);


                    }
                });

    }


    /**
     * Shows errorResourceId when the load fails. Unlike the two-argument overload, it has no null
     * check on imageView and sets no cross-fade transition.
     */
    public static void loadImage(String imageUrl, ImageView imageView, int errorResourceId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(errorResourceId)
                .dontAnimate();
        Glide.with(MyApplication.getAppContext())
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * No placeholder, error or fallback drawable is set on this request; only disk caching and
     * cross-fade.
     */
    public static void loadImageWithoutPlaceholder(String imageUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(imageUrl)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * Resource-id form of loadImage, with automatic disk caching, cross-fade and no error
     * drawable.
     */
    public static void loadImage(int res, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(res)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Takes the same inputs as the overload at 115 in a different order (url, errorId, view), and
     * cross-fades instead of disabling animation. Java picks the overload by argument types, so
     * swapping the int and ImageView selects a different variant.
     */
    public static void loadImage(String imageUrl, int errorResourceId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .error(errorResourceId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(imageUrl)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Same as the previous overload plus centerCrop, so the image fills the view bounds and any
     * overflow is cut off.
     */
    public static void loadImage2(String imageUrl, int errorResourceId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .error(errorResourceId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(imageUrl)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }




    /**
     * Returns encoded bytes of bm that try to fit within size bytes. It first encodes to PNG; only
     * if that is larger than size does it switch to JPEG, re-encoding at falling quality.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int j = 100;
        // 逐步降低 JPEG 质量，质量降到 10 时停止
        while (baos.toByteArray().length > size && j != 10) {
            // reset drops the previous encoding, so the length check measures only the newest
            // attempt.
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, j, baos);
            j -= 10;
        }

        return baos.toByteArray();
    }


    /**
     * Applies circleCrop through the options, then adds GlideCircleTransform through transform()
     * on the builder, and cross-fades the result in.
     */
    public static void loadCircleImage(String imageUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(imageUrl)
                .apply(requestOptions)
                .transform(new GlideCircleTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * The placeHolder argument serves only as the error drawable. imageView must be non-null,
     * because its current drawable is read before the request starts.
     */
    public static void loadCircleImage(String imageUrl, ImageView imageView, int placeHolder) {
        // Copies whatever the ImageView currently shows to use as the placeholder, so the old image
        // stays visible until the new one arrives instead of flashing empty.
        Drawable drawable = copyDrawable(imageView, imageView.getDrawable());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.error(placeHolder)
                .circleCrop()
                .placeholder(drawable)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(imageUrl)
                .apply(requestOptions)
                .transform(new GlideCircleTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Draws drawable at its intrinsic size into a new ARGB_8888 bitmap. The placeholder is
     * therefore a separate bitmap rather than the view's current drawable object.
     */
    private static Drawable copyDrawable(ImageView imageView, Drawable drawable) {
        // A null drawable, or one without a positive intrinsic width and height, cannot size a
        // bitmap, so it is returned as-is and used directly as the placeholder.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return drawable;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap copy = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(copy);
        // Saves the bounds and restores them after drawing. Drawing the copy at 0,0,w,h therefore
        // does not move or resize the image the view is still showing.
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return new BitmapDrawable(imageView.getResources(), copy);
    }

    /**
     * Resource-id form of the circle load: circleCrop, GlideCircleTransform, cross-fade.
     */
    public static void loadCircleImage(int imageRes, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyApplication.getAppContext())
                .load(imageRes)
                .apply(requestOptions)
                .transform(new GlideCircleTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * Hands the circle-cropped drawable to a custom target that calls setImageDrawable itself. The
     * no-argument SimpleTarget requests the original size rather than the view's size.
     */
    public static void loadDrawableImage(String imageUrl, ImageView imageView) {


        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(drawable);
            }
        };
        RequestOptions options = new RequestOptions();
        options = options.circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(MyApplication.getAppContext())
                .load(imageUrl)
                .apply(options)
                .into(simpleTarget);

    }


    /**
     * Sets the ImageView to imgWidth pixels wide, with a height that keeps the bitmap's aspect
     * ratio, then shows the bitmap. The bitmap is center-cropped and rounded by
     * GlideRoundTransform with 8 as its argument.
     */
    public static void loadScaleImage(String url, ImageView imageView, float imgWidth) {

        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // rate is height over width in floats. A 1080×540 bitmap with imgWidth 300 gives
                // rate 0.5, so the view becomes 300 by 150; the int casts truncate any fraction.
                float rate = (float) resource.getHeight() / (float) resource.getWidth();
                // The cast requires the ImageView's layout params to be LinearLayout.LayoutParams;
                // otherwise this throws ClassCastException inside the callback.
                LinearLayout.LayoutParams imgPm = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                imgPm.width = (int) imgWidth;
                imgPm.height = (int) (imgWidth * rate);
                imageView.setLayoutParams(imgPm);
                imageView.setImageBitmap(resource);

            }
        };
        RequestOptions requestOptions = new RequestOptions();
        // The chain's result is not reassigned. It still applies because a freshly constructed
        // RequestOptions is modified in place and returned by each call.
        requestOptions.centerCrop()
                .transform(new GlideRoundTransform(MyApplication.getAppContext(), 8))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(MyApplication.getAppContext())
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(simpleTarget);
    }

}
