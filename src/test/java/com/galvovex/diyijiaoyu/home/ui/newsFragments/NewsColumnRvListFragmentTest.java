/*
 * Robolectric tests of the RecyclerView news page, NewsColumnRvListFragment, run against the local
 * NewsServer. The page is hosted either alone in an AppCompatActivity or inside HomeActivity's
 * column pager. Helpers scroll to a position, lay the RecyclerView out at a fixed size, and
 * flatten a row's TextViews into a "|"-joined string, so assertions compare the text a reader
 * sees. The tests cover the first page, load more and refresh, a pull while offline, a failed
 * load, sticky EventBus events, the sub-column strip, and inline and full-screen video across
 * orientation changes. The server is started once for the class; the offline test restarts it to
 * drop the data it edited.
 */
package com.galvovex.diyijiaoyu.home.ui.newsFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.home.ui.adapter.RvNewsAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsColumnRvListFragmentTest {

    @BeforeClass
    public static void startServer() throws IOException {
        // ensureStarted reuses a server already running from other test classes in the same run.
        NewsServer.ensureStarted();
    }

    /** The column's page as Home will show it, in a plain activity. */
    private NewsColumnRvListFragment open(int columnId) {
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
        // Each call builds a fresh activity, so pages never share a host between tests.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Column column = new Column();
        // Column 10 loads 20 articles and then 2 more, while column 999 fails to load, as the
        // tests below show.
        column.columnId = columnId;
        column.setColumnName("推荐");
        Bundle args = new Bundle();
        args.putSerializable("column", column);
        NewsColumnRvListFragment fragment = new NewsColumnRvListFragment();
        fragment.setArguments(args);
        // commitNow makes the fragment's view exist before this returns, so callers can look up
        // views at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The texts of the list's row at position (0 is its refresh header) as the list lays it out. */
    private static String shown(NewsColumnRvListFragment fragment, int position) {
        return texts(row(fragment, position));
    }

    private static View row(NewsColumnRvListFragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.news_column_fragment_rv);
        // scrollToPosition only records the target. The layout that follows creates the holder,
        // and a position past the data gives a null holder and a NullPointerException.
        list.scrollToPosition(position);
        layOut(fragment, 480, 800);
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    private static void layOut(NewsColumnRvListFragment fragment, int width, int height) {
        RecyclerView list = fragment.getView().findViewById(R.id.news_column_fragment_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    private static String texts(View view) {
        // Text views add their text and "|", and groups add their children's strings depth first.
        // Other views add nothing, so a row with title, time and count reads "a|b|c|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof check in the loop condition makes a view that is not a group return an
        // empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void firstPageShowsTheColumnsNewestArticles() {
        NewsColumnRvListFragment fragment = open(10);
        Waits.until(() -> fragment.dataList.size() > 0);

        assertEquals(20, fragment.dataList.size());
        // Position 1 is the first article, because position 0 is the refresh header.
        assertEquals("研究生招生简章陆续发布|2024-09-22 09:00|2990阅读|", shown(fragment, 1));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.avloadingIndicatorView).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastAndRefreshStartsOver() {
        NewsColumnRvListFragment fragment = open(10);
        Waits.until(() -> fragment.dataList.size() == 20);

        fragment.onLoadMore();
        Waits.until(() -> fragment.dataList.size() > 20);
        // 22 is the 20 of page one plus 2 from page two. Position 22 is the last article, index 21
        // plus the header.
        assertEquals(22, fragment.dataList.size());
        assertTrue(shown(fragment, 22).startsWith("新学期开学准备就绪|"));

        fragment.onLoadMore();
        // A second load more adds nothing; the footer after the last article shows the end text
        // instead.
        Waits.until(() -> shown(fragment, 23).contains("没有更多了"));
        assertEquals(22, fragment.dataList.size());

        // A refresh replaces the list with page one, giving 20 items and not 42.
        fragment.onRefresh();
        Waits.until(() -> fragment.dataList.size() == 20);
        assertEquals("研究生招生简章陆续发布", fragment.dataList.get(0).get("title"));
    }

    /** Pulls the list down past its refresh header and lets go, as a finger does. */
    private static void pull(NewsColumnRvListFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.news_column_fragment_rv);
        list.scrollToPosition(0);
        layOut(fragment, 480, 800);
        long down = SystemClock.uptimeMillis();
        // A down at y 100, ten moves from 140 to 500 in steps of 40, then an up at 500: a 400 px
        // drag with rising event times.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 140; y <= 500; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    @Test
    public void aPullWhileOfflineLeavesTheListAbleToRefreshOnceBackOnline() throws IOException {
        NewsColumnRvListFragment fragment = open(10);
        Waits.until(() -> fragment.dataList.size() == 20);
        ConnectivityManager connectivity = (ConnectivityManager) fragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The online network info is kept so that it can be put back, both in the test and in
        // finally.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The server's own article data is edited in place, so the next load returns the change.
        JsonArray articles = NewsServer.ensureStarted().data.getAsJsonArray("articles");
        JsonObject added = JsonParser.parseString("{\"fileID\":1099,\"columnId\":10,\"articleType\":\"0\",\"title\":\"新学年校车线路公布\","
                + "\"publishTime\":\"2024-09-23 09:00\",\"countClick\":10,\"content\":\"\"}").getAsJsonObject();
        try {
            // With no active network, the pull is expected to show the offline toast and not load.
            network.setActiveNetworkInfo(null);
            pull(fragment);
            assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
            // set returns the old first article and add appends it, so the new article comes first
            // and none is lost.
            articles.add(articles.set(0, added)); // the new article first
            network.setActiveNetworkInfo(online);
            pull(fragment);
            Waits.until(() -> "新学年校车线路公布".equals(fragment.dataList.get(0).get("title")));
        } finally {
            network.setActiveNetworkInfo(online);
            // Restarting the server restores its data, so the edited article list does not carry
            // into later tests.
            NewsServer.stop(); // back to its own data
            NewsServer.ensureStarted();
        }
    }

    @Test
    public void failedLoadShowsTheEmptyLayoutToRetry() {
        NewsColumnRvListFragment fragment = open(999);
        View empty = fragment.getView().findViewById(R.id.ll_empty);
        Waits.until(() -> empty.getVisibility() == View.VISIBLE);

        assertTrue(fragment.dataList.isEmpty());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.avloadingIndicatorView).getVisibility());
    }

    /**
     * EventBus posts a SubscriberExceptionEvent when a subscriber throws. Collecting them shows
     * whether the page failed to handle the sticky events.
     */
    private final List<Throwable> failures = new ArrayList<>();

    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    @Test
    public void stickyEventsThatComeBeforeTheListReachIt() throws Exception {
        // Registering lets this test receive SubscriberExceptionEvent. Both sticky events are
        // posted before the page exists.
        EventBus.getDefault().register(this);
        EventBus.getDefault().postSticky(new AppEvents(630, "关闭自动播放"));
        EventBus.getDefault().postSticky(new AppEvents.SubMoreAddEvent());
        try {
            NewsColumnRvListFragment fragment = open(10); // takes both as it first shows, before its articles come
            Waits.until(() -> fragment.adapter != null);
            assertEquals(new ArrayList<Throwable>(), failures);
            // autoPlay is private, so it is read by reflection from the page's adapter, which must
            // be false after event 630.
            Field autoPlay = RvNewsAdapter.class.getDeclaredField("autoPlay");
            autoPlay.setAccessible(true);
            assertFalse(autoPlay.getBoolean(fragment.adapter));
        } finally {
            EventBus.getDefault().unregister(this);
            // Sticky events would otherwise reach pages created by later tests.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /** Home on its 教育 page, once the page shows its strip of sub-columns and its two articles. */
    private static NewsColumnRvListFragment educationPage(HomeActivity home) {
        ((ViewPager) home.findViewById(R.id.news_viewpager)).setCurrentItem(1);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<item id>", and 11 is
        // this page's item id.
        NewsColumnRvListFragment page = (NewsColumnRvListFragment) home.getCurrentNewsViewPagerFragment()
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.news_viewpager + ":11");
        // Three items are the strip plus the two articles.
        Waits.until(() -> page.adapter != null && page.adapter.getItemCount() == 3);
        return page;
    }

    private static ActivityController<HomeActivity> home() {
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.news_viewpager);
        // Home is ready once its pager holds its three column pages.
        Waits.until(() -> pager.getAdapter().getCount() == 3);
        return controller;
    }

    @Test
    public void homePageShowsItsSubColumnsInAStripAndACellOpensItsColumn() {
        ActivityController<HomeActivity> controller = home();
        NewsColumnRvListFragment page = educationPage(controller.get());

        // Position 1 is the strip, just below the refresh header.
        assertEquals("基础教育|高等教育|", shown(page, 1));
        assertTrue(shown(page, 2).startsWith("走进乡村学校的支教老师|"));
        // The cells sit two levels inside the strip row, and cell 1 opens sub-column 112.
        ViewGroup cells = (ViewGroup) ((ViewGroup) ((ViewGroup) row(page, 1)).getChildAt(0)).getChildAt(0);
        cells.getChildAt(1).performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewsColumnListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(112, ((Column) opened.getSerializableExtra("column")).getColumnId());
        controller.destroy();
    }

    @Test
    public void homePagePlaysAVideoInlineAndFullScreenAndAgain() {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        NewsViewPagerFragment.ColumnPager pager = home.findViewById(R.id.news_viewpager);
        NewsColumnRvListFragment page = educationPage(home); // its first article is a video
        NewsColumnRvListFragment first = (NewsColumnRvListFragment) home.getCurrentNewsViewPagerFragment()
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.news_viewpager + ":10");
        // The 推荐 page's articles are needed later for its video at row 13.
        Waits.until(() -> first.dataList.size() == 20);
        View row = row(page, 2);
        View play = row.findViewById(R.id.rv_news_video_play);
        FrameLayout frame = row.findViewById(R.id.rv_news_video_player);
        play.performClick();
        // Tapping play puts the player into the row's frame as its first child.
        PLVideoTextureView player = (PLVideoTextureView) frame.getChildAt(0);
        Waits.until(player::isPlaying);

        int[] bars = {R.id.home_tab_view, R.id.home_title_bar, R.id.news_location_view, R.id.news_tab_strip};
        // way 0 leaves full screen by the Back key while the video plays. ways 1 and 2 first let
        // it end in full screen, then tap the back button or the exit icon.
        for (int way = 0; way < 3; way++) { // Back key while it plays full screen; its back button, then its exit icon, after it ended there
            fullScreen(player);
            turn(controller, "+land");
            layOut(first, 800, 480); // the turn lays the other pages' lists out again, and they report a scroll
            for (int id : bars) {
                assertEquals(View.GONE, home.findViewById(id).getVisibility());
            }
            // Paging is off in full screen, so a swipe cannot change the page.
            assertFalse(pager.pagingEnabled);
            boolean ended = way > 0;
            // For ways 1 and 2, idling 15 s in full screen lets the video end there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(ended ? 15 : 0));
            if (way == 0) {
                home.onBackPressed();
            } else {
                page.getView().findViewById(way == 1 ? R.id.back_image_btn : R.id.nofull_screen_image).performClick();
            }
            turn(controller, "+port");
            assertFalse(home.isFinishing());
            for (int id : bars) {
                assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
            }
            assertTrue(pager.pagingEnabled);
            // After way 0 the player is still in its row. After an end in full screen, the frame
            // is left without the player.
            assertEquals(ended ? null : player, frame.getChildAt(0)); // playing on in its row, or its cover
            // After way 0 the video ends inline, so play is visible again in every way before the
            // next start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(ended ? 0 : 15));
            assertEquals(View.VISIBLE, play.getVisibility());
            play.performClick();
            Waits.until(() -> player.isPlaying() && frame.getChildAt(0) == player);
        }

        pager.setCurrentItem(0); // 推荐's first video, full screen after 教育's: only 推荐's player moves
        FrameLayout firstFrame = row(first, 13).findViewById(R.id.rv_news_video_player);
        row(first, 13).findViewById(R.id.rv_news_video_play).performClick();
        PLVideoTextureView firstPlayer = (PLVideoTextureView) firstFrame.getChildAt(0);
        Waits.until(firstPlayer::isPlaying);
        fullScreen(firstPlayer);
        turn(controller, "+land");
        // Only the 推荐 page's full-screen group takes the player, and the 教育 page's group stays
        // hidden.
        assertEquals(first.getView().findViewById(R.id.full_screen_group), firstPlayer.getParent());
        assertEquals(View.GONE, page.getView().findViewById(R.id.full_screen_group).getVisibility());
        home.onBackPressed();
        turn(controller, "+port");
        // Leaving full screen returns the player to its own row's frame.
        assertEquals(firstPlayer, firstFrame.getChildAt(0));
        controller.destroy(); // its pages leave the event bus, as Home does when it closes
    }

    /** Taps the full-screen icon, the last of the player's control bar. */
    private static void fullScreen(PLVideoTextureView player) {
        // The control bar is the first child of the player's first child.
        ViewGroup bar = (ViewGroup) ((ViewGroup) player.getChildAt(0)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    private static void turn(ActivityController<HomeActivity> controller, String orientation) {
        // The new qualifier and configurationChange turn the screen as a device rotation would.
        RuntimeEnvironment.setQualifiers(orientation);
        controller.configurationChange();
    }
}
