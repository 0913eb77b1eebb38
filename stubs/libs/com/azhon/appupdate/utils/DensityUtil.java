// Stand-in for AppUpdate's DensityUtil (not served): dp to px.
package com.azhon.appupdate.utils;

import android.content.Context;

public final class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
