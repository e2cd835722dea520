package com.galvovex.diyijiaoyu.util.multiplechoicealbun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reading pictures at a bounded size and preparing them for upload.
 */
public class ImageUtils {
    /** Longest side, in pixels, of a picture as it is uploaded. */
    private static final int UPLOAD_SIDE = 1280;

    /**
     * Decodes the picture at path, halved as often as it stays at least width x height; null when it
     * can't be read.
     */
    public static Bitmap decodeBitmap(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Re-encodes a picture for upload as an RGB JPEG (CMYK and other encodings included), made smaller
     * when it is large; gives the new file's path, or path itself when the picture can't be read.
     */
    public static String convertImage(String path) {
        Bitmap bitmap = decodeBitmap(null, path, UPLOAD_SIDE, UPLOAD_SIDE);
        if (bitmap == null) {
            return path;
        }
        String converted = BitmapFileUtils.saveBitmap(bitmap, "upload_" + System.nanoTime() + ".jpg");
        bitmap.recycle();
        return converted != null ? converted : path;
    }
}
