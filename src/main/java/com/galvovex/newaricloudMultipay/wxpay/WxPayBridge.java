package com.galvovex.newaricloudMultipay.wxpay;

/**
 * 微信支付与发起支付的一方之间的桥：发起方登记订单号、结果类型和回调，支付结果经 notifyResult 交回发起方
 */
public class WxPayBridge {
    /** 发起方要的结果类型，随结果交回，发起方据此认出是哪一笔支付 */
    public static int resultType;
    /** 正在支付的订单，微信返回成功后由服务端核对 */
    public static String orderId;
    public static ResultListener listener;

    public interface ResultListener {
        void onResult(String json, boolean success, boolean verified, boolean cancelled);
    }

    /**
     * 把支付结果交回发起方
     *
     * @param json      {"success":..,"msg":..}
     * @param success   已付款
     * @param verified  服务端已确认付款
     * @param cancelled 用户取消了支付
     */
    public static void notifyResult(String json, boolean success, boolean verified, boolean cancelled) {
        if (listener != null) {
            listener.onResult(json, success, verified, cancelled);
        }
    }
}
