/*
 * Tests LocationActivityK, the column picker opened with "cid" and "clickFrom" extras. It covers
 * its grid of columns taken from the server or from CacheManager, a pick that posts
 * RefreshColumnEvent and ColumnTitleEvent on EventBus, saves the choice and finishes, and the
 * header that shows the located city. The test registers itself on the default EventBus to catch
 * both events in fields. tearDown undoes what tests leave behind: slowed server paths, the host
 * page and its cached columns, sticky events and LocationUtil's city. The last test holds the
 * server's answers on locks so that a pick lands while a news page is still loading.
 */
package com.galvovex.diyijiaoyu.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsColumnRvListFragment;
import com.galvovex.diyijiaoyu.util.LocationUtil;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityKTest {
    /**
     * Set by the subscribers below, which run in EventBus's default mode on the posting thread, so
     * the fields are filled by the time performClick returns.
     */
    private AppEvents.RefreshColumnEvent refresh;
    private AppEvents.ColumnTitleEvent title;
    /** The activity a test shows a column's page in. */
    private ActivityController<AppCompatActivity> host;

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.ensureStarted();
    }

    @Before
    public void setUp() {
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
        // Registering lets onRefresh and onTitle receive what the activity posts during the test;
        // tearDown unregisters so a later test's events don't reach this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Entries in slow make the server hold a path's answers on the given lock; clearing them
        // lets later tests' requests through.
        NewsServer.ensureStarted().slow.clear();
        if (host != null) {
            host.destroy(); // its page leaves the event bus
            CacheManager.get(RuntimeEnvironment.getApplication()).remove("localBean"); // other tests' picks load the columns
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents(); // a pick waits for its page; no page here takes it
        // LocationUtil keeps the located city in a static field; resetting it to "" keeps one
        // test's city out of the next, and the located-city test waits for it to become non-empty.
        Field city = LocationUtil.class.getDeclaredField("locCityName");
        city.setAccessible(true);
        city.set(null, "");
    }

    /** The device's geocoder, answering every location with one city. */
    @Implements(Geocoder.class)
    public static class NingboGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("宁波市");
            return Collections.singletonList(address);
        }
    }

    @Subscribe
    public void onRefresh(AppEvents.RefreshColumnEvent event) {
        refresh = event;
    }

    @Subscribe
    public void onTitle(AppEvents.ColumnTitleEvent event) {
        title = event;
    }

    private LocationActivityK open(String clickFrom) {
        // cid "1" matches the root column, columnID 1, of the column data; clickFrom comes back as
        // the type in RefreshColumnEvent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivityK.class)
                .putExtra("cid", "1").putExtra("clickFrom", clickFrom);
        return Robolectric.buildActivity(LocationActivityK.class, intent).setup().get();
    }

    private RecyclerView grid(LocationActivityK activity) {
        RecyclerView grid = activity.findViewById(R.id.location_bottom_rv);
        // Waits for the first items, then forces a layout pass so that
        // findViewHolderForAdapterPosition has view holders to return.
        Waits.until(() -> grid.getAdapter().getItemCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static String text(RecyclerView grid, int position) {
        // Each cell's itemView is itself a TextView.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void gridShowsTheSubColumnsFromTheServer() {
        RecyclerView grid = grid(open("top_tab"));
        // 推荐 has no sub-columns, 教育 two news ones; 广播电视's are TV and radio, which the screen leaves out.
        assertEquals(5, grid.getAdapter().getItemCount());
        String[] names = {"推荐", "教育", "基础教育", "高等教育", "广播电视"};
        // Parent columns take 4 spans and their children 1 each.
        int[] spans = {4, 4, 1, 1, 4};
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(grid, i));
            assertEquals(spans[i], layout.getSpanSizeLookup().getSpanSize(i));
        }
    }

    private static void cacheCities() {
        // Stored under localTabBean: root column 1 with one parent, 城市 (20), and two children, 杭州
        // (21, 新闻) and 宁波 (22, 生活); opened from bottom_tab the grid lists them in that order, so
        // position 2 is 宁波.
        CacheManager.get(RuntimeEnvironment.getApplication()).put("localTabBean", ColumnClassifyResponse.objectFromData(
                "{\"column\":{\"columnID\":1,\"hasSubColumn\":1},\"columns\":[{\"columnID\":20,\"columnName\":\"城市\","
                        + "\"columns\":[{\"columnID\":21,\"columnName\":\"杭州\",\"columnStyle\":\"新闻\",\"imgUrl\":\"a.png\"},"
                        + "{\"columnID\":22,\"columnName\":\"宁波\",\"columnStyle\":\"生活\",\"imgUrl\":\"b.png\"}]}]}"));
    }

    @Test
    public void pickingACachedColumnPostsItAndCloses() {
        cacheCities();
        LocationActivityK activity = open("bottom_tab");
        RecyclerView grid = grid(activity);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("22", refresh.columnId);
        assertEquals("宁波", refresh.columnName);
        assertEquals("bottom_tab", refresh.type);
        assertEquals("生活", refresh.style);
        // ColumnTitleEvent carries the cid the activity was opened with, 1.
        assertEquals(1, title.cid);
        assertEquals("宁波", title.columnName);
        // A bottom_tab pick is saved as a string under selectBottomID; a top_tab pick goes under
        // selectTabID as an object.
        assertEquals("22", CacheManager.get(activity).getAsString("selectBottomID"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedLocationLeavesTheScreenWorking() {
        LocationActivityK activity = open("top_tab");
        // The activity asks for location permissions during setup(); the request is answered here
        // with both permissions denied.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // Five seconds of looper time let the tasks the activity posts after the denial run before
        // the header is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView city = activity.findViewById(R.id.location_top_tv1);
        assertEquals(activity.getString(R.string.map_no_location), city.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.location_top_pb).getVisibility());
        // Tapping the header tries again; without the permission there is still no city, and the grid stays.
        city.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("", city.getText().toString());
        assertEquals(5, grid(activity).getAdapter().getItemCount());
    }

    @Test
    @Config(shadows = NingboGeocoder.class)
    public void tappingTheLocatedCityPicksItsColumn() {
        // Granted before open(), so the activity can locate as soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        // The coordinates can be anything, since NingboGeocoder answers every location with 宁波市.
        fix.setLatitude(29.87);
        fix.setLongitude(121.55);
        shadowOf(manager).simulateLocation(fix);
        cacheCities();
        LocationActivityK activity = open("bottom_tab");
        // Waits until LocationUtil holds a city name, then idles five seconds so the header shows
        // it.
        Waits.until(() -> !LocationUtil.getLocCityName().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView city = activity.findViewById(R.id.location_top_tv1);
        assertEquals("宁波市", city.getText().toString());
        // The header reads 宁波市 while the picked column is 宁波 (22).
        city.performClick();
        assertEquals("22", refresh.columnId);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheLocatedCityPostsItsStyleAndSavesItsPick() throws Exception {
        Field city = LocationUtil.class.getDeclaredField("locCityName");
        city.setAccessible(true);
        // Setting the static city directly skips locating; the name is that of a column in the
        // server's list, 高等教育, whose id is 112.
        city.set(null, "高等教育");
        LocationActivityK activity = open("top_tab"); // no cached columns: they come from the server
        grid(activity);
        activity.findViewById(R.id.location_top_tv1).performClick();
        assertEquals("112", refresh.columnId);
        assertEquals("新闻", refresh.style);
        // A top_tab pick is saved as an object, so it is read back with getAsObject.
        assertEquals("112", String.valueOf(CacheManager.get(activity).getAsObject("selectTabID")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickWhileThePageStillLoadsShowsOnlyThePickedColumn() throws Exception {
        // The cached localBean gives 教育 (11) a single sub-column, 基础教育 (111); tearDown removes it
        // because host is set.
        CacheManager.get(RuntimeEnvironment.getApplication()).put("localBean", ColumnClassifyResponse.objectFromData(
                "{\"column\":{\"columnID\":1,\"hasSubColumn\":1},\"columns\":[{\"columnID\":11,\"columnName\":\"教育\","
                        + "\"columns\":[{\"columnID\":111,\"columnName\":\"基础教育\",\"columnStyle\":\"新闻\"}]}]}"));
        Column education = new Column();
        education.columnId = 11;
        education.hasSubColumn = 2;
        Bundle args = new Bundle();
        args.putSerializable("column", education);
        NewsColumnRvListFragment page = new NewsColumnRvListFragment();
        page.setArguments(args);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Object strip = new Object();
        Object articles = new Object();
        // Requests to these two paths wait on the given objects, so the locks taken below hold
        // both answers back.
        NewsServer.ensureStarted().slow.put("/api/getSubColumns", strip);
        NewsServer.ensureStarted().slow.put("/api/getArticles", articles);
        // Both locks are held from before the page starts loading until after the pick; leaving
        // the blocks releases them together.
        synchronized (articles) {
            synchronized (strip) { // 教育's first answers wait, and 基础教育's articles after the pick
                host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
                // Position 1 is 基础教育 because the grid is built from the cached localBean, where 教育
                // has one child.
                grid(open("top_tab")).findViewHolderForAdapterPosition(1).itemView.performClick(); // 基础教育
            }
        }
        // The list must end up with just the one article of the picked column, even though 教育's
        // own held answers are released at the same moment.
        Waits.until(() -> page.dataList.size() == 1);
        assertEquals("家长课堂报名开始", page.dataList.get(0).get("title"));
        assertEquals(1, page.adapter.getItemCount()); // no strip of 教育's sub-columns above it
    }
}
