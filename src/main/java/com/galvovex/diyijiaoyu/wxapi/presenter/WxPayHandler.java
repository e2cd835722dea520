/*
 * Turns the WeChat pay result into a final outcome for PayResultView and WxPayBridge. A reported
 * failure fails at once. A reported success shows loading, checks WxPayBridge.orderId with
 * BillingServer on a new thread, and posts the answer back to the main looper. Every path ends in
 * notifyBridge.
 */
package com.galvovex.diyijiaoyu.wxapi.presenter;

import android.os.Handler;
import android.os.Looper;

import com.galvovex.diyijiaoyu.wxapi.view.PayResultView;
import com.galvovex.newaricloudMultipay.wxpay.WxPayBridge;

import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingServer;

/**
 * 处理微信支付的结果：微信说支付成功后，还要等服务端核对订单已付款才算成功；
 * 结果显示在界面上，并经 WxPayBridge 交回发起方
 */
public class WxPayHandler {
    private final PayResultView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WxPayHandler(PayResultView view) {
        this.view = view;
    }

    /**
     * @param resultType 发起方要的结果类型，放进结果交回
     * @param paid       微信返回支付成功
     */
    public void handle(final int resultType, boolean paid) {
        if (!paid) {
            fail(resultType, "微信支付失败");
            return;
        }
        view.showLoading();
        // The order id is read once, before the thread starts, so the check uses the order that
        // was current at this call.
        final String orderId = WxPayBridge.orderId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean confirmed = BillingServer.isPaid(orderId);
                // The answer is posted to the main looper because the view's methods change the
                // UI.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (confirmed) {
                            view.hideLoading();
                            notifyBridge(resultType, true, "支付成功");
                        } else {
                            fail(resultType, "服务端未确认付款，请稍后查看订单");
                        }
                    }
                });
            }
        }).start();
    }

    private void fail(int resultType, String msg) {
        view.showTips(msg);
        notifyBridge(resultType, false, msg);
    }

    private static void notifyBridge(int resultType, boolean success, String msg) {
        JSONObject result = new JSONObject();
        try {
            result.put("success", success);
            result.put("msg", msg);
            result.put("type", resultType);
        } catch (JSONException ignored) {
        }
        // success fills both the paid and the verified arguments, and cancelled is always false.
        WxPayBridge.notifyResult(result.toString(), success, success, false);
    }
}
