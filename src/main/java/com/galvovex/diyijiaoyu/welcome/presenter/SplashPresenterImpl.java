/*
 * Fetches the configuration from the getConfig endpoint and parses it with ConfigResponse. On
 * success it caches the raw JSON under cache_config, then hands the parsed object to the view.
 * Failures go to the view as a general error or a network error, depending on current
 * connectivity. release() nulls the view so later callbacks do nothing.
 */
package com.galvovex.diyijiaoyu.welcome.presenter;

import android.content.Context;

import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.util.NetworkUtils;
import com.galvovex.diyijiaoyu.welcome.beans.ConfigResponse;
import com.galvovex.diyijiaoyu.welcome.view.SplashView;

/**
 * 从服务器加载应用配置（主题、启动广告），缓存在 cache_config 下，交给启动界面
 */
public class SplashPresenterImpl implements SplashPresenter {
    private final Context context;
    private SplashView view;

    public SplashPresenterImpl(Context context, SplashView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadConfig() {
        // hideLoading is called only on success; the error paths call showError or showNetError
        // instead.
        view.showLoading();
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getConfig", null, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (view == null) {
                    return;
                }
                ConfigResponse config = ConfigResponse.objectFromData(json);
                if (config == null) {
                    // Text that can't be parsed is passed to showError as the message and is not
                    // cached.
                    view.showError(json);
                    return;
                }
                CacheManager.getInstance(context).put("cache_config", json);
                view.hideLoading();
                view.loadSplashData(config);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                // A failure while the network is available is reported with the callback's
                // message; otherwise showNetError is used.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    view.showError(msg);
                } else {
                    view.showNetError();
                }
            }
        });
    }

    /** 界面关闭后不再回调 */
    public void release() {
        view = null;
    }
}
