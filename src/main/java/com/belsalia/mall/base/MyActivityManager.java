/*
 * Process-wide singleton holding a weak reference to the activity BaseActivity last reported on
 * resume. Readers get that activity, or null before any report or after it was collected.
 */
package com.belsalia.mall.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity in front; BaseActivity reports itself on every resume.
 */
public class MyActivityManager {

    private static final MyActivityManager sInstance = new MyActivityManager();

    /**
     * Weak, so a finished activity can be garbage-collected; currentActivity() then returns null.
     */
    private WeakReference<Activity> currentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getActivityManager() {
        return sInstance;
    }

    public Activity currentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        // Each call replaces the previous reference; there is no history of earlier activities.
        currentActivity = new WeakReference<>(activity);
    }
}
