/*
 * Shows a theme-coloured list of the sub-columns of one TV column, reloaded from the server
 * through ColumnPresenter2. readArguments takes the column id and a starting column list from the
 * "column" argument. applyTheme picks the colour and builds the adapter over that list. Each
 * pull-to-refresh asks the presenter for the sub-columns, and getSunColumnsX replaces the
 * adapter's content with the ones not marked hidden. The loading and error methods only toggle
 * view visibility.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.base.BaseFragment;
import com.galvovex.diyijiaoyu.home.presenter.ColumnPresenter2;
import com.galvovex.diyijiaoyu.home.view.ColumnView;
import com.galvovex.diyijiaoyu.tvcast.adapter.TvCastListAdapter;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.galvovex.diyijiaoyu.widget.ListViewOfNews;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视二级栏目频道
 */
public class TvCastFragment extends BaseFragment implements ColumnView,
        ListViewOfNews.OnGetBottomListener, ListViewOfNews.OnRefreshListener {


    @Bind(R.id.listView)
    ListViewOfNews listView;
    @Bind(R.id.layout_error)
    LinearLayout layout_error;
    @Bind(R.id.avloadingprogressbar)
    AVLoadingIndicatorView avloadingprogressbar;
    @Bind(R.id.loading_layout)
    LinearLayout loading_layout;
    int themeColor;
    private TvCastListAdapter adapter;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private ColumnPresenter2 presenter;
    /**
     * -1 means no column argument was given; onRefresh then ends the refresh without sending a
     * request.
     */
    private int columnId = -1;
    private ColumnClassifyResponse columnClassifyResponse;
    /**
     * Starts empty so the adapter can be built without arguments; it is replaced by the argument
     * list and later by each response list.
     */
    private List<ColumnClassifyResponse.ColumnsBean> columns = new ArrayList<>();
    /**
     * Set when a request starts and cleared on each path through which getSunColumnsX ends.
     */
    private boolean isLoadingMore = false;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onResumeLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.tvcast_fragment_layout;
    }

    @Override
    public void showLoading() {
        loading_layout.setVisibility(View.VISIBLE);
        avloadingprogressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);

    }

    /**
     * Unlike showError, this leaves the error layout hidden.
     */
    @Override
    public void showNetError() {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void onGetBottom() {

    }

    /**
     * themeGray 1 uses the grey resource, 0 parses themeData.themeColor, and any other value uses
     * the theme colour resource. That one colour tints the list's loading indicator, the progress
     * bar and the adapter.
     */
    @Override
    protected void applyTheme() {
        if (themeData.themeGray == 1) {
            themeColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            themeColor = Color.parseColor(themeData.themeColor);
        } else {
            themeColor = getResources().getColor(R.color.theme_color);
        }
        listView.setLoadingColor(themeColor);
        avloadingprogressbar.setIndicatorColor(themeColor);

        setupListView();
    }

    private void setupListView() {
        // The adapter starts from the current columns list, so the list from the arguments is
        // shown before any refresh.
        adapter = new TvCastListAdapter(mContext,columns,themeColor,themeData.themeGray);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnGetBottomListener(this);
    }

    private void requestColumns(int columnId) {
        // Created on first use and reused afterwards; the id is sent as a decimal string.
        if (presenter == null) {
            presenter = new ColumnPresenter2(this);
        }

        presenter.loadSubColumns(columnId + "");
    }


    @Override
    public void onRefresh() {
        // Without a column id the refresh ends at once; otherwise getSunColumnsX ends it when the
        // reply arrives.
        if (columnId < 0) {
            isLoadingMore = false;
            listView.onRefreshComplete();
            return;
        } else {
            isLoadingMore = true;
        }

        requestColumns(columnId);
    }


    @Override
    protected void readArguments(Bundle b) {
        if (getArguments().containsKey("column")) {
            // The serialized response supplies both the column id and the starting list.
            columnClassifyResponse = (ColumnClassifyResponse) getArguments().getSerializable("column");
            columnId = columnClassifyResponse.getColumn().getColumnID();
            columns = columnClassifyResponse.getColumns();

        }

    }


    /**
     * A null or empty reply only ends the refresh and keeps the current list on screen.
     */
    @Override
    public void getSunColumnsX(String response) {

        if (response == null || response.equals("")) {
            isLoadingMore = false;
            listView.onRefreshComplete();
            return;
        }
        ColumnClassifyResponse columnInfo = ColumnClassifyResponse.objectFromData(response);
        // So does a reply that cannot be read or has no column list.
        if (columnInfo == null || columnInfo.getColumns() == null) {
            isLoadingMore = false;
            listView.onRefreshComplete();
            return;
        }
        // The response list replaces the field and is then filtered in place.
        columns = columnInfo.getColumns();
        // Cleared before adding, so the old entries do not remain next to the new ones.
        adapter.clearColumns();
        //循下环，去处隐藏栏目  0 不隐藏 1 隐藏
        for (int i = 0; i <columns.size(); i++) {
            if (columns.get(i).getIsHide()!= 0 ){
                // After remove(i) the next entry shifts into index i, so i-- makes the loop test
                // it; any nonzero flag counts as hidden. Example: flags [0,1,1,0] remove index 1,
                // then the former index 2, now at 1, is checked and removed as well, leaving
                // [0,0].
                columns.remove(i);
                i--;
            }
        }

        adapter.addColumns(columns);

        isLoadingMore = false;
        listView.onRefreshComplete();
    }

    @Override
    public void onDestroy() {
        // Detaches and drops the presenter; a later refresh would create a new one.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

    }

}
