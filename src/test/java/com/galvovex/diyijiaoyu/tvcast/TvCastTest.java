package com.galvovex.diyijiaoyu.tvcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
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
import java.util.List;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class TvCastTest {
    private NewsServer server;
    /** The screens a test leaves open, closed after it so that their late answers reach no later test. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = NewsServer.ensureStarted();
        Waits.enableClicks();
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
    }

    @After
    public void tearDown() {
        opened.forEach(screen -> screen.pause().stop().destroy());
        opened.clear();
    }

    /** Opens the column as the app does, through ColumnNavigator, in the screen it names. */
    private static ActivityController<TvCastDetailsActivity> open(Activity from, int columnId) {
        ColumnNavigator.openColumn(from, new Gson().fromJson("{\"columnID\":" + columnId + ",\"columnStyle\":\"电视\"}",
                ColumnClassifyResponse.ColumnBean.class));
        Intent started = shadowOf(from).getNextStartedActivity();
        ActivityController<TvCastDetailsActivity> screen = Robolectric.buildActivity(TvCastDetailsActivity.class, started).setup();
        opened.add(screen);
        return screen;
    }

    /** Home's news tab on its TV column's page, which lists the column's channels. */
    private static HomeActivity homeOnTvPage() {
        return homeOnPage(3, 2).get();
    }

    /** Home's news tab, once it has its pages, on the page at index page. */
    private static ActivityController<HomeActivity> homeOnPage(int count, int page) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(controller);
        ViewPager pages = controller.get().findViewById(R.id.news_viewpager);
        Waits.until(() -> pages.getAdapter().getCount() == count);
        pages.setCurrentItem(page);
        return controller;
    }

    private static TvCastListAdapter channels(Activity host) {
        Waits.until(() -> host.findViewById(R.id.listView) != null);
        ListView list = host.findViewById(R.id.listView);
        return (TvCastListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static TvCastDetailsFragment channel(TvCastDetailsActivity activity, int columnId) {
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("" + columnId) != null
                && ((TvCastParentFragment) activity.getSupportFragmentManager().findFragmentByTag("" + columnId)).detailsFragment != null);
        return ((TvCastParentFragment) activity.getSupportFragmentManager().findFragmentByTag("" + columnId)).detailsFragment;
    }

    private static TvcastSavListFragment day(TvCastDetailsFragment channel, int page) {
        ViewPager days = channel.getView().findViewById(R.id.viewpager);
        Waits.until(() -> days.getAdapter() != null
                && ((TvcastSavListFragment) ((FragmentStatePagerAdapter) days.getAdapter()).getItem(page)).getAdapter() != null);
        return (TvcastSavListFragment) ((FragmentStatePagerAdapter) days.getAdapter()).getItem(page);
    }

    @Test
    public void tvColumnListsItsChannels() {
        HomeActivity home = homeOnTvPage();
        TvCastListAdapter channels = channels(home);

        assertEquals(2, channels.getCount());
        assertEquals("电视频道", ((ColumnClassifyResponse.ColumnsBean) channels.getItem(0)).getColumnName());
        View row = channels.getView(0, null, null);
        assertEquals(2, ((ViewPager) row.findViewById(R.id.tvcast_viewpager)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.three_recyclerview)).getAdapter().getItemCount());

        ViewPager pages = home.findViewById(R.id.news_viewpager);
        pages.setCurrentItem(0);
        pages.setCurrentItem(2);
        assertEquals(2, channels(home).getCount());
    }

    /** The hidden channel 1210 comes before 1212 in the data; leaving the channel's screen ends it without a crash. */
    @Test
    public void tappingAChannelPlaysItsLiveAddress() {
        HomeActivity home = homeOnTvPage();
        ViewPager posters = channels(home).getView(0, null, null).findViewById(R.id.tvcast_viewpager);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((View) posters.getAdapter().instantiateItem(posters, 1)).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        ActivityController<TvCastDetailsActivity> screen = Robolectric.buildActivity(TvCastDetailsActivity.class, started).setup();
        TvCastDetailsFragment channel = channel(screen.get(), 1212);
        Waits.until(() -> channel.getVodPlayerView().getPlayerState() == 3);
        assertTrue(server.played.contains("/media/1212/live.m3u8"));
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
    }

    @Test
    public void threeDaysComeFromTheirDatesAndTheOnAirProgrammeMovesOn() {
        TvCastDetailsFragment channel = channel(open(Robolectric.buildActivity(Activity.class).setup().get(), 1211).get(), 1211);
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
        int onAir = -1;
        for (int i = 0; i < programmes.getCount(); i++) {
            if (!start(programmes, i).isAfter(LocalDateTime.now())) {
                onAir = i;
            }
        }
        assertEquals(onAir, programmes.getCurrentPosition());
        assertEquals(-1, day(channel, 1).getAdapter().getCurrentPosition());

        if (onAir + 1 < programmes.getCount()) {
            LocalTime next = start(programmes, onAir + 1).toLocalTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(today.millisUntil(next.getHour(), next.getMinute()) + 1000));
            assertEquals(onAir + 1, programmes.getCurrentPosition());
        }
    }

    private static LocalDateTime start(TvcastSavListAdapter programmes, int i) {
        return LocalDateTime.parse(((TvcastProgrammeBean.SvaListBean) programmes.getItem(i)).getStartTime().replace(' ', 'T'));
    }

    @Test
    public void pastProgrammePlaysItsReplay() {
        TvCastDetailsFragment channel = channel(open(Robolectric.buildActivity(Activity.class).setup().get(), 1211).get(), 1211);
        channel.getView().findViewById(R.id.btn_yesterday).performClick();
        TvcastSavListAdapter yesterday = day(channel, 1).getAdapter();
        String date = LocalDate.now().minusDays(1).toString();

        yesterday.getView(0, null, null).performClick();
        Waits.until(() -> server.played.contains("/media/1211/" + date + "/0000.m3u8"));
        yesterday.getView(5, null, null).performClick();
        Waits.until(() -> server.played.contains("/media/1211/" + date + "/1800.mp4"));
        Waits.until(() -> channel.getVodPlayerView().getPlayerState() == 3);
    }

    @Test
    public void backInLandscapeReturnsToPortrait() {
        ActivityController<TvCastDetailsActivity> controller = open(Robolectric.buildActivity(Activity.class).setup().get(), 1211);
        TvCastDetailsFragment channel = channel(controller.get(), 1211);
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(View.GONE, controller.get().findViewById(R.id.toorbar_back_lay).getVisibility());
        assertEquals(View.GONE, channel.getView().findViewById(R.id.date_layout).getVisibility());

        controller.get().findViewById(R.id.img_left_navagation_back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
    }

    /** A channel shown as a Home page of its own is full screen in landscape; Back there returns to portrait, and Home stays. */
    @Test
    public void backInLandscapeOnHomeReturnsToPortrait() {
        JsonObject radio = null;
        for (JsonElement column : server.data.getAsJsonArray("columns")) {
            if (column.getAsJsonObject().get("columnId").getAsInt() == 1221) {
                radio = column.getAsJsonObject();
            }
        }
        radio.addProperty("parentId", 1);
        try {
            ActivityController<HomeActivity> controller = homeOnPage(4, 3); // the channel is the fourth page
            HomeActivity home = controller.get();
            TvCastParentFragment page = (TvCastParentFragment) home.getCurrentNewsViewPagerFragment()
                    .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.news_viewpager + ":1221");
            Waits.until(() -> page.detailsFragment != null && page.detailsFragment.getVodPlayerView() != null);
            RuntimeEnvironment.setQualifiers("+land");
            controller.configurationChange();
            assertEquals(View.GONE, home.findViewById(R.id.home_tab_view).getVisibility());

            home.onBackPressed();
            assertFalse(home.isFinishing());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        } finally {
            radio.addProperty("parentId", 122);
        }
    }
}
