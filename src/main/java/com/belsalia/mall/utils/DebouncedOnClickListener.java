/*
 * Subclasses put their action in onDebouncedClick; onClick is final, so the time check cannot be
 * bypassed.
 */
package com.belsalia.mall.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops clicks arriving within {@link #MIN_INTERVAL_MS} of the last accepted
 * one, so a double tap runs the action once.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 1000;

    /**
     * Kept per instance, so each listener times only its own clicks; 0 means no click has been
     * accepted yet, which lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Example: after a click accepted at 5000 ms, a click at 5600 is dropped and leaves the
        // time unchanged, so a click at 6000 passes. elapsedRealtime is not affected by wall-clock
        // changes.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
