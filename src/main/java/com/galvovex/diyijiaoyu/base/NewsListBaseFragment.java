package com.galvovex.diyijiaoyu.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import butterknife.ButterKnife;

/**
 * A fragment that loads when it is first seen: getBundleExtras and initViewsAndEvents run when the view is made,
 * onFirstUserVisible the first time the user sees the page, then onUserVisible and onUserInvisible as
 * the page is shown and left. A page whose layout has the list (news_column_fragment_rv) and the empty layout
 * (ll_empty) gets their common handling here.
 */
public abstract class NewsListBaseFragment extends Fragment {
    protected String logTag = getClass().getSimpleName();
    protected Context context;
    protected View rootView;
    protected CacheManager cache;
    /** Loads show the page's loading indicator. */
    protected boolean loadingEnabled = true;
    /** A pull-to-refresh is running. */
    protected boolean isRefresh;
    /** The list can load a next page. */
    protected boolean isGetMore;
    /** A next page is loading. */
    protected boolean isLoadMore;
    /** The index (from 0) of the page the list starts with. */
    protected int currentIndex;
    private boolean viewReady;
    private boolean firstVisibleDone;
    private boolean visible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        cache = CacheManager.getInstance(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundleExtras(getArguments() != null ? getArguments() : new Bundle());
        initViewsAndEvents();
        XRecyclerView list = rootView.findViewById(R.id.news_column_fragment_rv);
        if (list != null) {
            list.setPullRefreshEnabled(isRefreshEnabled());
            list.setLoadingMoreEnabled(isLoadMoreEnabled());
        }
        viewReady = true;
        dispatchVisibility(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewReady) {
            dispatchVisibility(isVisibleToUser);
        }
    }

    private void dispatchVisibility(boolean isVisibleToUser) {
        if (isVisibleToUser && !firstVisibleDone) {
            firstVisibleDone = true;
            visible = true;
            onFirstUserVisible();
        } else if (isVisibleToUser && !visible) {
            visible = true;
            onUserVisible();
        } else if (!isVisibleToUser && visible) {
            visible = false;
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        ButterKnife.unbind(this);
    }

    protected abstract int getContentViewLayoutID();

    /** The fragment's arguments; an empty Bundle when there are none. */
    protected void getBundleExtras(Bundle extras) {
    }

    protected void initViewsAndEvents() {
    }

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /** A next page starts (true) or ends (false, which also ends the list's load-more footer). */
    public void setLoadMoreState(boolean loading) {
        isLoadMore = loading;
        XRecyclerView list = rootView.findViewById(R.id.news_column_fragment_rv);
        if (!loading && list != null) {
            list.loadMoreComplete();
        }
    }

    /** Shows the empty layout with its picture (0 keeps the layout's own) and message, topMarginDp from the top. */
    public void showEmptyLayout(int imageResId, String message, int topMarginDp) {
        View empty = rootView.findViewById(R.id.ll_empty);
        ((ViewGroup.MarginLayoutParams) empty.getLayoutParams()).topMargin = (int) (topMarginDp * getResources().getDisplayMetrics().density);
        if (imageResId != 0) {
            ((ImageView) rootView.findViewById(R.id.iv_empty)).setImageResource(imageResId);
        }
        ((TextView) rootView.findViewById(R.id.tv_empty)).setText(message);
        empty.setVisibility(View.VISIBLE);
        empty.requestLayout();
    }
}
