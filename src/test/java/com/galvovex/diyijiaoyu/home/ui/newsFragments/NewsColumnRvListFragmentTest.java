package com.galvovex.diyijiaoyu.home.ui.newsFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.bean.Column;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsColumnRvListFragmentTest {

    @BeforeClass
    public static void startServer() throws IOException {
        NewsServer.ensureStarted();
    }

    /** The column's page as Home will show it, in a plain activity. */
    private NewsColumnRvListFragment open(int columnId) {
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Column column = new Column();
        column.columnId = columnId;
        column.setColumnName("推荐");
        Bundle args = new Bundle();
        args.putSerializable("column", column);
        NewsColumnRvListFragment fragment = new NewsColumnRvListFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The texts of the list's row at position (0 is its refresh header) as the list lays it out. */
    private static String shown(NewsColumnRvListFragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.news_column_fragment_rv);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return texts(list.findViewHolderForLayoutPosition(position).itemView);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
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
        assertEquals("研究生招生简章陆续发布|2024-09-22 09:00|2990阅读|", shown(fragment, 1));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.avloadingIndicatorView).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastAndRefreshStartsOver() {
        NewsColumnRvListFragment fragment = open(10);
        Waits.until(() -> fragment.dataList.size() == 20);

        fragment.onLoadMore();
        Waits.until(() -> fragment.dataList.size() > 20);
        assertEquals(22, fragment.dataList.size());
        assertTrue(shown(fragment, 22).startsWith("新学期开学准备就绪|"));

        fragment.onLoadMore();
        Waits.until(() -> shown(fragment, 23).contains("没有更多了"));
        assertEquals(22, fragment.dataList.size());

        fragment.onRefresh();
        Waits.until(() -> fragment.dataList.size() == 20);
        assertEquals("研究生招生简章陆续发布", fragment.dataList.get(0).get("title"));
    }

    @Test
    public void failedLoadShowsTheEmptyLayoutToRetry() {
        NewsColumnRvListFragment fragment = open(999);
        View empty = fragment.getView().findViewById(R.id.ll_empty);
        Waits.until(() -> empty.getVisibility() == View.VISIBLE);

        assertTrue(fragment.dataList.isEmpty());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.avloadingIndicatorView).getVisibility());
    }
}
