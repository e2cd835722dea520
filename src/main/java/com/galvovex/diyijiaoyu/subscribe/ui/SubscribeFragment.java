/*
 * Builds and refreshes the subscription feed. load() asks getSubArticles for the signed-in user's
 * rows and recommendations, then fills two shared lists that the SubAdapter reads. The first
 * successful answer creates the adapter, fixes the column and starts the column-strip load; later
 * answers only feed the existing adapter. EventBus follow events and the error view's tap both
 * call load() again. After each successful load and on resume, the header carousel is started.
 */
package com.galvovex.diyijiaoyu.subscribe.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseFragment;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.ColumnConverter;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.common.MapHelper;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.home.presenter.ColumnStripLoader;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;
import com.galvovex.diyijiaoyu.subscribe.adapter.SubAdapter;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The subscription feed (Home's second tab): the rows of the subscription column (R.string.subscribe_column_id)
 * for the signed-in user, from the server, in a list drawn by SubAdapter with the recommended columns, the column's
 * first topCount articles in the header carousel and its sub-columns in the column strip.
 * It loads again when a follow changes the user's columns. The carousel turns while the feed is shown.
 */
public class SubscribeFragment extends BaseFragment {
    /**
     * Feed rows handed to SubAdapter, refilled in place on each successful load.
     */
    private final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
    /**
     * Recommended columns, limited to those whose isHide value is "0". This list is shared with
     * the adapter as well.
     */
    private final ArrayList<HashMap<String, String>> recColumns = new ArrayList<>();
    private ListView listView;
    private TextView errorView;
    private SubAdapter adapter;
    /**
     * Set only on the first successful load. Later loads keep using this column and ignore the
     * column object in the answer.
     */
    private Column column;

    @Override
    protected int getLayoutId() {
        return R.layout.subscribe_fragment;
    }

    @Override
    protected void initViews() {
        listView = getView().findViewById(R.id.sub_feed_list);
        errorView = getView().findViewById(R.id.sub_feed_error);
    }

    @Override
    protected void initListeners() {
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        load();
    }

    @Subscribe
    public void onSubscribeEvent(AppEvents.SubscribeEvent event) {
        // Follow events that don't ask for a refresh are ignored.
        if (event.needRefresh) {
            load();
        }
    }

    private void load() {
        Account account = getAccountInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", getString(R.string.subscribe_column_id));
        // A signed-out user sends an empty uid rather than having the key left out.
        params.put("uid", account != null ? String.valueOf(account.getUid()) : "");
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getSubArticles", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
                rows.clear();
                // The answer's "list" array becomes the rows. The list is cleared first, so a
                // reload replaces the rows instead of adding to them.
                rows.addAll(MapHelper.toRows(answer.getAsJsonArray("list")));
                recColumns.clear();
                for (HashMap<String, String> rec : MapHelper.toRows(answer.getAsJsonArray("recColumns"))) {
                    // A recommendation with no isHide key, or with any value other than "0", is
                    // left out.
                    if ("0".equals(rec.get("isHide"))) { // hidden columns are offered nowhere, as the cards leave them out
                        recColumns.add(rec);
                    }
                }
                // A null adapter means this is the first success: the column, the adapter and the
                // strip are set up only once.
                if (adapter == null) {
                    column = ColumnConverter.convert(new Gson().fromJson(answer.get("column"), ColumnClassifyResponse.ColumnBean.class));
                    adapter = new SubAdapter(mActivity, rows, column.topCount, column.getColumnName(), recColumns, 1, false, column);
                    listView.setAdapter(adapter);
                    // The strip's columns arrive later through this callback, which stores them on
                    // the adapter and redraws it.
                    ColumnStripLoader.load(column, columns -> {
                        adapter.columns = columns;
                        adapter.notifyDataSetChanged();
                    });
                } else {
                    adapter.setTopCount(column.topCount); // the adapter cuts it to the header articles it has
                    adapter.setData(rows);
                    adapter.notifyDataSetChanged();
                }
                // Success always hides the error view, even after an earlier failure.
                errorView.setVisibility(View.GONE);
                // Posting the call delays the carousel start until the list has handled the new
                // adapter or data.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        startTurning();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // The error view is shown only while nothing has loaded. A failed reload over a
                // filled feed keeps the old rows and shows no error.
                errorView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void startTurning() {
        // The play delay is refreshed before scrolling starts, so each start uses the current
        // setting.
        adapter.updateHeaderPlayDelay();
        adapter.startHeaderScroll();
    }

    @Override
    protected void onResumeLoad() {
        // Before the first load there is no adapter, so there is no carousel to restart.
        if (adapter != null) {
            startTurning();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData. Without it the fragment would keep receiving
        // events after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
