package com.galvovex.diyijiaoyu;

import android.view.View;

/**
 * Where views are on the screen.
 */
public class ViewLocationUtils {
    /** The view's top-left corner on the screen: {x, y}. */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
