/*
 * Receives WeChat Pay results through the WeChat open SDK and shows their outcome on a single text
 * view. The SDK object is built in onCreate and fed each incoming intent, which it dispatches back
 * to onReq and onResp. Pay responses are split by error code. Success and general failure go to a
 * WxPayHandler built around this activity as its PayResultView. Cancellation reports a failure
 * JSON to WxPayBridge and closes the screen.
 */
package com.galvovex.diyijiaoyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.wxapi.presenter.WxPayHandler;
import com.galvovex.diyijiaoyu.wxapi.view.PayResultView;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.galvovex.newaricloudMultipay.wxpay.WxPayBridge;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, PayResultView {

    /**
     * Kept so that onNewIntent can pass later intents to the same SDK instance.
     */
    private IWXAPI wxApi;
    TextView resultTextView;
    WxPayHandler payResultHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        resultTextView = findViewById(R.id.tv_pay_result);
        wxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_app_id));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just delivered to
        // this reused instance.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLogger.d("WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode);
        // Responses of other command types are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                payResultHandler = new WxPayHandler(this);
                payResultHandler.handle(WxPayBridge.resultType, true);
            } else if (baseResp.errCode == -2) {
                AppLogger.d("WXPayEntryActivity", "微信支付已经取消");
                try{
                    JSONObject responseObj = new JSONObject();
                    responseObj.put("success", false);
                    responseObj.put("msg", "微信支付已经取消");
                    WxPayBridge.notifyResult(responseObj.toString(), false, false,true);
                }catch (Exception ex){}

                finish();
            } else {
                payResultHandler = new WxPayHandler(this);
                payResultHandler.handle(WxPayBridge.resultType, false);
            }
        }
    }

    @Override
    public void showLoading() {
        resultTextView.setText("等待服务端验证...");
    }

    public void hideLoading() {
        resultTextView.setText("支付成功！");
    }

    @Override
    public void showTips(String tips) {
        resultTextView.setText(tips);
    }
}
