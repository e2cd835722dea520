package com.galvovex.diyijiaoyu.util.multiplechoicealbun.utils;

import android.graphics.Bitmap;

import com.galvovex.diyijiaoyu.common.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps pictures the app makes (camera shots, video thumbnails) as files.
 */
public class BitmapFileUtils {
    /** Saves the bitmap as a JPEG named fileName in AppConfig.imageDir and gives its path, or null when it can't be written. */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        File file = new File(AppConfig.imageDir, fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
