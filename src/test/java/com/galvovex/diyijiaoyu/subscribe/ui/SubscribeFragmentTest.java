/*
 * Tests Home's subscription feed and its SubAdapter against a NewsServer that is restarted for
 * each test. A test signs in or out by writing the cached account and may follow columns with a
 * direct post. It then opens a new Home, switches to the subscription tab, waits for the feed and
 * its column strip, and lays the list out tall enough that child i is row i. Assertions read row
 * view types, texts, started intents, toasts and the posts the server recorded in received. The
 * last group builds SubAdapter directly over hand-made rows to check positions, view types and
 * recycled views.
 */
package com.galvovex.diyijiaoyu.subscribe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.digital.utils.ClickGuard;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;
import com.galvovex.diyijiaoyu.subscribe.adapter.SubAdapter;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class SubscribeFragmentTest {
    /**
     * Static so that the static openFeed can record every Home it builds; tearDown destroys and
     * clears them after each test.
     */
    private static final List<ActivityController<HomeActivity>> homes = new ArrayList<>();
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        // Stopping first makes ensureStarted start a new server, so follows, topCount edits and
        // recorded posts from an earlier test are gone.
        NewsServer.stop();
        server = NewsServer.ensureStarted(); // nobody follows anything yet
        ReaderApplication.getInstace().themeColor = "#1A6FC9"; // as the app's config sets it at start
        signIn(false);
    }

    /** An opened article leaves the flag up until Home resumes, which a later test's new Home never does. */
    @After
    public void tearDown() {
        NewsViewPagerFragment.isItemClicked = false;
        NewsServer.stop(); // a test may have changed its data
        homes.forEach(ActivityController::destroy); // their pages leave the event bus, as when Home closes
        homes.clear();
    }

    /**
     * Writes or removes the cached account that the application reads as the signed-in user. The
     * result of getAccountInfo is discarded; the call is made only for its effect on the
     * application's account state before a screen opens.
     */
    private static void signIn(boolean signedIn) {
        CacheManager cache = CacheManager.getInstance(ReaderApplication.getInstace());
        if (signedIn) {
            // uid 1001 matches the uid that follow posts and that the tests expect the app itself
            // to send.
            cache.put("account_info", new Gson().fromJson("{\"uid\":1001,\"uType\":1,\"mobile\":\"13800000000\"}", Account.class));
        } else {
            cache.remove("account_info");
        }
        ReaderApplication.getInstace().getAccountInfo();
    }

    /** Home's subscription tab with all its rows laid out, a moment after it shows. */
    private static ListView openFeed() {
        return openFeed(16);
    }

    /**
     * Builds a new Home on each call, so a test can open the feed again after changing follows and
     * see the server's new answer; firstRowType is 16 when the column strip leads and 0 when a
     * carousel header does.
     */
    private static ListView openFeed(int firstRowType) {
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        HomeActivity home = homes.get(homes.size() - 1).get();
        home.findViewById(R.id.home_tab_subscribe).performClick();
        // Runs the tab switch's pending main-thread work so the feed fragment and its list exist
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = home.findViewById(R.id.sub_feed_list);
        // Waiting for both the first row's type and the adapter's columns avoids asserting on a
        // list that has its feed but not yet its strip.
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getAdapter().getItemViewType(0) == firstRowType
                && ((SubAdapter) list.getAdapter()).columns != null); // the column strip comes after the feed
        ClickGuard.isFastClick(); // the user's last tap, a second before the next
        // Moving the clock a second past the tap recorded above keeps the test's next click from
        // being taken as a fast repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An exact 20000-pixel height leaves room for every row, so the list makes a child for
        // each and child i is row i; assertTypes and every getChildAt below depend on that.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Follows columns the way the app's request does, type 1 with a comma-separated list of column
     * ids, but directly through DownloadManager and before any screen opens, so the feed loads
     * with those columns already followed.
     */
    private static void follow(String cids) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "1001");
        params.put("cid", cids);
        params.put("type", "1");
        // A one-element array lets the anonymous callback set the flag that Waits.until polls.
        final boolean[] done = {false};
        DownloadManager.getInstance().post("http://127.0.0.1:8765/subscribe/subColFollow", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                done[0] = true;
            }

            @Override
            public void onFailure(String data) {
                // A refused or failed follow raises an AssertionError instead of leaving the flag
                // unset.
                throw new AssertionError(data);
            }
        });
        Waits.until(() -> done[0]);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks the number of laid-out children first, so a missing or extra row fails there before
     * the per-row message names a position.
     */
    private static void assertTypes(ListView list, int... types) {
        assertEquals(types.length, list.getChildCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], list.getAdapter().getItemViewType(i));
        }
    }

    @Test
    public void feedShowsFollowedColumnsArticlesAndRecommendsTheOthers() {
        signIn(true);
        follow("31,32");
        ListView list = openFeed();

        // the column strip, notices, recommendations, the followed columns' articles newest first, a card per shown column
        assertTypes(list, 16, 18, 17, 1, 1, 2, 7, 11, 24, 24, 24, 24, 24);
        // Row 1, a notice row, shows the same article title that heads the article rows at row 3.
        assertEquals("校园开放日预约开始", text(list.getChildAt(1), R.id.news_quick_item_context_tv1));
        assertEquals("教师之家", text(list.getChildAt(2), R.id.item_sub_home_rec_tv3));
        assertEquals("校园开放日预约开始", text(list.getChildAt(3), R.id.tv_news_item_title));
        assertEquals("校园头条", text(list.getChildAt(3), R.id.item_sub_title_tv));
        assertEquals("家长学堂", text(list.getChildAt(4), R.id.item_sub_title_tv));
        assertEquals("活动：亲子阅读打卡", text(list.getChildAt(6), R.id.tv_news_item_title));
        // Rows 8 to 12 are the cards; row 10 names the column that row 2 recommends.
        assertEquals("教师之家", text(list.getChildAt(10), R.id.sub_col_item_name_iv));
        // a hidden column is offered nowhere, not even as a card row; a column with no articles has its card without one
        ArrayList<View> hidden = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every descendant whose text contains the hidden column's
        // name, so an empty result means no row shows it.
        list.findViewsWithText(hidden, "停更专栏", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, hidden.size());
        assertEquals("校长说", text(list.getChildAt(11), R.id.sub_col_item_name_iv));
        assertEquals("新开专栏", text(list.getChildAt(12), R.id.sub_col_item_name_iv));
        // The card of the column with no articles keeps its recommended-article area gone.
        assertEquals(View.GONE, list.getChildAt(12).findViewById(R.id.news_list_item_one_subscribe_recommend_layout).getVisibility());

        // with four recommendations their "more" opens the columns of the feed's column, not of a row bound later
        list.getChildAt(2).findViewById(R.id.item_sub_home_rec_lay).performClick();
        // The list's context is the Home that built it, so that Home's shadow holds the intent the
        // tap started.
        Intent more = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(SubHomeMoreActivityK.class.getName(), more.getComponent().getClassName());
        assertEquals("3", more.getStringExtra("cid"));
        // Building the screen from the captured intent checks what the cid extra leads to: five
        // columns, the new one last.
        ListView columns = Robolectric.buildActivity(SubHomeMoreActivityK.class, more).setup().get().findViewById(R.id.sub_list);
        Waits.until(() -> columns.getAdapter().getCount() == 5);
        assertEquals("新开专栏", columns.getAdapter().getItem(4));
    }

    /** Signed out, the recommendations are a grid; the user signs in and picks columns 31 and 33. */
    private static TextView pickColumns(ListView list, int... cells) {
        // Signed out, the feed has the strip, two rows and five cards, but no article rows.
        assertTypes(list, 16, 18, 17, 24, 24, 24, 24, 24);
        // Signing in after the feed is built leaves the signed-out grid in place, while the follow
        // request can carry uid 1001.
        signIn(true);
        GridView grid = list.getChildAt(2).findViewById(R.id.sub_recommend_gv);
        assertEquals(5, grid.getAdapter().getCount()); // the hidden column is not offered
        // Cells are grid positions; cells 0 and 2 become column ids 31 and 33 in the request that
        // the first follow test checks.
        for (int cell : cells) {
            grid.getChildAt(cell).performClick();
        }
        TextView button = list.getChildAt(2).findViewById(R.id.sub_recommend_tv);
        assertEquals("完成", button.getText().toString());
        return button;
    }

    @Test
    public void followSendsTheChosenColumnsAndTheyAreFollowed() {
        // pickColumns returns the grid row's button, and this tap sends the picks as one follow
        // request.
        TextView button = pickColumns(openFeed(), 0, 2);
        button.performClick();
        // The button's text changes only once the follow succeeds, so this waits for the server's
        // answer.
        Waits.until(() -> "发现更多".equals(button.getText().toString()));

        // received keeps each post's parameters by path in arrival order; a single entry proves
        // both picks went in one request.
        List<Map<String, String>> posts = server.received.get("/subscribe/subColFollow");
        assertEquals(1, posts.size());
        assertEquals("31,33", posts.get(0).get("cid"));
        assertEquals("1001", posts.get(0).get("uid"));
        assertEquals("1", posts.get(0).get("type"));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());

        // the feed now holds the articles of columns 31 and 33
        ListView again = openFeed();
        // The new Home asks the server again: rows 3 to 5 are now articles of columns 31 and 33,
        // read below by their column titles, before five cards.
        assertTypes(again, 16, 18, 17, 1, 2, 1, 11, 24, 24, 24, 24, 24);
        assertEquals("校园头条", text(again.getChildAt(3), R.id.item_sub_title_tv));
        assertEquals("教师之家", text(again.getChildAt(5), R.id.item_sub_title_tv));
        assertEquals("家长学堂", text(again.getChildAt(8), R.id.sub_col_item_name_iv));
    }

    @Test
    public void failedFollowShowsTheFailureOnceAndKeepsTheButton() {
        TextView button = pickColumns(openFeed(), 1);
        // Stopping the server before the tap makes the follow request fail.
        NewsServer.stop();
        button.performClick();
        Waits.until(() -> ShadowToast.shownToastCount() > 0);
        // Draining the main looper after the first toast lets any second failure report appear, so
        // the count below proves there was only one.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("订阅失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The button keeps its picking text, so the user can send the same picks again.
        assertEquals("完成", button.getText().toString());
    }

    @Test
    public void titleBarTapOpensTheFollowedColumnsScreenChosenByTheStyle() {
        signIn(true);
        follow("31");
        ListView list = openFeed();
        // Row 3 is the first article row; its title bar names column 31.
        list.getChildAt(3).findViewById(R.id.item_sub_home_nomal_title_lay).performClick();

        Intent opened = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // The Subscribe_style resource picks which detail screen opens, and the test expects
        // whichever one the resource selects.
        int style = ReaderApplication.getInstace().getResources().getInteger(R.integer.Subscribe_style);
        assertEquals((style == 0 ? SubDetailActivityK.class : NewSubDetailActivityK.class).getName(), opened.getComponent().getClassName());
        assertEquals("31", opened.getStringExtra("cid"));
        assertEquals("校园头条", opened.getStringExtra("news_title"));

        SubDetailActivityK column = Robolectric.buildActivity(SubDetailActivityK.class, opened).setup().get();
        ListView articles = column.findViewById(R.id.sub_list);
        // The opened column lists column 31's three articles, with the open-day article first.
        Waits.until(() -> articles.getAdapter().getCount() == 3);
        assertEquals("校园开放日预约开始", articles.getAdapter().getItem(0));
    }

    @Test
    public void aFollowedColumnsCardUnfollowsIt() {
        signIn(true);
        follow("31");
        // With only column 31 followed, child 6 is its card, whose button shows the followed
        // state.
        TextView button = openFeed().getChildAt(6).findViewById(R.id.sub_col_item_dy_iv); // column 31's card
        assertEquals("已订阅", button.getText().toString());
        button.performClick();
        // Waits for the unfollow's success toast, which comes only after the server answers.
        Waits.until(() -> "取消订阅成功".equals(ShadowToast.getTextOfLatestToast()));

        // Entry 0 is the follow made through follow, and entry 1 is the card's unfollow, sent with
        // type 0.
        Map<String, String> post = server.received.get("/subscribe/subColFollow").get(1);
        assertEquals("31", post.get("cid"));
        assertEquals("0", post.get("type"));
        // With nothing followed, the feed has the same row types as the signed-out feed.
        assertTypes(openFeed(), 16, 18, 17, 24, 24, 24, 24, 24);
    }

    /**
     * Edits the server's column data in place; setUp restarts the server, so the change lasts only
     * for the current test. Column 3 is the one whose id the recommendations' "more" sends.
     */
    private void topCount(int count) {
        for (JsonElement column : server.data.getAsJsonArray("columns")) {
            if (column.getAsJsonObject().get("columnId").getAsInt() == 3) {
                column.getAsJsonObject().addProperty("topCount", count);
            }
        }
    }

    @Test
    public void theCarouselTurnsWhileTheFeedIsShown() {
        topCount(2);
        signIn(true);
        follow("31");
        // With a carousel, the feed leads with a header row of type 0, so that is the first row to
        // wait for.
        ListView list = openFeed(0);
        NewHeaderView header = (NewHeaderView) list.getChildAt(0);
        assertEquals(0, header.headerPager.getCurrentItem());
        // Four seconds of main-looper time turn the carousel from page 0 to page 1 with no input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, header.headerPager.getCurrentItem());
    }

    /** Column 31's first two articles, after the notice and recommendation rows, fill the carousel and no row. */
    @Test
    public void carouselArticlesAreNoRowsAndTheRowsBeforeThemStay() {
        topCount(2);
        signIn(true);
        follow("31");
        // The two carousel articles form the header instead of rows, leaving one article row of
        // type 11 before the cards; the strip and the two rows after it stay.
        assertTypes(openFeed(0), 0, 16, 18, 17, 11, 24, 24, 24, 24, 24);
    }

    /** Column 31 was followed elsewhere after the feed showed its card: the server refuses the follow once. */
    @Test
    public void aRefusedFollowIsNotSentAgain() {
        signIn(true);
        // Taken before following, the card still shows column 31 as not followed, so its tap sends
        // a second follow.
        View button = openFeed().getChildAt(3).findViewById(R.id.sub_col_item_dy_iv); // column 31's card
        follow("31");
        button.performClick();
        // The server refuses the card's follow because column 31 is already followed, and the app
        // shows its failure toast.
        Waits.until(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        // Idling a second more gives any retry or unfollow time to be sent before the posts are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(2, server.received.get("/subscribe/subColFollow").size()); // no unfollow, nor a retry
        assertEquals("1", server.received.get("/subscribe/subColFollow").get(1).get("type"));
    }

    /**
     * Pairs consecutive arguments as key and value; an odd count throws on the last key, which has
     * no value.
     */
    private static HashMap<String, String> row(String... keysAndValues) {
        HashMap<String, String> row = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** The feed's adapter over these rows, with no column strip until a test sets one. */
    private static SubAdapter adapter(int headerCount, ArrayList<HashMap<String, String>> rows) {
        // A plain Activity is enough as the adapter's context when rows are bound without Home.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new SubAdapter(activity, rows, headerCount, "订阅", new ArrayList<>(), 1, false, new Column());
    }

    /**
     * One visible column, used as a row's recommended columns.
     */
    private static final String COLUMN_31 = "[{\"columnID\":31,\"columnName\":\"校园头条\",\"isHide\":0}]";

    @Test
    public void rowsKeepTheirArticlesWhenTheHeaderCountRises() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>(Arrays.asList(
                row("articleType", "9", "title", "a"), row("articleType", "0", "title", "b")));
        SubAdapter adapter = adapter(0, rows);
        // Raising the top count before setData is the case in which the adapter must not drop the
        // caller's rows.
        adapter.setTopCount(1);
        adapter.setData(rows);
        // The caller's list keeps both rows, and position 1 returns the first row object itself.
        assertEquals(2, rows.size());
        assertEquals(2, adapter.getCount());
        assertSame(rows.get(0), adapter.getItem(1));
    }

    @Test
    public void itemsFollowTheRowsWithAndWithoutTheColumnStrip() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>(Arrays.asList(
                row("articleType", "0", "title", "a"), row("articleType", "0", "title", "b")));
        SubAdapter adapter = adapter(0, rows);
        // An empty columns list counts as no strip, so position 0 is the first row.
        adapter.columns = new ArrayList<>();
        assertSame(rows.get(0), adapter.getItem(0));
        adapter.columns = new ArrayList<>(Arrays.asList(new NewColumn()));
        // With one column, the strip takes position 0, which has no row item, and the rows shift
        // down by one.
        assertNull(adapter.getItem(0));
        assertSame(rows.get(0), adapter.getItem(1));
    }

    @Test
    public void theColumnStripShowsWithoutArticles() {
        SubAdapter adapter = adapter(0, new ArrayList<>());
        adapter.columns = new ArrayList<>(Arrays.asList(new NewColumn()));
        // The strip alone counts as one row of type 16, even with no articles.
        assertEquals(1, adapter.getCount());
        assertEquals(16, adapter.getItemViewType(0));
    }

    @Test
    public void anArticleWithoutBigPicHasTheSmallLayout() {
        SubAdapter adapter = adapter(0, new ArrayList<>(Arrays.asList(
                row("articleType", "0", "bigPic", "1"), row("articleType", "0"))));
        // With articleType 0, a bigPic value gives type 9 and its absence gives type 1.
        assertEquals(9, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
    }

    /** A recommended-columns row whose columns are all hidden, then one with a column, in the same view. */
    @Test
    public void aRecycledRowShowsItsColumns() {
        SubAdapter adapter = adapter(0, new ArrayList<>(Arrays.asList(
                row("articleType", "9", "recSubs", "[]"), row("articleType", "9", "recSubs", COLUMN_31))));
        ViewGroup parent = new FrameLayout(ReaderApplication.getInstace());
        // Row 0 has an empty recSubs, so its gallery is hidden.
        View view = adapter.getView(0, null, parent);
        assertEquals(View.GONE, view.findViewById(R.id.ll_gallery).getVisibility());
        // Row 0's view, passed as the convert view for row 1, must be reused, and its gallery
        // shown again for row 1's column.
        assertSame(view, adapter.getView(1, view, parent));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_gallery).getVisibility());
    }

    @Test
    public void moreOfARowWithOnlyHiddenColumnsOpensNothing() {
        SubAdapter adapter = adapter(0, new ArrayList<>(Arrays.asList(row("articleType", "10", "recName", "专栏",
                "recSubs", "[{\"columnID\":35,\"columnName\":\"停更专栏\",\"isHide\":1}]"))));
        View view = adapter.getView(0, null, new FrameLayout(ReaderApplication.getInstace()));
        // With the clock moved a second past this tap, the click on "more" is not refused as too
        // fast, so a missing start shows that the hidden-only row blocked it.
        ClickGuard.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.findViewById(R.id.rl_news_item_single_subscribe_more).performClick();
        assertNull(shadowOf(ReaderApplication.getInstace()).getNextStartedActivity());
    }

    /** A column's card with a pinned article and two others: it shows and opens the first one not pinned. */
    @Test
    public void aCardOpensTheArticleItShows() {
        // The first recommended article has isTop 1; the card skips it and shows and opens the
        // next one.
        SubAdapter adapter = adapter(0, new ArrayList<>(Arrays.asList(row("articleType", "13", "recSubs", COLUMN_31,
                "recArticles", "[{\"fileID\":\"3100\",\"articleType\":\"0\",\"title\":\"置顶\",\"isTop\":1},"
                        + "{\"fileID\":\"3101\",\"articleType\":\"0\",\"title\":\"校园开放日预约开始\"},"
                        + "{\"fileID\":\"3102\",\"articleType\":\"1\",\"title\":\"图集：运动会精彩瞬间\"}]"))));
        View view = adapter.getView(0, null, new FrameLayout(ReaderApplication.getInstace()));
        view.findViewById(R.id.news_list_item_one_subscribe_recommend_article).performClick();
        Intent opened = shadowOf(ReaderApplication.getInstace()).getNextStartedActivity();
        // The started intent carries the title of the first article that is not pinned.
        assertEquals("校园开放日预约开始", opened.getStringExtra("title"));
    }
}
