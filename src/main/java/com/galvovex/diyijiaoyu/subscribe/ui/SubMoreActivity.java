/*
 * Shows the visible sub-columns of the column passed in the "cid" extra as a plain name list and
 * opens a tapped column's page. loadArguments reads the id before initData sends it to the
 * getSubColumns request. The success callback refills two parallel lists, and the shared
 * ArrayAdapter is notified to redraw. A click looks the column up by its list position.
 */
package com.galvovex.diyijiaoyu.subscribe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * More columns to follow: the shown sub-columns of the column "cid", from the server. A tap opens the column's page,
 * SubDetailActivityK or NewSubDetailActivityK as R.integer.Subscribe_style says.
 */
public class SubMoreActivity extends BaseActivity {
    /**
     * The columns in the order they are shown. Index i here is the same row as index i in names,
     * which is how a click position is turned into a column.
     */
    private final List<ColumnClassifyResponse.ColumnsBean> columns = new ArrayList<>();
    /**
     * The backing list of the ArrayAdapter itself, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the list without a new adapter.
     */
    private final List<String> names = new ArrayList<>();
    private String cid;
    private ArrayAdapter<String> adapter;

    @Override
    protected void loadArguments(Bundle extras) {
        // This must be set before initData, because it becomes the columnId parameter of the
        // request.
        cid = extras.getString("cid");
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.sub_more_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sub_list_screen;
    }

    @Override
    protected void initViews() {
        ListView listView = findViewById(R.id.sub_list);
        // The adapter is built over names, not over a copy, so later changes to names reach the
        // screen.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes columns directly, which holds only while columns and names are
                // filled together, as onSuccess does.
                open(columns.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", cid);
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getSubColumns", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                ColumnClassifyResponse response = ColumnClassifyResponse.objectFromData(json);
                // Both lists are cleared together so that a reload keeps the position mapping
                // aligned and doesn't leave rows from an earlier answer.
                columns.clear();
                names.clear();
                for (ColumnClassifyResponse.ColumnsBean column : response.getColumns()) {
                    if (column.getIsHide() != 0) {
                        continue; // hidden columns are left out, as the feed's adapters leave them out
                    }
                    columns.add(column);
                    names.add(column.getColumnName());
                }
                // This one call redraws for the whole refill, after both lists are complete.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the lists are left as they were, so any earlier rows stay on screen.
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void open(ColumnClassifyResponse.ColumnBean column) {
        // A Subscribe_style resource value of 0 picks the older detail screen; any other value
        // picks the newer one.
        Intent intent = new Intent(mContext, getResources().getInteger(R.integer.Subscribe_style) == 0
                ? SubDetailActivityK.class : NewSubDetailActivityK.class);
        // The id is sent as a string, and the name fills both the title and full-name extras.
        intent.putExtra("cid", String.valueOf(column.getColumnID()));
        intent.putExtra("news_title", column.getColumnName());
        intent.putExtra("columnFullName", column.getColumnName());
        intent.putExtra("logourl", column.getImgUrl());
        startActivity(intent);
    }
}
