/*
 * Builds HomeActivity against the local NewsServer and checks its news tab. The ViewPager gets one
 * page per shown top-level column. A server outage shows an error view, and tapping it reloads. A
 * city picked in LocationActivityK makes its parent column's page list that city's articles.
 * home() keeps every controller it builds so closeHome() can destroy them all after each test, and
 * page() finds a page's fragment by the tag FragmentPagerAdapter gives it.
 */
package com.galvovex.diyijiaoyu.home.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsColumnRvListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Every HomeActivity controller a test built, kept so each one is destroyed after the test.
     */
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.ensureStarted();
    }

    /** The theme the splash screen reads from the server's config. */
    @Before
    public void setTheme() {
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
    }

    @Test
    public void newsTabShowsOnePagePerShownTopLevelColumn() {
        HomeActivity home = home();
        ViewPager pager = home.getCurrentNewsViewPagerFragment().getView().findViewById(R.id.news_viewpager);
        Waits.until(() -> pager.getAdapter().getCount() > 0);

        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Three pages: the first is column 10 and the third column 12, and the city test turns to
        // the middle one, column 11.
        assertEquals(3, pages.getCount());
        assertEquals("推荐", pages.getPageTitle(0));
        assertEquals("广播电视", pages.getPageTitle(2));
        assertEquals(10, ((Column) pages.getItem(0).getArguments().getSerializable("column")).getColumnId());
        assertEquals(12, pages.getItem(2).getArguments().getInt("thisAttID"));
        assertEquals(HomeActivity.NEWS_TAB, home.currentIndex);
    }

    @Test
    public void serverDownShowsErrorAndTapRetries() throws Exception {
        NewsServer.stop();
        HomeActivity home = home();
        View error = home.findViewById(R.id.news_error);
        Waits.until(() -> error.getVisibility() == View.VISIBLE);

        NewsServer.ensureStarted();
        // The server is back before the tap, so the reload the tap starts can succeed; a pager
        // that reaches three pages shows the full load ran again.
        error.performClick();
        ViewPager pager = home.findViewById(R.id.news_viewpager);
        Waits.until(() -> pager.getAdapter().getCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void pickedCityListsItsArticlesOnItsParentsPage() {
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.news_viewpager);
        Waits.until(() -> pager.getAdapter().getCount() == 3);
        home.findViewById(R.id.news_location_view).performClick();
        LocationActivityK picker = Robolectric.buildActivity(LocationActivityK.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.location_bottom_rv);
        Waits.until(() -> grid.getAdapter().getItemCount() == 5);
        // The grid's items arrive after setup(), so a measure and layout pass at 1080 by 1920 is
        // forced to give them view holders that can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick(); // 基础教育, under 教育

        // Turning to page 1 makes the pager create that page's fragment, which page() then looks
        // up.
        pager.setCurrentItem(1);
        NewsColumnRvListFragment education = page(home, 11);
        Waits.until(() -> !education.dataList.isEmpty() && "家长课堂报名开始".equals(education.dataList.get(0).get("title")));
        assertEquals(1, education.dataList.size());
        // Column 10's page still holds its 20 articles, so the pick changed only the page of the
        // picked city's parent.
        assertEquals(20, page(home, 10).dataList.size());
        home.findViewById(R.id.news_location_view).performClick();
        // Opening the picker again passes the picked column, 111, as selectID.
        assertEquals(111, shadowOf(home).getNextStartedActivity().getIntExtra("selectID", 0));
    }

    private HomeActivity home() {
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        return homes.get(homes.size() - 1).get();
    }

    /** Home closes after each test, so that its pages' late answers reach no later test. */
    @After
    public void closeHome() {
        homes.forEach(ActivityController::destroy);
    }

    /**
     * The tag carries the adapter's item id, which here is the column id (10, 11 or 12), not the
     * page position.
     */
    private static NewsColumnRvListFragment page(HomeActivity home, int columnId) {
        return (NewsColumnRvListFragment) home.getCurrentNewsViewPagerFragment().getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.news_viewpager + ":" + columnId);
    }
}
