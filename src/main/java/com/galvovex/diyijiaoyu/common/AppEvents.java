package com.galvovex.diyijiaoyu.common;

/**
 * 应用内经 EventBus 发送的事件
 */
public class AppEvents {
    /** 用户在微信中同意接收订阅消息 */
    public static class SubscribeMessageEvent {
        public final String openid;
        public final String templateId;
        public final String reserved;
        public final String scene;

        public SubscribeMessageEvent(String openid, String templateId, String reserved, String scene) {
            this.openid = openid;
            this.templateId = templateId;
            this.reserved = reserved;
            this.scene = scene;
        }
    }
}
