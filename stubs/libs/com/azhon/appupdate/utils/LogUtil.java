// Stand-in for AppUpdate's LogUtil (not served): writes to Logcat.
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
