/*
 * Reads this app's own version name from the PackageManager. It returns "" instead of null when
 * the package or the name is missing.
 */
package com.belsalia.mall.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App/package information.
 */
public class SystermUtil {

    /**
     * The installed versionName, or "" when the package cannot be looked up.
     */
    public static String packVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName itself may be null, so that case is mapped to "" as well.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
