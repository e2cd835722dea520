package com.galvovex.diyijiaoyu;

import android.app.Application;

import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;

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
    /** Whether a user is signed in; kept in step with the stored account. */
    public boolean isLogins;

    /** The signed-in user, kept in the cache under "account_info", or null. */
    public Account getAccountInfo() {
        Account account = (Account) CacheManager.getInstance(this).getAsObject("account_info");
        isLogins = account != null;
        return account;
    }
}
