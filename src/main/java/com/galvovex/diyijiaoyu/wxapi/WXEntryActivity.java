/*
 * Receives requests that WeChat passes to the app through the share SDK's handler activity. A
 * plain app message just opens the app's launcher screen. A shown message that carries app extend
 * data is read as a query string. A subscribe-message reply becomes an EventBus event if it was
 * confirmed, or a refusal toast if not. Any other text is toasted as it is.
 */
package com.galvovex.diyijiaoyu.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 处理微信发出的向第三方应用请求app message
     * <p>
     * 此处直接打开本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // The message body is not read; instead the app's own launch intent, looked up by its
        // package name, is started.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(launchIntent);
    }

    /**
     * 处理微信向第三方应用发起的消息
     * <p>
     * 订阅消息的结果通过EventBus发出，其他信息以Toast展示
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;
            AppLogger.i("WXEntryActivity", "WXEntryActivity:" + extendObject.extInfo);
            if (!StringUtils.isEmpty(extendObject.extInfo)) {
                String paramsString = null;
                // Only the text after the first '?' counts as parameters, up to any second '?';
                // for example "page?action=confirm" gives "action=confirm", while a string with no
                // '?' gives an empty parameter string.
                String[] parts = extendObject.extInfo.split("\\?");
                if (parts.length > 1)
                    paramsString = parts[1];
                else
                    paramsString = "";

                String respType = StringUtils.getParam(paramsString, "wx_internal_resptype");
                if (!StringUtils.isEmpty(respType) && respType.equals("subscribemessage")) {
                    //如果是订阅消息
                    String action = StringUtils.getParam(paramsString, "action");
                    // Any action other than confirm, including a refusal by the user, ends in a
                    // toast and posts no event.
                    if (action.equals("confirm")) {
                        //发送
                        String templateId = StringUtils.getParam(paramsString, "template_id");
                        String openid = StringUtils.getParam(paramsString, "openid");
                        String reserved = StringUtils.getParam(paramsString, "reserved");
                        String scene = StringUtils.getParam(paramsString, "scene");

                        //发送一个EventBus去订阅消息
                        EventBus.getDefault().post(new AppEvents.SubscribeMessageEvent(openid, templateId, reserved, scene));
                    } else {
                        //不发送
                        ToastUtils.show(this, "您拒绝了发送消息");
                    }
                } else {
                    ToastUtils.show(this, extendObject.extInfo);
                }
            }
        }
    }
}
