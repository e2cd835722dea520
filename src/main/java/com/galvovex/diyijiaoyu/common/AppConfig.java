/*
 * init must run before any of these static paths are read; until then they are null. It picks the
 * app's external files folder, falls back to internal storage when that is missing, and creates
 * the subfolders under it.
 */
package com.galvovex.diyijiaoyu.common;

import android.content.Context;

import com.galvovex.diyijiaoyu.R;

import java.io.File;

/**
 * The app's settings: the news server's root and the folders the app keeps its files in.
 */
public class AppConfig {
    /** The news server's API root, from R.string.server_api. */
    public static String apiUrl;
    public static String rootDir;
    public static String imageDir;
    public static String themeFileDir;
    public static String cacheDir;
    public static String VIDEO_DIR;
    public static String VIDEO_COMPRESS_PATH;
    public static String videoCachePath;

    public static void init(Context context) {
        apiUrl = context.getString(R.string.server_api);
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available; in that case
        // every folder is placed under internal storage.
        rootDir = (base != null ? base : context.getFilesDir()).getAbsolutePath();
        imageDir = rootDir + "/image";
        themeFileDir = rootDir + "/theme";
        cacheDir = rootDir + "/cache";
        VIDEO_DIR = rootDir + "/video";
        VIDEO_COMPRESS_PATH = rootDir + "/compress";
        videoCachePath = rootDir + "/videoCache";
        for (String dir : new String[]{imageDir, themeFileDir, cacheDir, VIDEO_DIR, VIDEO_COMPRESS_PATH, videoCachePath}) {
            // mkdirs also creates missing parents; it returns false, without throwing, when the
            // folder already exists or cannot be made.
            new File(dir).mkdirs();
        }
    }
}
