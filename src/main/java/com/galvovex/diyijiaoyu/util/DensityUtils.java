/*
 * Holds two unrelated helpers: a once-only help flag kept in the "helpMsg" preferences, and
 * conversions between dp and pixels using the display density.
 */
package com.galvovex.diyijiaoyu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 屏幕与界面相关的工具
 */
public class DensityUtils {
    /**
     * 引导页是否还没看过（记录在 helpMsg 中）
     *
     * @param markShown 为 true 时同时记为已看过，下次不再显示
     */
    public static boolean shouldShowHelp(Context context, boolean markShown) {
        SharedPreferences prefs = context.getSharedPreferences("helpMsg", Context.MODE_PRIVATE);
        // A missing key reads as false, so on a fresh install the help counts as not yet seen.
        boolean show = !prefs.getBoolean("helpShown", false);
        if (show && markShown) {
            // Only a first showing writes the flag. apply() saves in the background without
            // blocking.
            prefs.edit().putBoolean("helpShown", true).apply();
        }
        return show;
    }

    /** dp 换算成像素，四舍五入 */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values, so 1.25dp at density 2 becomes 3px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        // The division is in float and then rounded, so 3px at density 2 is 1.5 and becomes 2dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
