/*
 * A lazily created singleton Handler bound to the main Looper, which lets code on any thread hand
 * work to the UI thread.
 */
package com.belsalia.mall.http.bean;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread.
 */
public class MainLooper extends Handler {

    /**
     * Created on the first getInstance call. That method is synchronized so two threads cannot
     * each build an instance.
     */
    private static MainLooper instance;

    private MainLooper() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainLooper getInstance() {
        if (instance == null) {
            instance = new MainLooper();
        }
        return instance;
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Looper.myLooper is null on a thread without a looper, so such a thread also takes the
        // post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getInstance().post(runnable);
        }
    }
}
