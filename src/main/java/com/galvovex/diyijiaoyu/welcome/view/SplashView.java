/*
 * Callbacks through which the splash screen is told about loading progress, errors, network
 * failure and the loaded ConfigResponse.
 */
package com.galvovex.diyijiaoyu.welcome.view;

import com.galvovex.diyijiaoyu.welcome.beans.ConfigResponse;

/**
 * 启动界面：配置加载的各个状态
 */
public interface SplashView {
    void showLoading();

    void showError(String msg);

    void showNetError();

    void hideLoading();

    void loadSplashData(ConfigResponse data);
}
