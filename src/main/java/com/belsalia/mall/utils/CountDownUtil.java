/*
 * Builds the countdown from an RxJava 1 interval: each tick's index is turned into the seconds
 * left, and delivery is moved to the main thread so subscribers can update views directly.
 */
package com.belsalia.mall.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Second-by-second countdown for the verification-code buttons.
 */
public class CountDownUtil {

    /**
     * Emits seconds, seconds - 1, ..., 1 on the main thread, one per second starting at once,
     * then completes.
     */
    public static Observable<Integer> countdown(int seconds) {
        // Negative input becomes 0, and take(0) completes without emitting anything.
        final int total = Math.max(seconds, 0);
        // Example: countdown(3) gets ticks 0, 1 and 2 at 0 s, 1 s and 2 s, mapped to 3, 2 and 1.
        // interval runs on the computation scheduler, hence observeOn.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(total)
                .map(tick -> total - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
