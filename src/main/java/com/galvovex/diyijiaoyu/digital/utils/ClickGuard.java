package com.galvovex.diyijiaoyu.digital.utils;

import android.os.SystemClock;

/**
 * Drops a tap that comes too soon after the last one.
 */
public class ClickGuard {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        long diff = time - lastClickTime;
        if (diff > 0 && diff < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
