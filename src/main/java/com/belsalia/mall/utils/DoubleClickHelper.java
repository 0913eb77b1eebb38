/*
 * Wraps listener in a new DebouncedOnClickListener and replaces the view's current click listener
 * with it; each call starts a fresh one-second window.
 */
package com.belsalia.mall.utils;

import android.view.View;

/**
 * Binds a click listener that ignores repeated clicks within one second.
 */
public class DoubleClickHelper {

    public static void click(View view, View.OnClickListener listener) {
        view.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
