package com.galvovex.diyijiaoyu.subscribe.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;

/**
 * A followed column's page: its logo ("logourl") and name ("news_title", "columnFullName").
 */
public class SubDetailActivityK extends BaseActivity {
    private String title;
    private String fullName;
    private String logoUrl;

    @Override
    protected void loadArguments(Bundle extras) {
        title = extras.getString("news_title");
        fullName = extras.getString("columnFullName");
        logoUrl = extras.getString("logourl");
    }

    @Override
    protected String getActivityTitle() {
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_plain_screen;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.news_plain_text)).setText(fullName);
        Glide.with(this).load(logoUrl).placeholder(R.drawable.ic_topic_discuss_image11)
                .into((ImageView) findViewById(R.id.news_plain_image));
    }
}
