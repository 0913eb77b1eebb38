/*
 * Holds one API-level check, so callers can branch between code for before and from Android 10.
 */
package com.belsalia.mall.utils;

import android.os.Build;

public class SdkVersionUtils {

    /**
     * True on Android 10 (Q) and later.
     */
    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
