package com.galvovex.diyijiaoyu.util;

import android.content.Context;

/**
 * 屏幕与界面相关的工具
 */
public class DensityUtils {
    /** dp 换算成像素，四舍五入 */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
