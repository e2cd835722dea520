/*
 * Stand-in for ShareSDK's WeChat handler activity (cn.sharesdk.wechat.utils), which can't be had here: it reads the
 * request WeChat sends to the app's .wxapi.WXEntryActivity (the WeChat OpenSDK's bundle form), hands its message to
 * onGetMessageFromWXReq or onShowMessageFromWXReq, and closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The OpenSDK's key for the kind of request in its bundle.
        int type = extras == null ? 0 : extras.getInt("_wxapi_command_type");
        if (type == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(null);
        } else if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            onShowMessageFromWXReq(new WXMediaMessage(new ShowMessageFromWX.Req(extras).message));
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
