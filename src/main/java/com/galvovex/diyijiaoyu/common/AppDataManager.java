/*
 * Singleton whose init re-reads the cached account through the application object, which refreshes
 * its sign-in flag; the application object must already exist.
 */
package com.galvovex.diyijiaoyu.common;

import com.galvovex.diyijiaoyu.ReaderApplication;

/**
 * 应用的全局数据：配置加载后，重新读取登录用户（isLogins 随之更新）
 */
public class AppDataManager {
    private static final AppDataManager instance = new AppDataManager();

    public static AppDataManager getInstance() {
        return instance;
    }

    public void init() {
        ReaderApplication.getInstace().getAccountInfo();
    }
}
