package com.galvovex.diyijiaoyu;

import android.content.Context;
import android.graphics.Typeface;

import com.galvovex.diyijiaoyu.common.AppConfig;

/**
 * The application object named by the manifest.
 */
public class ReaderApplication extends ThemeData {
    public static Context applicationContext;
    private static ReaderApplication instance;
    /** The news server's root, where its pages (such as protocol.html) are. */
    public String configUrl;

    public static ReaderApplication getInstace() {
        return instance;
    }

    /** The typeface of the app's text: the system's, as the app ships no font of its own. */
    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;
        AppConfig.init(this);
        configUrl = AppConfig.apiUrl.replace("api/", "").replaceAll("/$", "");
        getAccountInfo();
    }
}
