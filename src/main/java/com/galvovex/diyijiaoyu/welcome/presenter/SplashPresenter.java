/*
 * Contract for the launch screen's loader: loadConfig starts fetching the app configuration.
 */
package com.galvovex.diyijiaoyu.welcome.presenter;

/**
 * 启动界面的数据加载
 */
public interface SplashPresenter {
    void loadConfig();
}
