package com.galvovex.diyijiaoyu.welcome.presenter;

/**
 * A screen's presenter: start() makes its first load.
 */
public interface BasePresenter {
    void start();
}
