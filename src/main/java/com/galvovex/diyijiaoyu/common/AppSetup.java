/*
 * Runs AppConfig.init again on the application object, so ReaderApplication.onCreate must already
 * have run.
 */
package com.galvovex.diyijiaoyu.common;

import com.galvovex.diyijiaoyu.ReaderApplication;

/**
 * 启动时的公用初始化：服务器地址和应用的文件目录（广告、视频下载到这些目录）
 */
public class AppSetup {
    public static void init() {
        AppConfig.init(ReaderApplication.getInstace());
    }
}
