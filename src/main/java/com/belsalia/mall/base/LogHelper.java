/*
 * Forwards tagged messages to XLog at four levels, joining tag and message with a space, so tag
 * "A" and msg "b" log "A b".
 */
package com.belsalia.mall.base;

import com.elvishew.xlog.XLog;

public class LogHelper {

    public static void d(String tag, String msg) {
        XLog.d(tag+" "+msg);
    }

    public static void i(String tag, String msg) {
        XLog.i(tag+" "+msg);
    }

    public static void w(String tag, String msg) {
        XLog.w(tag+" "+msg);
    }

    public static void e(String tag, String msg) {
        XLog.e(tag+" "+msg);
    }
}
