/*
 * Builds rounded-rectangle backgrounds in code, converting dp sizes with the system display
 * density.
 */
package com.galvovex.diyijiaoyu.util;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的背景
 */
public class ShapeUtils {

    /**
     * 圆角矩形：filled 为 true 时以 color 填充，否则为 strokeWidthDp 宽的 color 边框
     */
    public static GradientDrawable createBackground(int radiusDp, int color, boolean filled, int strokeWidthDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusDp * density);
        if (filled) {
            drawable.setColor(color);
        } else {
            // Outline only: the stroke width is rounded to whole pixels, e.g. 1dp at density 2.75
            // becomes 3px, and the inside stays unfilled.
            drawable.setStroke(Math.round(strokeWidthDp * density), color);
        }
        return drawable;
    }
}
