package com.galvovex.diyijiaoyu.home.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseFragment;

/**
 * Stands for a page or tab whose screen is not in the app yet: shows the "title" argument.
 */
public class PlaceholderFragment extends BaseFragment {
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.home_placeholder_fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        title = arguments.getString("title");
    }

    @Override
    protected void initViews() {
        ((TextView) getView().findViewById(R.id.placeholder_title)).setText(title);
    }
}
