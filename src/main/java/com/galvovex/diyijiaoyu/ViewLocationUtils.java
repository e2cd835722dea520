/*
 * Static helpers that read the status bar's height from the platform's dimension resources and
 * give a view's on-screen position.
 */
package com.galvovex.diyijiaoyu;

import android.content.Context;
import android.view.View;

/**
 * 界面元素的位置与尺寸
 */
public class ViewLocationUtils {

    /** 状态栏高度（px），系统未给出时为 0 */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name in the android package; an id of 0 means the resource was not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 控件左上角在屏幕上的位置 {x, y} */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
