package com.galvovex.diyijiaoyu.home.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.newsdetail.LinkWebViewActivity;
import com.galvovex.diyijiaoyu.welcome.beans.ConfigResponse;
import com.galvovex.diyijiaoyu.welcome.ui.SplashActivity;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.subscribe.ui.SubscribeFragment;

/**
 * Home: the tab bar over the news columns, the subscription feed and the tip-off form.
 */
public class HomeActivity extends BaseActivity {
    public static final int NEWS_TAB = 0;
    private static final int[] TAB_IDS = {R.id.home_tab_news, R.id.home_tab_subscribe, R.id.home_tab_baoliao};

    /** The tab shown. */
    public int currentIndex = -1;
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private View tabView;
    private TextView titleView;
    private View subscribeView;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        tabView = findViewById(R.id.home_tab_view);
        titleView = (TextView) findViewById(R.id.home_title);
        subscribeView = findViewById(R.id.home_subscribe);
        subscribeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
    }

    @Override
    protected void initData() {
        SplashActivity.finishSplashActivity();
        selectTab(NEWS_TAB);
        // A tapped splash ad comes along (through Help too): its content opens over Home.
        ConfigResponse.AdvEntity ad = (ConfigResponse.AdvEntity) getIntent().getSerializableExtra("AdArticalContent");
        if (ad != null) {
            startActivity(new Intent(this, LinkWebViewActivity.class).putExtra("url", ad.getContentUrl()));
        }
    }

    private void selectTab(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.home_content, tabs[index]);
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null && i != index) {
                transaction.hide(tabs[i]);
            }
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? getResources().getColor(R.color.theme_color) : Color.DKGRAY);
        }
        transaction.show(tabs[index]).commitAllowingStateLoss();
        currentIndex = index;
    }

    private Fragment createTab(int index) {
        if (index == NEWS_TAB) {
            return new NewsViewPagerFragment();
        }
        if (index == 2) {
            return new HomeBaoliaoFragment();
        }
        return new SubscribeFragment();
    }

    public NewsViewPagerFragment getCurrentNewsViewPagerFragment() {
        return (NewsViewPagerFragment) tabs[NEWS_TAB];
    }

    public void setTabViewVisible(boolean visible) {
        tabView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the way to the subscription feed in the title bar. */
    public void setIsShowSubScribe(boolean show) {
        subscribeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** With one column shown on the news tab, the title bar names that column. */
    public void setIsShowNiceTab(boolean isOneColumnShown, boolean isNewsViewPager, String columnName) {
        titleView.setText(isOneColumnShown && isNewsViewPager ? columnName : getString(R.string.app_name));
    }
}
