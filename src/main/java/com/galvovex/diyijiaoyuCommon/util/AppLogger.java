/*
 * Wraps android.util.Log at four levels. d, i and log only forward to debug and info. Each method
 * passes msg through String.valueOf, so a null message logs as "null".
 */
package com.galvovex.diyijiaoyuCommon.util;

import android.util.Log;

/**
 * The app's logger: one tag and message per line, through android.util.Log.
 */
public class AppLogger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
