/*
 * Example: 3 dp at density 2.75 is 8.25, rounded to 8; 2 dp gives 5.5, rounded up to 6.
 */
package com.belsalia.mall.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels with the context's display density, rounded to the nearest pixel.
     */
    public static int dpToPixel(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
