/*
 * Stand-in for ShareSDK's WeChat message (cn.sharesdk.wechat.utils): the message's media object, taken from the
 * WeChat OpenSDK's message (an app-extend object is the one kind kept).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;

    WXMediaMessage(com.tencent.mm.opensdk.modelmsg.WXMediaMessage message) {
        if (message != null && message.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            WXAppExtendObject appExtend = new WXAppExtendObject();
            appExtend.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) message.mediaObject).extInfo;
            mediaObject = appExtend;
        }
    }
}
