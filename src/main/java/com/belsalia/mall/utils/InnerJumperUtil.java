/*
 * Static entry point that hands an in-app jump URL straight to DeepLinkActivity.jumpInner and
 * keeps no state.
 */
package com.belsalia.mall.utils;

import android.content.Context;

import com.belsalia.mall.base.DeepLinkActivity;

public final class InnerJumperUtil {


    private InnerJumperUtil() {
    }

    public static void innerJumper(Context context, String url) {
        DeepLinkActivity.jumpInner(context, url);
    }
}
