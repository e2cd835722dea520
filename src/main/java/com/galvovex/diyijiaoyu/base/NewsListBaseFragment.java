package com.galvovex.diyijiaoyu.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvovex.diyijiaoyu.core.cache.CacheManager;

import butterknife.ButterKnife;

/**
 * A fragment that loads when it is first seen: getBundleExtras and initViewsAndEvents run when the view is made,
 * onFirstUserVisible the first time the user sees the page, then onUserVisible and onUserInvisible as
 * the page is shown and left.
 */
public abstract class NewsListBaseFragment extends Fragment {
    protected String logTag = getClass().getSimpleName();
    protected Context context;
    protected View rootView;
    protected CacheManager cache;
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
}
