/*
 * Two independent static helpers for bitmaps and files: decodeFile passes the path straight to
 * BitmapFactory, and saveBitmap encodes an existing bitmap into a file, creating the file's
 * directory first.
 */
package com.belsalia.mall.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes a local image file and writes a bitmap out as a jpg, for the upload temp file.
 */
public class BitmapUtils {

    /**
     * Returns null when the path cannot be decoded.
     */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the bitmap as a jpg at quality 90, replacing any existing file. Failures are printed
     * and leave whatever was written so far.
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        // Missing parent directories are created so the stream can be opened; a bare file name has
        // no parent and skips this step.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // Opening the stream truncates any existing file at that path.
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not writing succeeded, including when the stream was never opened
            // and out is still null.
            PictureFileUtils.close(out);
        }
    }
}
