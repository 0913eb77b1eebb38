/*
 * Picks a pictures directory owned by the app, and makes sure it exists before returning it.
 */
package com.belsalia.mall.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App-private storage locations.
 */
public class StorageUtils {

    /**
     * The app's external pictures directory, falling back to the internal files directory when
     * external storage is unavailable. The directory is created if missing.
     */
    public static File getExternalImgFilesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable. The fallback is a
        // Pictures folder under internal files, so callers always get a non-null File.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
