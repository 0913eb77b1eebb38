/*
 * Downloads an image from a URL on a new background thread, decodes it to a Bitmap and writes it
 * as a JPEG into the shared pictures collection, then reports the outcome to a listener on the
 * main thread. On API 29 and up it inserts a MediaStore row marked pending, streams the JPEG into
 * it and clears the flag. Below that it checks the storage write permission, writes a file under
 * the public DCIM directory and asks the media scanner to index it. One static listener field is
 * shared by every call, and each save path recycles the bitmap when it finishes.
 */
package com.belsalia.mall.utils;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存图片到系统相册（简洁版）
 * 使用说明：直接在需要保存的Activity/Fragment中调用 {@link #saveImageToGallery(Context, String, OnSaveResultListener)}
 */
public class ImageSaveToGalleryUtils {
    // 权限请求码（自定义）
    private static final int REQUEST_WRITE_PERMISSION = 1001;
    // 操作结果回调
    public interface OnSaveResultListener {
        /**
         * Invoked only through postResult, so it runs on the main thread; msg is the user-facing
         * text posted with the outcome.
         */
        void onResult(boolean success, String msg);
    }

    /**
     * Shared across all calls: each saveImageToGallery replaces it, and a posted result reads
     * whichever listener is stored when the main thread runs it.
     */
    private static OnSaveResultListener mListener;

    /**
     * 对外暴露的核心方法：下载图片并保存到相册
     * @param context 上下文（Activity/Fragment中传this或getContext()）
     * @param imageUrl 图片URL
     * @param listener 结果回调
     */
    public static void saveImageToGallery(Context context, String imageUrl, OnSaveResultListener listener) {
        mListener = listener;
        // 子线程处理图片下载和保存（避免主线程网络耗时）
        new Thread(() -> {
            try {
                // 1. 下载网络图片转Bitmap
                Bitmap bitmap = downloadBitmapFromUrl(imageUrl);
                // A null bitmap means a non-200 response or a body BitmapFactory could not decode;
                // nothing is written in that case.
                if (bitmap == null) {
                    postResult(false, "图片下载失败");
                    return;
                }

                // 2. 适配不同Android版本保存图片
                boolean saveSuccess;
                // Q is API 29, where scoped storage applies and MediaStore inserts need no storage
                // permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10及以上：适配分区存储，无需存储权限
                    saveSuccess = saveImageForAndroidQAndAbove(context, bitmap);
                } else {
                    // Android 10以下：需存储权限
                    saveSuccess = saveImageForAndroidNToP(context, bitmap);
                }

                // 3. 回调结果
                postResult(saveSuccess, saveSuccess ? "保存成功" : "保存失败");
            } catch (Exception e) {
                // Catches IOException from the connection, such as a bad URL or a timeout, and any
                // runtime failure in the save paths, reporting the exception message.
                postResult(false, "保存异常：" + e.getMessage());
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Android 10及以上：适配分区存储（MediaStore API）
     */
    private static boolean saveImageForAndroidQAndAbove(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // 保存路径：系统图片目录 / 你的APP名称
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/你的APP名称");
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis());
        // While IS_PENDING is 1 the new row is hidden from other apps; it is set back to 0 after
        // the bytes are written.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1); // 标记为保存中

        // 插入到系统媒体库
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;

        OutputStream outputStream = null;
        try {
            // 打开输出流写入图片
            outputStream = context.getContentResolver().openOutputStream(uri);
            boolean compressSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            // 标记保存完成
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);

            // The pending flag is cleared before this return whether or not compress succeeded.
            return compressSuccess;
        } catch (IOException e) {
            e.printStackTrace();
            // 保存失败，删除该媒体库记录
            context.getContentResolver().delete(uri, null, null);
            return false;
        } finally {
            try {
                if (outputStream != null) outputStream.close();
                // The bitmap is recycled here on every exit, so callers must not reuse it after a
                // save method returns.
                if (!bitmap.isRecycled()) bitmap.recycle(); // 回收Bitmap
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Android 10以下：传统文件读写（需存储权限）
     */
    private static boolean saveImageForAndroidNToP(Context context, Bitmap bitmap) {
        // 检查存储权限，未授权则提示
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Reports the permission problem directly; the false return then makes
            // saveImageToGallery post a second, generic failure result.
            postResult(false, "请授予存储权限后重试");
            return false;
        }

        // 目标保存目录：相册/你的APP名称
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "你的APP名称");
        if (!saveDir.exists()) saveDir.mkdirs();

        // 创建图片文件
        File imageFile = new File(saveDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(imageFile);
            boolean compressSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            // 扫描文件，刷新相册（让相册显示新图片）
            if (compressSuccess) refreshGallery(context, imageFile);
            return compressSuccess;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (outputStream != null) outputStream.close();
                if (!bitmap.isRecycled()) bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从URL下载图片转Bitmap
     */
    private static Bitmap downloadBitmapFromUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each time out after 5000 ms; a timeout surfaces as an IOException
        // handled by the caller's catch.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod("GET");

        // Only HTTP 200 is decoded; any other status returns null and the caller reports a
        // download failure.
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return BitmapFactory.decodeStream(connection.getInputStream());
        }
        return null;
    }

    /**
     * 刷新相册：让系统扫描新图片，在相册中显示
     */
    private static void refreshGallery(Context context, File imageFile) {
        // Asks the media scanner to index the file as image/jpeg; the completion callback is
        // empty, so the scan result is not observed.
        MediaScannerConnection.scanFile(
                context,
                new String[]{imageFile.getAbsolutePath()},
                new String[]{"image/jpeg"},
                (path, uri) -> {}
        );
    }

    /**
     * 主线程回调结果
     */
    private static void postResult(boolean success, String msg) {
        // Posting to the main looper lets listener code touch views; the calling background thread
        // does not wait for it.
        new Handler(Looper.getMainLooper()).post(() -> {
            OnSaveResultListener listener = mListener;
            if (listener != null) listener.onResult(success, msg);
        });
    }
}
