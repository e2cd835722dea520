/*
 * Base fragment that inflates and binds its layout, then calls its setup hooks once the view
 * exists, passing them the arguments and saved state. The view binding is released in
 * onDestroyView. Only getLayoutId must be overridden; every other hook is empty by default.
 */
package com.galvovex.diyijiaoyu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;

import butterknife.ButterKnife;

/**
 * The app's fragments: inflates the layout, binds the views, then runs the hooks in order
 * readArguments, initViews, applyTheme, initListeners, initData; onResumeLoad runs on each resume.
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context and activity are kept from attach, so they are already set when onCreateView
        // and the hooks run.
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment with no arguments gets an empty Bundle, so readArguments never sees null.
        readArguments(getArguments() != null ? getArguments() : new Bundle());
        initViews();
        applyTheme();
        initListeners();
        // savedInstanceState is null on first creation and holds the saved state after a
        // recreation.
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, which comes after the view hooks above.
        onResumeLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here rather than in onDestroy drops the view references whenever the view is
        // destroyed while the fragment itself is kept.
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutId();

    /** The fragment's arguments; an empty Bundle when there are none. */
    protected void readArguments(Bundle arguments) {
    }

    protected void initViews() {
    }

    protected void applyTheme() {
    }

    protected void initListeners() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void onResumeLoad() {
    }

    protected void loadData() {
    }

    public Account getAccountInfo() {
        return ReaderApplication.getInstace().getAccountInfo();
    }
}
