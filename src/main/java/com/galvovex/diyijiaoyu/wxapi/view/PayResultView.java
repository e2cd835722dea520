/*
 * WxPayHandler calls showLoading before the server check, then hideLoading on a confirmed order or
 * showTips on a failure.
 */
package com.galvovex.diyijiaoyu.wxapi.view;

/**
 * 支付结果界面
 */
public interface PayResultView {
    /** 等待服务端核对订单 */
    void showLoading();

    /** 服务端确认已付款 */
    void hideLoading();

    void showTips(String tips);
}
