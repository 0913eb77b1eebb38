/*
 * Identifies image formats from file content rather than names. Both getImageRealFormat overloads
 * read up to the first 12 bytes of a path or content Uri and pass them to getFormatByHeaderBytes,
 * which compares them against fixed byte signatures. A missing file, an empty stream or any
 * exception yields "unknown", and streams are closed in finally blocks. getBitmapFormat instead
 * infers a name from a decoded Bitmap's pixel configuration.
 */
package com.belsalia.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ImageFormatUtils {


    /**
     * 获取图片的真实格式
     *
     * @param imagePath 本地路径
     * @return 图片格式
     */
    public static String getImageRealFormat(String imagePath) {
        File imgFile = new File(imagePath);
        // A missing path or a directory returns "unknown" without opening a stream.
        if (imgFile.exists() && imgFile.isFile()) {
            String imgTypeStr;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(imgFile);
                byte[] header = new byte[12];
                // One read may fill fewer than 12 bytes; unfilled slots stay 0 from array
                // initialization. An empty file returns -1, which leads to "unknown".
                int count = fis.read(header);
                if (count > 0) {
                    imgTypeStr = getFormatByHeaderBytes(header);
                } else {
                    imgTypeStr = "unknown";
                }
            } catch (Exception e) {
                e.printStackTrace();
                imgTypeStr = "unknown";
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return imgTypeStr;
        }

        return "unknown";
    }


    public static String getImageRealFormat(Context context, Uri imgPath) {

        String imgTypeStr;

        InputStream fis = null;
        try {
            // A Uri that cannot be opened throws and is caught as "unknown"; a null stream leaves
            // count at 0, which also gives "unknown".
            fis = context.getContentResolver().openInputStream(imgPath);
            byte[] header = new byte[12];

            int count = 0;
            if (fis != null) {
                count = fis.read(header);
            }
            if (count > 0) {
                imgTypeStr = getFormatByHeaderBytes(header);
            } else {
                imgTypeStr = "unknown";
            }
        } catch (Exception e) {
            e.printStackTrace();
            imgTypeStr = "unknown";
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imgTypeStr;
    }


    /**
     * The result depends only on the pixel config, not on where the bitmap came from: ARGB_8888
     * gives "png", RGB_565 gives "jpg", and any other config gives "unknown".
     */
    public static String getBitmapFormat(Bitmap bitmap) {
        String format;
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            format = "png";
        } else if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
            format = "jpg";
        } else {
            format = "unknown";
        }
        return format;
    }

    /**
     * Checks the signatures in a fixed order and returns the first match. Java bytes are signed,
     * so values above 127 appear as negatives. The array must hold at least 12 entries, since one
     * branch reads indexes 8 to 11.
     */
    private static String getFormatByHeaderBytes(byte[] byteData) {
        String imgTypeStr;
        if (byteData[0] == -119 && byteData[1] == 80
                && byteData[2] == 78 && byteData[3] == 71) {
            imgTypeStr = "png";
        } else if (byteData[0] == -1 && byteData[1] == -40
                && byteData[2] == -1) {
            imgTypeStr = "jpg";
        } else if (byteData[0] == 82 && byteData[1] == 73
                && byteData[2] == 70 && byteData[3] == 70
                && byteData[8] == 87 && byteData[9] == 69
                && byteData[10] == 66 && byteData[11] == 80) {
            imgTypeStr = "webp";
        } else if (byteData[0] == 71 && byteData[1] == 73
                && byteData[2] == 70 && byteData[3] == 56) {
            imgTypeStr = "gif";
        } else if (byteData[0] == 66 && byteData[1] == 77) {
            imgTypeStr = "bmp";
        } else {
            imgTypeStr = "unknown";
        }

        return imgTypeStr;
    }
}
