/*
 * A Glide BitmapTransformation that redraws each bitmap, at its own size, onto an ARGB_4444 bitmap
 * with rounded corners. The radius is dp times the display density, set by the constructors.
 */
package com.belsalia.mall.uiutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * The field is static, so every instance shares it, and the radius from the most recently
     * constructed instance applies to all later transforms.
     */
    private static float radius = 0f;

    public GlideRoundTransform() {
        this(6);
    }

    public GlideRoundTransform(int dp) {
        super();
        // Uses the system display metrics, so the default of 6 dp at density 3 gives 18 px.
        radius =  Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * Same as the dp constructor, converting with the given context's display density.
     */
    public GlideRoundTransform(Context context, int dp) {
        super();
        radius = context.getResources().getDisplayMetrics().density * dp;
    }

    /**
     * outWidth and outHeight are ignored, so the output keeps the source's size.
     */
    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap of the same size is reused when the pool provides one; otherwise a new
        // one is allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills the rounded rectangle with the source's pixels at matching positions,
        // so only the corner areas differ from the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
