package com.galvovex.diyijiaoyu;

import android.app.Application;

/**
 * The app's theme and display settings, read by the screens from the application object.
 */
public class ThemeData extends Application {
    public String themeColor;
    public int themeGray;
    public String placeholderImg;
    public boolean isHideAllReadCount;
    public boolean isHideAllPublishDate;
    public boolean isWiFi;
}
