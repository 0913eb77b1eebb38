/*
 * Turns a picked picture's Uri into a filesystem path, and closes streams without throwing.
 * getPath chooses by scheme. File Uris and Uris with no scheme give their path directly, content
 * Uris are looked up through the ContentResolver, and any other scheme gives null.
 */
package com.belsalia.mall.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;

/**
 * File helpers for picked and saved pictures.
 */
public class PictureFileUtils {

    /**
     * Resolves a Uri to a file path: a file Uri gives its path, a content Uri gives the row's
     * DATA column. Returns null when nothing can be resolved.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme, such as one parsed from a bare "/a/b.jpg", is treated as a plain
        // path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // Try-with-resources closes the cursor on every return. Query errors, including a
            // provider refusing access, are logged and end in null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no DATA column, and that also
                    // falls through to null.
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Closes quietly; a null closeable is skipped.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Exceptions from close are swallowed, so callers can use this in finally blocks
            // without a nested try.
            closeable.close();
        } catch (Exception e) {
            // ignored
        }
    }
}
