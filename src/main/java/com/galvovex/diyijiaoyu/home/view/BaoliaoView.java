package com.galvovex.diyijiaoyu.home.view;

/**
 * The tip-off form as BaoliaoPresenter sees it.
 */
public interface BaoliaoView {
    void showLoading();

    void hideLoading();

    void showError(String reason);

    void showNetError();

    void setProgressVisible(boolean visible);

    void setErrorVisible(boolean visible);

    /** The notice shown above the form; empty hides it. */
    void showMarquee(String text);

    /** The server's answer to a tip: JSON with success and msg. */
    void onSubmitResult(String json);
}
