/*
 * Stand-in for ShareSDK's WeChat app-extend object (cn.sharesdk.wechat.utils): the text an app message carries.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
