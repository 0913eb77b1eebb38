/*
 * Static helpers for colour values. resolveColor reads a colour resource under the context's
 * theme, and getColorStateList pairs the private state and colour arrays index by index.
 * getColorWithAlpha replaces the alpha byte of an ARGB int, and setColorFilter tints an ImageView
 * by multiplying with a colour.
 */
package com.belsalia.mall.uiutils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public class ColorUtils {

    public static int resolveColor(@ColorRes int colorResId, Context context) {
        return context.getResources().getColor(colorResId, context.getTheme());
    }


    public static ColorStateList getColorStateList(@ColorInt int inactiveColor, @ColorInt int focusedColor, @ColorInt int normalColor) {
        return new ColorStateList(getStateList(), getColorList(inactiveColor, focusedColor, normalColor));
    }

    private static int[][] getStateList() {
        // Entry i here pairs with entry i of getColorList, and the first matching set wins, so the
        // interaction states beat the disabled set; the empty set comes last and is the fallback.
        return new int[][]{new int[]{android.R.attr.state_hovered}, new int[]{android.R.attr.state_activated}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_selected}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_hovered}, new int[]{-android.R.attr.state_enabled}, new int[]{}};
    }

    private static int[] getColorList(@ColorInt int inactiveColor, @ColorInt int focusedColor, @ColorInt int normalColor) {
        return new int[]{focusedColor, focusedColor, focusedColor, focusedColor, focusedColor, focusedColor, inactiveColor, normalColor};
    }

    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Alpha is scaled to 0–255 and clamped, so 0.5f gives 127, and a base of 0xFF336699
        // becomes 0x7F336699.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    public static void setColorFilter(ImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }
}
