package com.galvovex.diyijiaoyu.home.view;

/**
 * A screen that shows a column's sub-columns, loaded by ColumnPresenter2.
 */
public interface ColumnView {
    void showLoading();

    void hideLoading();

    void showNetError();

    void showError(String msg);

    /** The sub-columns' JSON, as ColumnClassifyResponse.objectFromData reads it. */
    void getSunColumnsX(String json);
}
