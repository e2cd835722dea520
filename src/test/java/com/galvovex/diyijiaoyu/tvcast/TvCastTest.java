/*
 * Exercises the TV channel screens against the shared NewsServer. These are Home's TV page with
 * its channel rows from TvCastListAdapter, and the channel screen TvCastDetailsActivity opened
 * through ColumnNavigator. Inside that screen, a TvCastParentFragment tagged with the column id
 * holds a detailsFragment with a player and a pager of three day lists. Helpers use Waits.until to
 * wait for each piece that loads asynchronously before returning it, and tests poll the server's
 * played set for the expected media paths. Screens built through open and homeOnPage go into
 * opened and are closed after each test; the last tests build adapters directly on hand-made
 * channels.
 */
package com.galvovex.diyijiaoyu.tvcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.digital.utils.ClickGuard;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.tvcast.adapter.TvCastFragmentPagerAdapter;
import com.galvovex.diyijiaoyu.tvcast.adapter.TvCastListAdapter;
import com.galvovex.diyijiaoyu.tvcast.adapter.TvcastSavListAdapter;
import com.galvovex.diyijiaoyu.tvcast.bean.TvcastProgrammeBean;
import com.galvovex.diyijiaoyu.tvcast.ui.TvCastDetailsActivity;
import com.galvovex.diyijiaoyu.tvcast.ui.TvCastDetailsFragment;
import com.galvovex.diyijiaoyu.tvcast.ui.TvCastParentFragment;
import com.galvovex.diyijiaoyu.tvcast.ui.TvcastSavListFragment;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class TvCastTest {
    private NewsServer server;
    /** The screens a test leaves open, closed after it so that their late answers reach no later test. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Unlike the subscription tests, this class never restarts the server, so a test that
        // edits server.data restores it in a finally block.
        server = NewsServer.ensureStarted();
        Waits.enableClicks();
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
    }

    @After
    public void tearDown() {
        // Each screen goes through pause, stop and destroy in that order, as when it closes.
        opened.forEach(screen -> screen.pause().stop().destroy());
        opened.clear();
    }

    /** Opens the column as the app does, through ColumnNavigator, in the screen it names. */
    private static ActivityController<TvCastDetailsActivity> open(Activity from, int columnId) {
        // Only the column id and its style are given, and ColumnNavigator chooses the screen from
        // them. The started intent is captured so the screen is built with the extras the app
        // sets.
        ColumnNavigator.openColumn(from, new Gson().fromJson("{\"columnID\":" + columnId + ",\"columnStyle\":\"电视\"}",
                ColumnClassifyResponse.ColumnBean.class));
        Intent started = shadowOf(from).getNextStartedActivity();
        ActivityController<TvCastDetailsActivity> screen = Robolectric.buildActivity(TvCastDetailsActivity.class, started).setup();
        opened.add(screen);
        return screen;
    }

    /** Home's news tab on its TV column's page, which lists the column's channels. */
    private static HomeActivity homeOnTvPage() {
        // Home's news tab has three pages, and the TV column is at index 2.
        return homeOnPage(3, 2).get();
    }

    /** Home's news tab, once it has its pages, on the page at index page. */
    private static ActivityController<HomeActivity> homeOnPage(int count, int page) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(controller);
        ViewPager pages = controller.get().findViewById(R.id.news_viewpager);
        // The page list comes from the server, so the current item is set only once all count
        // pages exist.
        Waits.until(() -> pages.getAdapter().getCount() == count);
        pages.setCurrentItem(page);
        return controller;
    }

    private static TvCastListAdapter channels(Activity host) {
        Waits.until(() -> host.findViewById(R.id.listView) != null);
        ListView list = host.findViewById(R.id.listView);
        // The list has header views, so its adapter is a HeaderViewListAdapter wrapping the
        // TvCastListAdapter.
        return (TvCastListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static TvCastDetailsFragment channel(TvCastDetailsActivity activity, int columnId) {
        // The parent fragment is tagged with the column id as a string and creates detailsFragment
        // later, so both must exist before returning.
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("" + columnId) != null
                && ((TvCastParentFragment) activity.getSupportFragmentManager().findFragmentByTag("" + columnId)).detailsFragment != null);
        return ((TvCastParentFragment) activity.getSupportFragmentManager().findFragmentByTag("" + columnId)).detailsFragment;
    }

    private static TvcastSavListFragment day(TvCastDetailsFragment channel, int page) {
        ViewPager days = channel.getView().findViewById(R.id.viewpager);
        // Waits until the day pager has its adapter and the requested day's list has its own,
        // since the programmes load asynchronously.
        Waits.until(() -> days.getAdapter() != null
                && ((TvcastSavListFragment) ((FragmentStatePagerAdapter) days.getAdapter()).getItem(page)).getAdapter() != null);
        return (TvcastSavListFragment) ((FragmentStatePagerAdapter) days.getAdapter()).getItem(page);
    }

    @Test
    public void tvColumnListsItsChannels() {
        HomeActivity home = homeOnTvPage();
        TvCastListAdapter channels = channels(home);

        // The TV column shows two channel rows; the first has two posters and two names.
        assertEquals(2, channels.getCount());
        assertEquals("电视频道", ((ColumnClassifyResponse.ColumnsBean) channels.getItem(0)).getColumnName());
        View row = channels.getView(0, null, null);
        assertEquals(2, ((ViewPager) row.findViewById(R.id.tvcast_viewpager)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.three_recyclerview)).getAdapter().getItemCount());

        ViewPager pages = home.findViewById(R.id.news_viewpager);
        // Leaving the TV page and returning to it must neither duplicate nor lose rows.
        pages.setCurrentItem(0);
        pages.setCurrentItem(2);
        assertEquals(2, channels(home).getCount());
    }

    /** The hidden channel 1210 comes before 1212 in the data; leaving the channel's screen ends it without a crash. */
    @Test
    public void tappingAChannelPlaysItsLiveAddress() {
        HomeActivity home = homeOnTvPage();
        // getView with no convert view or parent builds a fresh row just to reach its poster
        // pager.
        ViewPager posters = channels(home).getView(0, null, null).findViewById(R.id.tvcast_viewpager);
        ClickGuard.isFastClick(); // the user's last tap, a second before the next
        // Here the clock is moved with ShadowSystemClock instead of idling the looper, so the
        // poster tap counts as a new one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((View) posters.getAdapter().instantiateItem(posters, 1)).performClick();

        // The poster tap starts the channel screen from Home, and the test then builds that screen
        // from the captured intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        ActivityController<TvCastDetailsActivity> screen = Robolectric.buildActivity(TvCastDetailsActivity.class, started).setup();
        // Poster 1 opens channel 1212, not the hidden 1210 that precedes it in the data.
        TvCastDetailsFragment channel = channel(screen.get(), 1212);
        // The player must reach state 3 before the test checks that the server was asked for the
        // channel's live path.
        Waits.until(() -> channel.getVodPlayerView().getPlayerState() == 3);
        assertTrue(server.played.contains("/media/1212/live.m3u8"));
        // The back press followed by a full teardown must complete without throwing.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
    }

    @Test
    public void threeDaysComeFromTheirDatesAndTheOnAirProgrammeMovesOn() {
        // A plain Activity serves as the screen the column is opened from.
        TvCastDetailsFragment channel = channel(open(Robolectric.buildActivity(Activity.class).setup().get(), 1211).get(), 1211);
        // Day page 0 is today, 1 is yesterday and 2 is the day before; each programme's start time
        // must begin with that day's ISO date.
        for (int page = 0; page < 3; page++) {
            TvcastSavListAdapter programmes = day(channel, page).getAdapter();
            assertTrue(programmes.getCount() > 0);
            for (int i = 0; i < programmes.getCount(); i++) {
                assertTrue(((TvcastProgrammeBean.SvaListBean) programmes.getItem(i)).getStartTime()
                        .startsWith(LocalDate.now().minusDays(page).toString()));
            }
        }
        TvcastSavListFragment today = day(channel, 0);
        TvcastSavListAdapter programmes = today.getAdapter();
        // onAir ends as the last programme whose start is not after now, or -1 if none has
        // started. For example, with starts at 00:00, 06:00 and 12:00 and the time 09:30, onAir is
        // 1.
        int onAir = -1;
        for (int i = 0; i < programmes.getCount(); i++) {
            if (!start(programmes, i).isAfter(LocalDateTime.now())) {
                onAir = i;
            }
        }
        assertEquals(onAir, programmes.getCurrentPosition());
        // Yesterday's list marks no programme as on air.
        assertEquals(-1, day(channel, 1).getAdapter().getCurrentPosition());

        // Skipped when the on-air programme is the day's last.
        if (onAir + 1 < programmes.getCount()) {
            LocalTime next = start(programmes, onAir + 1).toLocalTime();
            // Idles the main looper until a second after the next programme's start, timed with
            // the fragment's own millisUntil, so the on-air marker's scheduled move has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(today.millisUntil(next.getHour(), next.getMinute()) + 1000));
            assertEquals(onAir + 1, programmes.getCurrentPosition());
        }
    }

    private static LocalDateTime start(TvcastSavListAdapter programmes, int i) {
        // Start times put a space between date and time; replacing it with T gives the ISO form
        // that LocalDateTime.parse accepts.
        return LocalDateTime.parse(((TvcastProgrammeBean.SvaListBean) programmes.getItem(i)).getStartTime().replace(' ', 'T'));
    }

    @Test
    public void pastProgrammePlaysItsReplay() {
        TvCastDetailsFragment channel = channel(open(Robolectric.buildActivity(Activity.class).setup().get(), 1211).get(), 1211);
        // The yesterday button shows day page 1 before its list is read.
        channel.getView().findViewById(R.id.btn_yesterday).performClick();
        TvcastSavListAdapter yesterday = day(channel, 1).getAdapter();
        String date = LocalDate.now().minusDays(1).toString();

        // Rows 0 and 5 of yesterday each request a replay; the server must be asked for the path
        // the test builds from yesterday's date for each.
        yesterday.getView(0, null, null).performClick();
        Waits.until(() -> server.played.contains("/media/1211/" + date + "/0000.m3u8"));
        yesterday.getView(5, null, null).performClick();
        Waits.until(() -> server.played.contains("/media/1211/" + date + "/1800.mp4"));
        // The second replay must also bring the player to state 3.
        Waits.until(() -> channel.getVodPlayerView().getPlayerState() == 3);
    }

    @Test
    public void backInLandscapeReturnsToPortrait() {
        ActivityController<TvCastDetailsActivity> controller = open(Robolectric.buildActivity(Activity.class).setup().get(), 1211);
        TvCastDetailsFragment channel = channel(controller.get(), 1211);
        // The landscape configuration is a copy of the current one with only the orientation
        // changed.
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // In landscape, the toolbar's back area and the date buttons are hidden.
        assertEquals(View.GONE, controller.get().findViewById(R.id.toorbar_back_lay).getVisibility());
        assertEquals(View.GONE, channel.getView().findViewById(R.id.date_layout).getVisibility());

        controller.get().findViewById(R.id.img_left_navagation_back).performClick();
        // Back in landscape requests portrait instead of closing the screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
    }

    /** A channel shown as a Home page of its own is full screen in landscape; Back there returns to portrait, and Home stays. */
    @Test
    public void backInLandscapeOnHomeReturnsToPortrait() {
        // Column 1221 is looked up in the server's data; if it is absent, radio stays null and the
        // next line throws.
        JsonObject radio = null;
        for (JsonElement column : server.data.getAsJsonArray("columns")) {
            if (column.getAsJsonObject().get("columnId").getAsInt() == 1221) {
                radio = column.getAsJsonObject();
            }
        }
        // Giving the column parent 1 makes it a page of Home's news tab, so Home has four pages.
        radio.addProperty("parentId", 1);
        try {
            ActivityController<HomeActivity> controller = homeOnPage(4, 3); // the channel is the fourth page
            HomeActivity home = controller.get();
            // The tag follows the android:switcher:<pager id>:<item id> form that
            // FragmentPagerAdapter gives its pages, with 1221 as the item id.
            TvCastParentFragment page = (TvCastParentFragment) home.getCurrentNewsViewPagerFragment()
                    .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.news_viewpager + ":1221");
            // Waits until the channel has its details fragment and player view before rotating.
            Waits.until(() -> page.detailsFragment != null && page.detailsFragment.getVodPlayerView() != null);
            // "+land" adds a landscape qualifier, and configurationChange then applies the new
            // configuration to Home.
            RuntimeEnvironment.setQualifiers("+land");
            controller.configurationChange();
            // In landscape, the channel takes the full screen and Home's tab bar is hidden.
            assertEquals(View.GONE, home.findViewById(R.id.home_tab_view).getVisibility());

            home.onBackPressed();
            // Back leaves Home open and asks for portrait instead.
            assertFalse(home.isFinishing());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        } finally {
            // Restores the column's parent, because the server is shared with later tests.
            radio.addProperty("parentId", 122);
        }
    }

    /** A page replaced in the adapter's list shows once the list is announced changed, and the one it replaced leaves. */
    @Test
    public void aReplacedPageIsShownAndTheOldOneLeaves() {
        // A bare FragmentActivity holding only a ViewPager tests TvCastFragmentPagerAdapter apart
        // from the channel screens.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(R.id.viewpager);
        host.setContentView(pager);
        // The adapter is given this list, which the test later changes in place.
        List<Fragment> pages = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        TvCastFragmentPagerAdapter adapter = new TvCastFragmentPagerAdapter(host.getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        // Idling lets the pager add its first pages before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment old = pages.get(0);
        assertTrue(old.isAdded());

        // Entry 0 is replaced and the change announced with no idle in between, so the swap must
        // happen within notifyDataSetChanged.
        pages.set(0, new Fragment());
        adapter.notifyDataSetChanged();
        assertTrue(pages.get(0).isAdded());
        assertFalse(old.isAdded());
    }

    /**
     * Builds a separate TvCastListAdapter over the channels Home shows, with blue as its colour,
     * so the test's getView calls leave Home's list untouched.
     */
    private static TvCastListAdapter rowsOf(HomeActivity home) {
        TvCastListAdapter shown = channels(home);
        List<ColumnClassifyResponse.ColumnsBean> columns = new ArrayList<>();
        for (int i = 0; i < shown.getCount(); i++) {
            columns.add((ColumnClassifyResponse.ColumnsBean) shown.getItem(i));
        }
        return new TvCastListAdapter(home, columns, Color.BLUE, 0);
    }

    /** A row recycled from the radio row to the TV row: swiping it saves the TV row's page, not the radio row's. */
    @Test
    public void aRecycledRowSavesItsPageForItsNewColumnOnly() {
        TvCastListAdapter rows = rowsOf(homeOnTvPage());
        // Row 1 is the radio row; its view is bound first and then reused for row 0.
        View row = rows.getView(1, null, null);
        // Rebinding the same view as row 0, the TV row, makes the following swipe belong to the TV
        // row.
        rows.getView(0, row, null);
        ((ViewPager) row.findViewById(R.id.tvcast_viewpager)).setCurrentItem(1);

        // A fresh view for the radio row shows whether the swipe on the recycled view changed the
        // radio row's saved page.
        RecyclerView names = rows.getView(1, null, null).findViewById(R.id.three_recyclerview);
        RecyclerView.ViewHolder first = names.getAdapter().createViewHolder(names, 0);
        // Binding position 0 of the radio row's names gives the holder whose colour marks the
        // selected name.
        names.getAdapter().bindViewHolder(first, 0);
        assertEquals(Color.BLUE, ((TextView) first.itemView).getCurrentTextColor()); // the radio row's one name stays selected
    }

    /** A channel that comes without a child list is its own single poster, and a tap opens it. */
    @Test
    public void aChannelWithoutAChildListOpensItself() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The channel JSON has no child list, so the channel has no posters of its own.
        ColumnClassifyResponse.ColumnsBean alone = new Gson().fromJson(
                "{\"columnID\":1211,\"columnName\":\"综合频道\",\"columnStyle\":\"电视\"}", ColumnClassifyResponse.ColumnsBean.class);
        TvCastListAdapter rows = new TvCastListAdapter(host, new ArrayList<>(Arrays.asList(alone)), Color.BLUE, 0);
        ViewPager posters = rows.getView(0, null, null).findViewById(R.id.tvcast_viewpager);
        // The channel becomes its own single poster.
        assertEquals(1, posters.getAdapter().getCount());

        ClickGuard.isFastClick();
        // Moving the clock a second past the recorded tap lets the poster tap through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((View) posters.getAdapter().instantiateItem(posters, 0)).performClick();
        // The tap opens the channel screen from the plain host.
        assertEquals(TvCastDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A theme grey flag other than 0 or 1 takes the app's colour, whatever the theme colour string holds. */
    @Test
    public void dayListsComeUpWithAnUnknownGreyFlag() {
        ThemeData theme = (ThemeData) RuntimeEnvironment.getApplication();
        // The flag is saved so the finally block can restore it; the colour needs no restore
        // because setUp sets it before each test.
        int gray = theme.themeGray;
        theme.themeGray = 2;
        theme.themeColor = "";
        try {
            TvCastDetailsFragment channel = channel(open(Robolectric.buildActivity(Activity.class).setup().get(), 1211).get(), 1211);
            // The day list only has to load with programmes under these theme values.
            assertTrue(day(channel, 0).getAdapter().getCount() > 0);
        } finally {
            theme.themeGray = gray;
        }
    }

    /** Once the channel is loaded its loading layout is gone; a reply without the parent column changes nothing. */
    @Test
    public void aLoadedChannelHidesItsLoadingAndSkipsAReplyWithoutItsColumn() {
        TvCastDetailsActivity screen = open(Robolectric.buildActivity(Activity.class).setup().get(), 1211).get();
        TvCastDetailsFragment channel = channel(screen, 1211);
        TvCastParentFragment parent = (TvCastParentFragment) screen.getSupportFragmentManager().findFragmentByTag("1211");
        ViewGroup root = (ViewGroup) parent.getView();
        // The parent's own loading layout is its last child, apart from any loading view inside
        // the details fragment.
        View loading = root.getChildAt(root.getChildCount() - 1); // the parent's own, last in its layout
        assertEquals(R.id.loading_layout, loading.getId());
        assertEquals(View.GONE, loading.getVisibility());

        // Calling the reply handler directly with an empty columns list gives it a reply without
        // the parent column.
        parent.getSunColumnsX("{\"columns\":[]}");
        // The loaded details fragment must stay the same instance and remain attached.
        assertTrue(parent.detailsFragment == channel && channel.isAdded());
    }

    /** A channel whose parent fragment is a Home tab of its own plays again when Home returns. */
    @Test
    public void aChannelUnderATabPlaysAgainOnReturn() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(controller);
        // The tab is built like a Home page's parent fragment, with no column tag and only the
        // column id in its arguments under thisAttID.
        TvCastParentFragment tab = new TvCastParentFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("thisAttID", 1211);
        tab.setArguments(arguments);
        // commitNow attaches the tab at once, so the wait below starts with it added.
        controller.get().getSupportFragmentManager().beginTransaction().add(R.id.home_content, tab, "tab").commitNow();
        Waits.until(() -> tab.detailsFragment != null && tab.detailsFragment.getVodPlayerView() != null
                && tab.detailsFragment.getVodPlayerView().getPlayerState() == 3);

        // The player reports state 4 after Home's pause and state 3 again after resume.
        controller.pause();
        assertEquals(4, tab.detailsFragment.getVodPlayerView().getPlayerState());
        controller.resume();
        assertEquals(3, tab.detailsFragment.getVodPlayerView().getPlayerState());
    }
}
