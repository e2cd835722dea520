/*
 * Tests how WXPayEntryActivity handles a WeChat pay result: the text it shows and the call it
 * makes to WxPayBridge's listener. Each test gives the bridge a fresh order id and sends a PayResp
 * through the OpenSDK's MMessageActV2 channel to the app's own pay entry activity. It then builds
 * the activity from the intent Robolectric recorded. Whether the server confirms the payment comes
 * from the BillingServer stub, which counts an order as paid only after setPaid.
 */
package com.galvovex.diyijiaoyu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.newaricloudMultipay.wxpay.WxPayBridge;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import billing.BillingServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void startPayment() {
        // The nanoTime suffix gives each test its own order, so an order one test marks paid is
        // not found paid in another, since BillingServer keeps its set across tests.
        WxPayBridge.orderId = "order-" + System.nanoTime();
        // Each call is recorded as the JSON followed by the success, verified and cancelled flags,
        // in that order, which the assertions match by their ending.
        WxPayBridge.listener = (json, success, verified, cancelled) ->
                results.add(json + " " + success + " " + verified + " " + cancelled);
    }

    /** The pay result as WeChat delivers it, through the OpenSDK's own channel. */
    private static Intent payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        // Robolectric records this start instead of running it, so the intent is read back and
        // returned for buildActivity.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    private WXPayEntryActivity open(int errCode) {
        return Robolectric.buildActivity(WXPayEntryActivity.class, payResult(errCode)).setup().get();
    }

    @Test
    public void paidButUnconfirmedByTheServerShowsTheFailure() {
        TextView text = open(0).findViewById(R.id.tv_pay_result);
        // Polls until the listener has run before reading the text, as that outcome is not
        // expected to be ready when setup returns.
        Waits.until(() -> !results.isEmpty());
        assertEquals("服务端未确认付款，请稍后查看订单", text.getText().toString());
        assertTrue(results.get(0), results.get(0).endsWith("false false false"));
    }

    @Test
    public void paidAndConfirmedByTheServerShowsSuccess() {
        BillingServer.setPaid(WxPayBridge.orderId);
        TextView text = open(0).findViewById(R.id.tv_pay_result);
        Waits.until(() -> !results.isEmpty());
        assertEquals("支付成功！", text.getText().toString());
        assertTrue(results.get(0), results.get(0).endsWith("true true false"));
    }

    @Test
    public void cancelledPaymentNotifiesTheBridgeAndCloses() {
        // An errCode of -2 is the OpenSDK's user-cancel code; no wait is used, since the bridge is
        // expected to be told and the screen to finish during setup.
        WXPayEntryActivity screen = open(-2);
        assertTrue(screen.isFinishing());
        assertEquals("{\"success\":false,\"msg\":\"微信支付已经取消\"} false false true", results.get(0));
    }
}
