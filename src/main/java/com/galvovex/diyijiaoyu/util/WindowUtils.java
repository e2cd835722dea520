/*
 * Toggles immersive full screen on a decor view: one call hides the status and navigation bars and
 * lays content out beneath them, the other clears all those flags.
 */
package com.galvovex.diyijiaoyu.util;

import android.view.View;

/**
 * 全屏时隐藏、退出全屏时恢复状态栏和导航栏
 */
public class WindowUtils {

    public static void hideSystemBars(View decor) {
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showSystemBars(View decor) {
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
