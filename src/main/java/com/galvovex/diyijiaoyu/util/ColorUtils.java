package com.galvovex.diyijiaoyu.util;

/**
 * 颜色转换
 */
public class ColorUtils {
    /** 颜色值的 #AARRGGBB 形式，Color.parseColor 可读 */
    public static String toHexColor(int color) {
        return String.format("#%08X", color);
    }
}
