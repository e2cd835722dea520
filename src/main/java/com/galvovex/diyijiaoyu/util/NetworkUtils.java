/*
 * Answers connectivity questions about the device's currently active network. Each check asks the
 * system ConnectivityManager afresh and gives false when there is no manager or no active network.
 */
package com.galvovex.diyijiaoyu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvovex.diyijiaoyu.ReaderApplication;

/**
 * 网络状态：当前活动网络是否可用、是否已连接。
 */
public class NetworkUtils {

    /** 用应用的 Context 判断网络是否可用 */
    public static boolean isNetworkAvailable() {
        // Delegates with the context kept in ReaderApplication, for callers that have no Context
        // of their own.
        return isNetworkAvailable(ReaderApplication.applicationContext);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi only: a connected mobile network still gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
