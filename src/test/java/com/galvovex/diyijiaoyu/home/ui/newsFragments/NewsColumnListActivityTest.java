package com.galvovex.diyijiaoyu.home.ui.newsFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;
import com.galvovex.diyijiaoyu.memberCenter.ui.NewLoginActivity;
import com.galvovex.diyijiaoyu.newsdetail.LinkWebViewActivity;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsColumnListActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.ensureStarted();
        ReaderApplication.getInstace().themeColor = "#1A6FC9"; // as the app's config sets it at start
        CacheManager.getInstance(ReaderApplication.getInstace()).remove("account_info");
        ReaderApplication.getInstace().getAccountInfo();
    }

    /** An opened article leaves the flag up until Home resumes, which a later test's new Home never does. */
    @After
    public void tearDown() {
        NewsViewPagerFragment.isItemClicked = false;
        server.slow.clear();
    }

    /** Opens the stand-in's column 2 as the app does and lays out all its rows. */
    private ListView openList() {
        return openList("{\"columnID\":2,\"columnName\":\"要闻\",\"columnStyle\":\"新闻\",\"topCount\":2}");
    }

    private ListView openList(String column) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ColumnNavigator.openColumn(from, new Gson().fromJson(column, ColumnClassifyResponse.ColumnBean.class));
        Intent opened = shadowOf(from).getNextStartedActivity();
        NewsColumnListActivity activity = Robolectric.buildActivity(NewsColumnListActivity.class, opened).setup().get();
        ListView list = activity.findViewById(R.id.news_column_list);
        Waits.until(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0); // the articles, past the refresh header
        layOut(list);
        return list;
    }

    private static void layOut(ListView list) {
        layOut(list, 30000);
    }

    private static void layOut(ListView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The list's row at an adapter position, past its pull-to-refresh header, laid out again after a later page. */
    private static View row(ListView list, int position) {
        if (list.isLayoutRequested()) {
            layOut(list);
        }
        return list.getChildAt(position + list.getHeaderViewsCount());
    }

    @Test
    public void listShowsEachRowOfTheColumnByItsArticleType() {
        ListView list = openList();
        // header (2 articles), then articles 2003..2020 of data.json
        int[] types = {0, 1, 1, 9, 2, 3, 4, 8, 18, 19, 6, 7, 7, 7, 20, 21, 22, 23, 24};
        assertEquals(types.length, list.getChildCount() - list.getHeaderViewsCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], list.getAdapter().getItemViewType(i + list.getHeaderViewsCount()));
        }
        assertEquals(2, ((NewHeaderView) row(list, 0)).headerPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.include_news_list_item_include_nomal_three_images).getVisibility());
        assertEquals("预告", text(row(list, 10), R.id.tv_news_item_type));
        assertEquals("进行中", text(row(list, 11), R.id.tv_news_item_type));
        assertEquals("1.2万人参与", text(row(list, 10), R.id.tv_read_count));
    }

    @Test
    public void tappingARowOpensItsArticle() {
        ListView list = openList();
        row(list, 1).performClick();

        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(LinkWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/article/2003.html", started.getStringExtra("url"));
    }

    @Test
    public void reminderIsSetTwoMinutesBeforeTheStartAndClearedOnTheSecondTap() throws Exception {
        ListView list = openList();
        TextView reminder = row(list, 10).findViewById(R.id.tv_news_living_reminder);
        assertEquals(View.VISIBLE, reminder.getVisibility());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) list.getContext().getSystemService(Context.ALARM_SERVICE));

        reminder.performClick();
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2099-09-01 10:00").getTime();
        assertEquals(start - 120000, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals("已设提醒", reminder.getText().toString());

        reminder.performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("提醒我", reminder.getText().toString());

        reminder.performClick();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Waits.until(() -> shadowOf((NotificationManager) list.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size() == 1);
    }

    @Test
    public void followPostsTheColumnAndTheButtonShowsItFollowed() {
        CacheManager.getInstance(ReaderApplication.getInstace()).put("account_info",
                new Gson().fromJson("{\"uid\":7001,\"uType\":1,\"mobile\":\"13800000001\"}", Account.class));
        ReaderApplication.getInstace().getAccountInfo();
        ListView list = openList();
        TextView follow = row(list, 18).findViewById(R.id.sub_col_item_dy_iv);
        assertEquals("+ 订阅", follow.getText().toString());

        follow.performClick();
        Waits.until(() -> "已订阅".equals(follow.getText().toString()));
        List<Map<String, String>> posts = server.received.get("/subscribe/subColFollow");
        Map<String, String> post = posts.get(posts.size() - 1);
        assertEquals("111", post.get("cid"));
        assertEquals("7001", post.get("uid"));
        assertEquals("1", post.get("type"));
    }

    @Test
    public void followWithoutAnAccountAsksToSignIn() {
        ListView list = openList();
        int posts = server.received.getOrDefault("/subscribe/subColFollow", List.of()).size();
        row(list, 18).findViewById(R.id.sub_col_item_dy_iv).performClick();

        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(posts, server.received.getOrDefault("/subscribe/subColFollow", List.of()).size());
    }

    @Test
    public void aColumnWithSubColumnsShowsThemInItsStripAndACellOpensOne() {
        Object strip = new Object();
        server.slow.put("/api/getSubColumns", strip);
        ListView list;
        synchronized (strip) { // the strip comes after the user scrolled the list (one pixel high here) to its second row
            list = openList("{\"columnID\":11,\"columnName\":\"教育\",\"columnStyle\":\"新闻\",\"hasSubColumn\":2}");
            layOut(list, 1); // a new height lays out again from the kept position, so the scroll comes after it
            list.setSelection(list.getHeaderViewsCount() + 1);
            layOut(list, 1);
            assertEquals(list.getHeaderViewsCount() + 1, list.getFirstVisiblePosition());
        }
        Waits.until(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 3);
        assertEquals("走进乡村学校的支教老师", text(row(list, 1), R.id.tv_news_item_title));
        assertEquals(16, list.getAdapter().getItemViewType(list.getHeaderViewsCount()));
        ArrayList<View> cells = new ArrayList<>();
        row(list, 0).findViewsWithText(cells, "基础教育", View.FIND_VIEWS_WITH_TEXT);
        row(list, 0).findViewsWithText(cells, "高等教育", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, cells.size());

        cells.get(1).performClick();
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(112, ((Column) started.getSerializableExtra("column")).getColumnId());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
