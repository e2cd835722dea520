package com.galvovex.diyijiaoyu.home.presenter;

import android.content.Context;

import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.MapHelper;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.home.view.NewsListView;
import com.galvovex.diyijiaoyu.util.NetworkUtils;
import com.galvovex.diyijiaoyu.welcome.presenter.BasePresenter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads a column's articles from the server (getArticles, pages numbered from 1) a page at a time for a NewsListView;
 * with each first page, the column's sub-columns for its strip (getNewColumns).
 */
public class NewsListPresenter implements BasePresenter {
    private final Context context;
    private final NewsListView view;
    private final Column column;
    private final int firstPage;
    /** The rows the view shows, as this presenter handed them. */
    private final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
    private boolean hasMore = true;
    /** Set when the view has put another presenter in this one's place: this one's late answers are dropped. */
    public boolean replaced;

    /** startIndex: the index (from 0) of the page the list starts with. */
    public NewsListPresenter(Context context, NewsListView view, Column column, int startIndex) {
        this.context = context;
        this.view = view;
        this.column = column;
        this.firstPage = startIndex + 1;
    }

    @Override
    public void start() {
        load(firstPage, false, false);
    }

    /** Pull-to-refresh: the first page again. */
    public void refreshData() {
        load(firstPage, true, false);
    }

    /** The list from page pageFlag (the first page for 0), in place of what is shown. */
    public void loadNewData(int lastDocId, int offset, int pageFlag) {
        load(Math.max(firstPage, pageFlag), false, false);
    }

    /** Page pageFlag, as setHasMoretData gave it; at the end of the list an empty page. */
    public void loadNextData(int lastDocId, int offset, int pageFlag) {
        if (!hasMore) {
            view.getNextData(new ArrayList<HashMap<String, String>>());
            return;
        }
        load(pageFlag, false, true);
    }

    private void load(final int page, boolean refresh, final boolean more) {
        view.startLoadNetData(refresh, more);
        if (!more) {
            ColumnStripLoader.load(column, columns -> {
                if (!replaced) {
                    view.getNewColumns(columns);
                }
            });
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNetError();
            failed(more);
            return;
        }
        if (rows.isEmpty()) {
            view.showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", String.valueOf(column.getColumnId()));
        params.put("page", String.valueOf(page));
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getArticles", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (replaced) {
                    return;
                }
                view.hideLoading();
                JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
                ArrayList<HashMap<String, String>> articles = MapHelper.toRows(answer.getAsJsonArray("list"));
                hasMore = answer.get("hasMore").getAsBoolean();
                // The server pages by number, so there is no offset (-1) to hand back.
                view.setHasMoretData(hasMore, articles.isEmpty() ? 0 : Integer.parseInt(articles.get(articles.size() - 1).get("fileID")), -1, page + 1);
                if (more) {
                    rows.addAll(articles);
                    view.getNextData(articles);
                } else {
                    rows.clear();
                    rows.addAll(articles);
                    view.getNewData(articles);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (replaced) {
                    return;
                }
                view.hideLoading();
                view.showError(msg);
                failed(more);
            }
        });
    }

    /** A load failed: the view keeps what it shows (with nothing shown, its empty layout). */
    private void failed(boolean more) {
        if (more) {
            view.setLoadMoreState(false);
        } else {
            view.getNewData(new ArrayList<>(rows));
        }
    }
}
