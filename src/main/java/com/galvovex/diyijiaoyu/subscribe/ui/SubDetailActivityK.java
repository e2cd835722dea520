/*
 * Shows one column's articles in a ListView. loadArguments reads cid and the title from the
 * extras, and initViews builds an ArrayAdapter over titles. initData requests getArticles with
 * columnId set to cid and refills both lists on success. The adapter must exist before a success
 * callback, since onSuccess calls notifyDataSetChanged on it.
 */
package com.galvovex.diyijiaoyu.subscribe.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.common.MapHelper;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A followed column's page: the articles of the column "cid" from the server, under its name ("news_title");
 * a tap opens the article.
 */
public class SubDetailActivityK extends BaseActivity {
    /**
     * Holds the row maps from the reply, index-aligned with titles. The two lists are cleared and
     * refilled together on each success.
     */
    private final List<HashMap<String, String>> articles = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private String cid;
    private String title;
    private ArrayAdapter<String> adapter;

    @Override
    protected void loadArguments(Bundle extras) {
        cid = extras.getString("cid");
        title = extras.getString("news_title");
    }

    @Override
    protected String getActivityTitle() {
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sub_list_screen;
    }

    @Override
    protected void initViews() {
        ListView listView = findViewById(R.id.sub_list);
        // The adapter wraps the titles list itself, so refilling that list and calling
        // notifyDataSetChanged updates the screen without a new adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes articles directly, which works because the list shows titles in
                // the same order as articles.
                ColumnNavigator.openNewsDetail(mContext, articles.get(position), position);
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", cid);
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getArticles", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Clearing first makes a repeat load replace the rows instead of appending them; a
                // reply with an empty list leaves the screen empty.
                articles.clear();
                titles.clear();
                for (HashMap<String, String> row : MapHelper.toRows(JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("list"))) {
                    articles.add(row);
                    titles.add(row.get("title"));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the previous lists and screen stay as they were, and msg is only
                // shown as a toast.
                ToastUtils.show(mContext, msg);
            }
        });
    }
}
