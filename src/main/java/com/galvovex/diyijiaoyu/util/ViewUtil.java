package com.galvovex.diyijiaoyu.util;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class ViewUtil {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
