/*
 * Reads the system SCREEN_BRIGHTNESS setting through the context's ContentResolver.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.provider.Settings;

/**
 * 读取系统屏幕亮度（0-255）。
 */
public class BrightnessHelper {
    private final Context context;

    public BrightnessHelper(Context context) {
        this.context = context;
    }

    public int getBrightness() {
        // Falls back to 255, full brightness, when the setting is not found.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
