/*
 * Checks where ColumnNavigator sends an article row, given as a map of string fields. A
 * link-detail row starts LinkWebViewActivity; the test then builds that activity from the very
 * intent and checks the page address derived from fileID and the action-bar title. Video and live
 * rows start the two player activities, and the video intent carries videoUrl as "url". Every
 * started intent is read back from the launching activity's shadow.
 */
package com.galvovex.diyijiaoyu.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.activity.VideoAliPlayerViewActivity;
import com.galvovex.diyijiaoyu.activity.VideoViewActivity;
import com.galvovex.diyijiaoyu.newsdetail.LinkWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ColumnNavigatorTest {

    @Test
    public void articleWithoutItsOwnScreenOpensItsPageInWebView() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> row = new HashMap<>();
        row.put("fileID", "1002");
        row.put("title", "家长课堂报名开始");
        ColumnNavigator.openLinkDetail(from, row, "4");

        // getNextStartedActivity takes the oldest start not yet read off a queue, so each call
        // returns the next start in order.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(LinkWebViewActivity.class.getName(), started.getComponent().getClassName());
        LinkWebViewActivity page = Robolectric.buildActivity(LinkWebViewActivity.class, started).setup().get();
        WebView webView = page.findViewById(R.id.link_webview);
        // The address is the server root plus article/, fileID 1002 and .html, so any change in
        // how fileID goes into the link shows here.
        assertEquals("http://127.0.0.1:8765/article/1002.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("家长课堂报名开始", page.getSupportActionBar().getTitle());
    }

    @Test
    public void videoAndLiveArticlesOpenTheirPlayersOnTheirUrl() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> row = new HashMap<>();
        row.put("fileID", "1011");
        row.put("videoUrl", "http://127.0.0.1:8765/files/news-video.mp4");
        ColumnNavigator.openVideoDetail(from, row);
        Intent video = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoAliPlayerViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/files/news-video.mp4", video.getStringExtra("url"));

        // The same row goes to openLivingDetail; the video intent has already been taken off the
        // queue, so the next one read is the live player's.
        ColumnNavigator.openLivingDetail(from, row);
        assertEquals(VideoViewActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
