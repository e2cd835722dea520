/*
 * Robolectric tests of the column list screen and its NewsAdapter, run against the local
 * NewsServer. Each list test opens a column through ColumnNavigator the way the app does and
 * starts the NewsColumnListActivity from the intent that call produced. It then waits for the
 * articles and lays the ListView out tall enough that every row exists as a child view. setUp
 * leaves every test signed out, and tearDown resets state that would otherwise carry into the next
 * test. The adapter-only tests build rows as string maps and drive NewsAdapter directly inside a
 * bare activity.
 */
package com.galvovex.diyijiaoyu.home.ui.newsFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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
import com.galvovex.diyijiaoyu.home.ui.adapter.NewsAdapter;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsColumnListActivityTest {
    /**
     * ensureStarted hands back the shared server. Tests read `received` (request path to a list of
     * posted form maps) and put lock objects in `slow`.
     */
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.ensureStarted();
        ReaderApplication.getInstace().themeColor = "#1A6FC9"; // as the app's config sets it at start
        // Dropping the cached account and then calling getAccountInfo reloads the application's
        // account from the emptied cache. Each test therefore starts with no user unless it puts
        // one in first, as the follow tests do.
        CacheManager.getInstance(ReaderApplication.getInstace()).remove("account_info");
        ReaderApplication.getInstace().getAccountInfo();
    }

    /** An opened article leaves the flag up until Home resumes, which a later test's new Home never does. */
    @After
    public void tearDown() {
        NewsViewPagerFragment.isItemClicked = false;
        // A lock object that one test puts into `slow` must not affect requests made by later
        // tests.
        server.slow.clear();
    }

    /** Opens the stand-in's column 2 as the app does and lays out all its rows. */
    private ListView openList() {
        // Column 2 has topCount 2, which the first test checks as a header pager with two pages.
        return openList("{\"columnID\":2,\"columnName\":\"要闻\",\"columnStyle\":\"新闻\",\"topCount\":2}");
    }

    private ListView openList(String column) {
        // openColumn needs an activity to start from. Reading its next started intent and building
        // the real activity from it gives the screen exactly the extras the app sends.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ColumnNavigator.openColumn(from, new Gson().fromJson(column, ColumnClassifyResponse.ColumnBean.class));
        Intent opened = shadowOf(from).getNextStartedActivity();
        NewsColumnListActivity activity = Robolectric.buildActivity(NewsColumnListActivity.class, opened).setup().get();
        ListView list = activity.findViewById(R.id.news_column_list);
        // The wrapped adapter's count leaves out the list's header and footer views, so the wait
        // ends only once real articles have arrived.
        Waits.until(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0); // the articles, past the refresh header
        layOut(list);
        return list;
    }

    private static void layOut(ListView list) {
        // A ListView creates child views only for rows that fit its height. 30000 px holds all 19
        // rows, so getChildAt finds any of them; with a short height, row(list, 18) would return
        // null.
        layOut(list, 30000);
    }

    private static void layOut(ListView list, int height) {
        // Nothing attaches the list to a window in these tests, so it is measured and laid out by
        // hand at exact sizes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The list's row at an adapter position, past its pull-to-refresh header, laid out again after a later page. */
    private static View row(ListView list, int position) {
        // A click that changes data, such as a follow, requests a layout. Until the list is laid
        // out again, its children can be stale or missing.
        if (list.isLayoutRequested()) {
            layOut(list);
        }
        // Children start with the header views when the list sits at its top, so adapter position
        // p is child p plus the header count.
        return list.getChildAt(position + list.getHeaderViewsCount());
    }

    @Test
    public void listShowsEachRowOfTheColumnByItsArticleType() {
        ListView list = openList();
        // header (2 articles), then articles 2003..2020 of data.json
        int[] types = {0, 1, 1, 9, 2, 3, 4, 8, 18, 19, 6, 7, 7, 7, 20, 21, 22, 23, 24};
        // There is exactly one laid-out child per article row, so no row is hidden or merged.
        assertEquals(types.length, list.getChildCount() - list.getHeaderViewsCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], list.getAdapter().getItemViewType(i + list.getHeaderViewsCount()));
        }
        // Two header pages match the column's topCount of 2.
        assertEquals(2, ((NewHeaderView) row(list, 0)).headerPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.include_news_list_item_include_nomal_three_images).getVisibility());
        // Rows 10 and 11 have types 6 and 7 in the array above, and each shows its own status
        // label.
        assertEquals("预告", text(row(list, 10), R.id.tv_news_item_type));
        assertEquals("进行中", text(row(list, 11), R.id.tv_news_item_type));
        assertEquals("1.2万人参与", text(row(list, 10), R.id.tv_read_count));
    }

    @Test
    public void tappingARowOpensItsArticle() {
        ListView list = openList();
        row(list, 1).performClick();

        // The list's context is the NewsColumnListActivity, so the started intent is read from
        // that activity's shadow.
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(LinkWebViewActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 is the first article after the header, fileID 2003, and its url is built on the
        // server's local address.
        assertEquals("http://127.0.0.1:8765/article/2003.html", started.getStringExtra("url"));
    }

    @Test
    public void reminderIsSetTwoMinutesBeforeTheStartAndClearedOnTheSecondTap() throws Exception {
        ListView list = openList();
        TextView reminder = row(list, 10).findViewById(R.id.tv_news_living_reminder);
        assertEquals(View.VISIBLE, reminder.getVisibility());
        // The shadow alarm manager exposes scheduled alarms, so the trigger time can be read
        // without waiting for it.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) list.getContext().getSystemService(Context.ALARM_SERVICE));

        reminder.performClick();
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2099-09-01 10:00").getTime();
        // 120000 ms is two minutes, so the alarm must fire at the parsed start time minus two
        // minutes.
        assertEquals(start - 120000, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals("已设提醒", reminder.getText().toString());

        reminder.performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("提醒我", reminder.getText().toString());

        // A third tap sets the reminder again so that firing it can be checked. The wait passes
        // once exactly one notification has been posted.
        reminder.performClick();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Waits.until(() -> shadowOf((NotificationManager) list.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size() == 1);
    }

    @Test
    public void followPostsTheColumnAndTheButtonShowsItFollowed() {
        // Caching an account with uid 7001 and reloading it makes the screen see a signed-in user
        // before the list is opened.
        CacheManager.getInstance(ReaderApplication.getInstace()).put("account_info",
                new Gson().fromJson("{\"uid\":7001,\"uType\":1,\"mobile\":\"13800000001\"}", Account.class));
        ReaderApplication.getInstace().getAccountInfo();
        ListView list = openList();
        TextView follow = row(list, 18).findViewById(R.id.sub_col_item_dy_iv);
        assertEquals("+ 订阅", follow.getText().toString());

        follow.performClick();
        Waits.until(() -> "已订阅".equals(follow.getText().toString()));
        // The last post to this path is taken, because the shared server keeps posts from earlier
        // tests as well.
        List<Map<String, String>> posts = server.received.get("/subscribe/subColFollow");
        Map<String, String> post = posts.get(posts.size() - 1);
        // 111 is the column shown in row 18, and uid comes from the cached account.
        assertEquals("111", post.get("cid"));
        assertEquals("7001", post.get("uid"));
        assertEquals("1", post.get("type"));
    }

    @Test
    public void followWithoutAnAccountAsksToSignIn() {
        ListView list = openList();
        // The count is taken before the tap because the server's record persists across tests. An
        // unchanged count afterwards proves that no follow was posted.
        int posts = server.received.getOrDefault("/subscribe/subColFollow", List.of()).size();
        row(list, 18).findViewById(R.id.sub_col_item_dy_iv).performClick();

        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(posts, server.received.getOrDefault("/subscribe/subColFollow", List.of()).size());
    }

    @Test
    public void aColumnWithSubColumnsShowsThemInItsStripAndACellOpensOne() {
        Object strip = new Object();
        // The server gets this object for the sub-columns path. The test holds its lock while it
        // scrolls, so the strip's response arrives only after the scroll.
        server.slow.put("/api/getSubColumns", strip);
        ListView list;
        synchronized (strip) { // the strip comes after the user scrolled the list (one pixel high here) to its second row
            list = openList("{\"columnID\":11,\"columnName\":\"教育\",\"columnStyle\":\"新闻\",\"hasSubColumn\":2}");
            layOut(list, 1); // a new height lays out again from the kept position, so the scroll comes after it
            // Selecting header count + 1 puts the first article at the top of the one-pixel list.
            list.setSelection(list.getHeaderViewsCount() + 1);
            layOut(list, 1);
            // The scroll is confirmed before the lock is released and the strip is allowed to
            // come.
            assertEquals(list.getHeaderViewsCount() + 1, list.getFirstVisiblePosition());
        }
        // Three items are the strip row plus the column's two articles.
        Waits.until(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 3);
        assertEquals("走进乡村学校的支教老师", text(row(list, 1), R.id.tv_news_item_title));
        assertEquals(16, list.getAdapter().getItemViewType(list.getHeaderViewsCount()));
        ArrayList<View> cells = new ArrayList<>();
        // Both cell texts are found in row 0, so the strip is inserted at the top even though the
        // list was scrolled.
        row(list, 0).findViewsWithText(cells, "基础教育", View.FIND_VIEWS_WITH_TEXT);
        row(list, 0).findViewsWithText(cells, "高等教育", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, cells.size());

        cells.get(1).performClick();
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // The second cell opens sub-column 112.
        assertEquals(112, ((Column) started.getSerializableExtra("column")).getColumnId());
    }

    @Test
    public void rowsAfterTheHeaderShowTheArticlesItLeftOut() {
        // Four rows, with fileID 2 being type 9 with an empty recSubs.
        ArrayList<HashMap<String, String>> rows = rows(new String[]{"fileID", "1", "articleType", "0"},
                new String[]{"fileID", "2", "articleType", "9", "recSubs", "[]"},
                new String[]{"fileID", "3", "articleType", "0"}, new String[]{"fileID", "4", "articleType", "0"});
        NewsAdapter adapter = new NewsAdapter(screen(), rows, 0, new Column());
        adapter.setTopCount(2); // the header takes articles 1 and 3, as type 9 has no header form
        // rows still has four entries afterwards, so the header's picks are not removed from the
        // caller's list. Positions come out as 0 for the header (files 1 and 3), 1 for file 2 as
        // type 20, and 2 for file 4.
        adapter.setArticles(rows);
        assertEquals(4, rows.size());
        assertEquals(3, adapter.getCount());
        assertEquals(20, adapter.getItemViewType(1));
        assertEquals("2", ((Map) adapter.getItem(1)).get("fileID"));
        assertEquals("4", ((Map) adapter.getItem(2)).get("fileID"));
        adapter.columns = new ArrayList<>(); // a strip with no columns: rows as without one
        assertEquals("2", ((Map) adapter.getItem(1)).get("fileID"));
    }

    @Test
    public void rowsWithoutTheirOptionalPartsBindAndTap() {
        // A ListView parent lets getView inflate rows with list layout params.
        ListView parent = new ListView(screen());
        NewsAdapter adapter = new NewsAdapter(parent.getContext(), rows(
                new String[]{"fileID", "5", "articleType", "7", "title", "读书分享会"},
                new String[]{"fileID", "6", "articleType", "10", "recName", "基础教育", "recSubs", "[]"},
                new String[]{"fileID", "7", "articleType", "0", "title", "开学第一天"}), 0, "", null);
        assertEquals(7, adapter.getItemViewType(0)); // an activity without its times
        assertEquals("读书分享会", text(adapter.getView(0, null, parent), R.id.tv_news_item_title));
        assertEquals(21, adapter.getItemViewType(1)); // a single sub row without a shown sub
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the guard against a double tap
        adapter.getView(1, null, parent).findViewById(R.id.rl_news_item_single_subscribe_more).performClick();
        // Tapping the "more" part of a sub row with no sub starts nothing.
        assertNull(shadowOf((Activity) parent.getContext()).getNextStartedActivity());
        adapter.getView(2, null, parent).performClick(); // a list without a column
        assertEquals("http://127.0.0.1:8765/article/7.html",
                shadowOf((Activity) parent.getContext()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aRecommendationCardOpensTheArticleItShows() {
        ListView parent = new ListView(screen());
        // The card's recArticles hold two articles, the first marked isTop 1. The row shows and
        // opens the second, 2004, and not the top one.
        NewsAdapter adapter = new NewsAdapter(parent.getContext(), rows(new String[]{"fileID", "8", "articleType", "13",
                "recSubs", "[{\"columnID\":111,\"columnName\":\"基础教育\",\"isHide\":0}]",
                "recArticles", "[{\"fileID\":\"2003\",\"articleType\":\"0\",\"title\":\"置顶\",\"isTop\":\"1\"},"
                        + "{\"fileID\":\"2004\",\"articleType\":\"0\",\"title\":\"新建校舍通过验收\",\"isTop\":\"0\"}]"}), 0, new Column());
        View row = adapter.getView(0, null, parent);
        assertEquals("新建校舍通过验收", text(row, R.id.tv_news_item_title));
        row.findViewById(R.id.news_list_item_one_subscribe_recommend_article).performClick();
        assertEquals("http://127.0.0.1:8765/article/2004.html",
                shadowOf((Activity) parent.getContext()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aRefusedFollowShowsTheServersWordAndIsNotSentAgain() {
        // A different uid (7002) keeps this follow apart from the other follow test on the shared
        // server.
        CacheManager.getInstance(ReaderApplication.getInstace()).put("account_info",
                new Gson().fromJson("{\"uid\":7002,\"uType\":1,\"mobile\":\"13800000002\"}", Account.class));
        ReaderApplication.getInstace().getAccountInfo();
        TextView first = row(openList(), 18).findViewById(R.id.sub_col_item_dy_iv);
        first.performClick();
        Waits.until(() -> "已订阅".equals(first.getText().toString()));
        // This is the count after the first follow, so the refused one must add exactly one post.
        int posts = server.received.get("/subscribe/subColFollow").size();

        TextView again = row(openList(), 18).findViewById(R.id.sub_col_item_dy_iv); // the list still shows it unfollowed
        again.performClick();
        // The server refuses this second follow, and its message appears as a toast.
        Waits.until(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(posts + 1, server.received.get("/subscribe/subColFollow").size());
        // After a refusal the button keeps its unfollowed text.
        assertEquals("+ 订阅", again.getText().toString());
    }

    /**
     * A bare activity gives a context to inflate rows in, and a shadow to read started intents
     * from.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each array holds alternating keys and values and becomes one row map. An array of odd length
     * throws on its last key.
     */
    private static ArrayList<HashMap<String, String>> rows(String[]... fields) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (String[] row : fields) {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < row.length; i += 2) {
                map.put(row[i], row[i + 1]);
            }
            rows.add(map);
        }
        return rows;
    }

    /**
     * Throws if the view with that id is missing or is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
