/*
 * Checks that the storage permissions are held, and opens the app's settings page when they are
 * not. isAllPermissionPass is the check, and startExtraManager is the way out after a refusal, so
 * the user can grant the permissions outside the app.
 */
package com.belsalia.mall.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Runtime permissions the app update download needs, and the way to the app's settings page
 * when they were refused.
 */
public class RequestPermission {

    /**
     * Storage is needed to write the downloaded package before Android 10; from Android 10 on the
     * app writes to its own directories and needs none.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static boolean isAllPermissionPass(Activity activity) {
        // From API 29 on, the check passes without asking the system at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        // Every listed permission must be granted; the first missing one ends the loop with false.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's system settings page, where refused permissions can be granted by hand.
     */
    public static void startExtraManager(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" Uri names this app; without it the details screen has no app to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
