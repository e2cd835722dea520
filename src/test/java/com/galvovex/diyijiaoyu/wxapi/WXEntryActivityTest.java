/*
 * Checks that WXEntryActivity turns a WeChat subscribe-message reply into an
 * AppEvents.SubscribeMessageEvent on the default EventBus. The reply is built with the WeChat
 * OpenSDK and written into intent extras as WeChat sends it, and a Receiver keeps the posted
 * event.
 */
package com.galvovex.diyijiaoyu.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.galvovex.diyijiaoyu.common.AppEvents;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Keeps the last posted event; it stays null if none is posted, and the assertion then fails
     * with a NullPointerException.
     */
    public static class Receiver {
        AppEvents.SubscribeMessageEvent event;

        @Subscribe
        public void onEvent(AppEvents.SubscribeMessageEvent event) {
            this.event = event;
        }
    }

    @Test
    public void subscribeMessageReplyPostsTheEvent() {
        WXAppExtendObject reply = new WXAppExtendObject();
        // The query carries the values the event is expected to hold: openid O1, template_id T1,
        // reserved R1 and scene 7.
        reply.extInfo = "wx?wx_internal_resptype=subscribemessage&action=confirm&template_id=T1&openid=O1&reserved=R1&scene=7";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(reply);
        Bundle fromWeChat = new Bundle();
        req.toBundle(fromWeChat);

        Receiver receiver = new Receiver();
        // Registered before setup because the activity is created, and the event posted, inside
        // setup; unregistered in finally so a failed setup leaves no receiver on the shared
        // default bus.
        EventBus.getDefault().register(receiver);
        try {
            Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(fromWeChat)).setup();
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
        assertEquals("O1 T1 R1 7", receiver.event.openid + " " + receiver.event.templateId + " "
                + receiver.event.reserved + " " + receiver.event.scene);
    }
}
