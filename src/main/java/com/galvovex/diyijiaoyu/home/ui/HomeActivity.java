/*
 * Hosts the home screen's three tabs. Each tab's fragment is created the first time it is picked,
 * added once, and afterwards only hidden or shown, so the fragments keep their state. initData
 * registers on the EventBus and opens the news tab. Full-screen events then set isFull, which
 * onBackPressed checks first. Fragments drive the title text, the subscribe button and the bars'
 * visibility through the public setters.
 */
package com.galvovex.diyijiaoyu.home.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.newsdetail.LinkWebViewActivity;
import com.galvovex.diyijiaoyu.welcome.beans.ConfigResponse;
import com.galvovex.diyijiaoyu.welcome.ui.SplashActivity;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.subscribe.ui.SubscribeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home: the tab bar over the news columns, the subscription feed and the tip-off form. While a news page plays full
 * screen the bars are hidden, and Back leaves full screen instead of Home.
 */
public class HomeActivity extends BaseActivity {
    /**
     * The three tab constants index both TAB_IDS and tabs, so their values must match the position
     * of each id in TAB_IDS.
     */
    public static final int NEWS_TAB = 0;
    private static final int SUBSCRIBE_TAB = 1;
    private static final int BAOLIAO_TAB = 2;
    /**
     * The order here is the tab order: its length sets the size of tabs, and selectTab colours
     * labels by position.
     */
    private static final int[] TAB_IDS = {R.id.home_tab_news, R.id.home_tab_subscribe, R.id.home_tab_baoliao};

    /** The tab shown. */
    public int currentIndex = -1;
    /**
     * An entry stays null until its tab is first selected; after that it is never replaced.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private View tabView;
    private View titleBar;
    /**
     * Written only by changeFullFlag and read only by onBackPressed.
     */
    private boolean isFull;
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
        titleBar = findViewById(R.id.home_title_bar);
        titleView = (TextView) findViewById(R.id.home_title);
        subscribeView = findViewById(R.id.home_subscribe);
        // The title bar's subscribe button leads to the same fragment as the subscribe tab,
        // through selectTab.
        subscribeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(SUBSCRIBE_TAB);
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A copy of i made per pass, so each listener keeps its own tab index instead of the
            // loop's final value.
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
        // Registration is needed for changeFullFlag to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // currentIndex starts at -1, so this first call always goes through and creates the news
        // fragment before anything asks for it.
        selectTab(NEWS_TAB);
        // A tapped splash ad comes along (through Help too): its content opens over Home.
        ConfigResponse.AdvEntity ad = (ConfigResponse.AdvEntity) getIntent().getSerializableExtra("AdArticalContent");
        // The extra is absent on a normal launch, so the ad page opens only when the launching
        // intent carried one.
        if (ad != null) {
            startActivity(new Intent(this, LinkWebViewActivity.class).putExtra("url", ad.getContentUrl()));
        }
    }

    private void selectTab(int index) {
        // Tapping the tab already shown changes nothing and starts no transaction.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added here only once; later visits skip this branch and reach it through
        // show alone.
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.home_content, tabs[index]);
        }
        // Hides every other tab created so far and recolours every label: the theme colour for the
        // picked tab, dark grey for the rest.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null && i != index) {
                transaction.hide(tabs[i]);
            }
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? getResources().getColor(R.color.theme_color) : Color.DKGRAY);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved; the change may then be lost if the state is restored.
        transaction.show(tabs[index]).commitAllowingStateLoss();
        // Updated only after the commit has been requested, so the guard above compares against
        // the tab really chosen.
        currentIndex = index;
    }

    /**
     * Any index other than the news and tip-off tabs yields the subscription fragment.
     */
    private Fragment createTab(int index) {
        if (index == NEWS_TAB) {
            return new NewsViewPagerFragment();
        }
        if (index == BAOLIAO_TAB) {
            return new HomeBaoliaoFragment();
        }
        return new SubscribeFragment();
    }

    public NewsViewPagerFragment getCurrentNewsViewPagerFragment() {
        // Null if the news tab has never been created; initData creates it first.
        return (NewsViewPagerFragment) tabs[NEWS_TAB];
    }

    /**
     * Tells the news fragment the opposite flag: hiding the bars means full screen is on.
     */
    public void setTabViewVisible(boolean visible) {
        tabView.setVisibility(visible ? View.VISIBLE : View.GONE);
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        getCurrentNewsViewPagerFragment().setFullScreen(!visible);
    }

    /** A news page entered (618 "\u5168\u5c4f") or left full screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFullFlag(AppEvents event) {
        // Other event types are ignored. For type 618, isFull becomes true only when the message
        // equals that exact string; any other 618 message clears it.
        if (event.type == 618) {
            isFull = "\u5168\u5c4f".equals(event.message);
        }
    }

    @Override
    public void onBackPressed() {
        if (isFull) {
            // isFull is not changed here. It stays true until a later 618 event with a different
            // message clears it, so each Back press posts 619 again.
            EventBus.getDefault().post(new AppEvents(619, "\u9000\u51fa\u5168\u5c4f"));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A TV page is full screen in landscape: Back returns to portrait, as TvCastDetailsActivity's does.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Reached only when the screen is neither full screen nor in landscape.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep the destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /** Shows the way to the subscription feed in the title bar. */
    public void setIsShowSubScribe(boolean show) {
        // GONE also removes the button's space from the title bar.
        subscribeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** With one column shown on the news tab, the title bar names that column. */
    public void setIsShowNiceTab(boolean isOneColumnShown, boolean isNewsViewPager, String columnName) {
        // Both flags must be true to show the column name; for example (true, false, "X") still
        // shows the app name.
        titleView.setText(isOneColumnShown && isNewsViewPager ? columnName : getString(R.string.app_name));
    }
}
