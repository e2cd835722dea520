/*
 * Rows arrive through loadPage, which sends columnId and a page number to getArticles. On success
 * it appends the rows to the shared articles list, hands that list to the adapter and records the
 * page and the server's hasMore flag. The scroll listener calls loadPage for page + 1 when the
 * last row shows, so hasMore, loading and page decide whether a further request may start. After
 * each page, and on every resume, startTurning restarts the carousel and the marquee; onPause
 * stops only the marquee.
 */
package com.galvovex.diyijiaoyu.home.ui.newsFragments;

import android.os.Bundle;
import android.widget.AbsListView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.MapHelper;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.home.presenter.ColumnStripLoader;
import com.galvovex.diyijiaoyu.home.ui.adapter.NewsAdapter;
import com.galvovex.diyijiaoyu.widget.ListViewOfNews;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A column's articles (the "column" extra) in a list drawn by NewsAdapter, its first topCount articles in the
 * header carousel; the server's getArticles gives them a page at a time, the next page when the list reaches
 * its end. A column with sub-columns shows them in the list's column strip. The carousel and the quick-news marquee
 * turn while the screen is shown.
 */
public class NewsColumnListActivity extends BaseActivity {
    /**
     * The one list the adapter is given, both at construction and after every page; pages are only
     * ever appended to it, never replaced.
     */
    private final ArrayList<HashMap<String, String>> articles = new ArrayList<>();
    private Column column;
    private ListViewOfNews listView;
    private NewsAdapter adapter;
    /**
     * The last page that arrived, 0 until the first one does; the next request asks for page + 1.
     */
    private int page;
    private boolean hasMore = true;
    /**
     * True from the moment a request is sent until its success or failure, so the rapid onScroll
     * calls at the list's end start only one request.
     */
    private boolean loading;

    @Override
    protected void loadArguments(Bundle extras) {
        column = (Column) extras.getSerializable("column");
    }

    @Override
    protected String getActivityTitle() {
        return column.getColumnName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_column_list_activity;
    }

    @Override
    protected void initViews() {
        listView = (ListViewOfNews) findViewById(R.id.news_column_list);
        adapter = new NewsAdapter(this, articles, column.topCount, column);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 20 rows, the first visible at 15 and 5 visible gives 15 + 5 >= 20, so
                // page + 1 is requested. totalItemCount > 0 keeps an empty list from firing before
                // anything is loaded.
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage(page + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first page and the column strip are fetched independently, and either may arrive
        // first; the strip callback only swaps the adapter's columns and redraws.
        loadPage(1);
        ColumnStripLoader.load(column, columns -> {
            adapter.columns = columns;
            adapter.notifyDataSetChanged();
        });
    }

    private void loadPage(final int next) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("columnId", String.valueOf(column.getColumnId()));
        params.put("page", String.valueOf(next));
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getArticles", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Cleared on both outcomes; if it stayed true, no further page could ever be
                // requested.
                loading = false;
                JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
                articles.addAll(MapHelper.toRows(answer.getAsJsonArray("list")));
                // Advanced only on success, so after a failure the next scroll to the end asks for
                // the same page number again.
                page = next;
                // Once the server answers false, onScroll stops requesting pages.
                hasMore = answer.get("hasMore").getAsBoolean();
                // The adapter cuts its header count to the header articles it has, so it is set again before each split.
                adapter.setTopCount(column.topCount);
                adapter.setArticles(articles);
                adapter.notifyDataSetChanged();
                // Posted so that turning starts after the list has laid out the new rows and the
                // header they fill.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        startTurning();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                loading = false;
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void startTurning() {
        // The delay is refreshed before starting, both after each page and on resume.
        adapter.updateHeaderScrollDelay();
        adapter.startHeaderScroll();
        adapter.startQuickMarquee();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turning resumes whenever the screen comes back; arriving pages restart it again.
        startTurning();
    }

    @Override
    protected void onPause() {
        adapter.stopQuickMarquee();
        super.onPause();
    }
}
