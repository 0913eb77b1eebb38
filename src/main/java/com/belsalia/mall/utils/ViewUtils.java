/*
 * Thin static wrappers that set a view's background drawable or color, or tint an ImageView.
 */
package com.belsalia.mall.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ViewUtils {

    public static void setBackgroundDrawable(View view, Drawable drawable){
        view.setBackground(drawable);
    }

    public static void setBackgroundColor(View view, int color){
        view.setBackgroundColor(color);
    }

    public static void setColorFilter(ImageView imageView, int color){
        // MULTIPLY multiplies the image's pixels by the color, darkening them rather than
        // replacing them.
        imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }
}
