package com.galvovex.diyijiaoyu.home.ui;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.bean.Column;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.getCurrentNewsViewPagerFragment().getView().findViewById(R.id.news_viewpager);
        Waits.until(() -> pager.getAdapter().getCount() > 0);

        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View error = home.findViewById(R.id.news_error);
        Waits.until(() -> error.getVisibility() == View.VISIBLE);

        NewsServer.ensureStarted();
        error.performClick();
        ViewPager pager = home.findViewById(R.id.news_viewpager);
        Waits.until(() -> pager.getAdapter().getCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }
}
