/*
 * Column data reaches the pager through ColumnPresenter2: loadColumns asks for the sub-columns of
 * the home column, and the presenter answers through getSunColumnsX with JSON. That callback
 * caches the parsed response, refills the columns list with the unhidden columns and notifies the
 * pager, whose adapter builds each page from that list. A reload happens on every resume except
 * the one that follows an opened article. Selecting a page posts a PlayEvent on the EventBus. The
 * location bar's visibility always combines the caller's request with autoCheckLocation and
 * fullScreen, so setFullScreen and the lists' calls to setLocationViewVisible can arrive in any
 * order.
 */
package com.galvovex.diyijiaoyu.home.ui.newsFragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseFragment;
import com.galvovex.diyijiaoyu.bean.ColumnConverter;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.home.presenter.ColumnPresenter2;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.home.ui.LocationActivityK;
import com.galvovex.diyijiaoyu.home.view.ColumnView;
import com.galvovex.diyijiaoyu.tvcast.ui.TvCastParentFragment;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab: one page per shown top-level column of the server's column tree (under R.string.home_column_id).
 */
public class NewsViewPagerFragment extends BaseFragment implements ColumnView {
    /** Raised by the lists when they open an article: coming back from it keeps the pages as they were. */
    public static boolean isItemClicked;
    /** R.bool.isAutoCheckLocationColumn: the location bar shows, and the pages' lists hide it while scrolling down. */
    public boolean autoCheckLocation;
    /** While a page is full screen the location bar stays hidden, whatever the lists report. */
    private boolean fullScreen;
    /**
     * The pager adapter reads this list directly; it is cleared and refilled in place, so only a
     * notify is needed after a reload.
     */
    private final List<ColumnClassifyResponse.ColumnsBean> columns = new ArrayList<>();
    /**
     * Created on the first load, and detached in onDestroy only if a load ever created it.
     */
    private ColumnPresenter2 presenter;
    private ColumnPager viewPager;
    private View loadingView;
    private TextView errorView;
    private View locationView;
    private View tabStrip;

    @Override
    protected int getLayoutId() {
        return R.layout.news_viewpager_fragment;
    }

    @Override
    protected void initViews() {
        View root = getView();
        viewPager = (ColumnPager) root.findViewById(R.id.news_viewpager);
        loadingView = root.findViewById(R.id.news_loading);
        errorView = (TextView) root.findViewById(R.id.news_error);
        locationView = root.findViewById(R.id.news_location_view);
        tabStrip = root.findViewById(R.id.news_tab_strip);
        // The picker receives the home column id, "top_tab" as its origin and the saved pick, so
        // it opens with that entry marked.
        locationView.setOnClickListener(v -> startActivity(new Intent(mContext, LocationActivityK.class)
                .putExtra("cid", getString(R.string.home_column_id)).putExtra("clickFrom", "top_tab")
                .putExtra("selectID", savedPick())));
        // Read before the first setLocationViewVisible call, which checks it; when it is false,
        // the bar stays gone for the fragment's whole life.
        autoCheckLocation = getResources().getBoolean(R.bool.isAutoCheckLocationColumn);
        setLocationViewVisible(true);
        // FragmentPagerAdapter tags each page fragment by getItemId, so a column whose ID is
        // already attached keeps its fragment after a reload and getItem is not called again for
        // it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return page(columns.get(position), position);
            }

            @Override
            public long getItemId(int position) {
                return columns.get(position).getColumnID();
            }

            @Override
            public int getCount() {
                return columns.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columns.get(position).getColumnName();
            }
        });
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The event carries the column name, the news tab, the page index and false.
                EventBus.getDefault().post(new AppEvents.PlayEvent(columns.get(position).getColumnName(),
                        HomeActivity.NEWS_TAB, position, false));
            }
        });
        // Tapping the error text retries the whole column load.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadColumns();
            }
        });
    }

    @Override
    protected void onResumeLoad() {
        // The flag is consumed once: the resume that returns from an article skips the reload, and
        // the next resume loads again.
        if (isItemClicked) {
            isItemClicked = false;
        } else {
            loadColumns();
        }
    }

    private void loadColumns() {
        if (presenter == null) {
            presenter = new ColumnPresenter2(this);
        }
        presenter.loadSubColumns(getString(R.string.home_column_id));
    }

    /** A TV column's page is TvCastParentFragment, the others' NewsColumnRvListFragment. */
    private Fragment page(ColumnClassifyResponse.ColumnsBean column, int position) {
        Bundle args = new Bundle();
        args.putString("title", column.getColumnName());
        Fragment page;
        // TV pages get their own set of arguments (ID, parent name, a converted column and their
        // tab and page indexes); the others get the ColumnConverter column and the top count.
        if (ColumnNavigator.isTvColumn(column)) {
            args.putInt("thisAttID", column.getColumnID());
            args.putString("theParentColumnName", column.getColumnName());
            args.putSerializable("column", ColumnClassifyResponse.ColumnBean.ColumnBean2NewColumn(column));
            args.putInt("currentIndex", HomeActivity.NEWS_TAB);
            args.putInt("currentViewpagerIndex", position);
            args.putBoolean("isNewsViewPager", true);
            page = new TvCastParentFragment();
        } else {
            args.putSerializable("column", ColumnConverter.convert(column));
            args.putInt("TopCount", column.getTopCount());
            args.putBoolean("videoPlayer", true);
            page = new NewsColumnRvListFragment();
        }
        page.setArguments(args);
        return page;
    }

    @Override
    public void getSunColumnsX(String json) {
        ColumnClassifyResponse response = ColumnClassifyResponse.objectFromData(json);
        // A response that cannot be read, or one without a column list, leaves the current pages
        // as they are and only shows the error.
        if (response == null || response.getColumns() == null) {
            showError(getString(R.string.home_columns_error));
            return;
        }
        // The whole response, hidden columns included, is cached before the filtering below.
        CacheManager.get(mContext).put("localBean", response);
        columns.clear();
        for (ColumnClassifyResponse.ColumnsBean column : response.getColumns()) {
            // Only an isHide of 0 is shown; any other value drops the column.
            if (column.getIsHide() == 0) {
                columns.add(column);
            }
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // Pages keep their views: a TV page's player and channel fragments live in containers it numbers itself.
        viewPager.setOffscreenPageLimit(columns.size());
    }

    /** The picker's last pick (0 for none): a grid pick saves it as text, a tap on the located city as an Integer. */
    private int savedPick() {
        // The object form is tried first, and the text form only when that is null. Example: a
        // saved Integer 12 becomes "12" and then 12.
        Object saved = CacheManager.get(mContext).getAsObject("selectTabID");
        String pick = saved != null ? saved.toString() : CacheManager.get(mContext).getAsString("selectTabID");
        return pick == null ? 0 : Integer.parseInt(pick);
    }

    @Override
    public void showLoading() {
        // A new load hides any earlier error before the spinner shows.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        errorView.setText(R.string.home_columns_error);
        // The error shows only while no columns are held, so a failed reload keeps the existing
        // pages visible.
        errorView.setVisibility(columns.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetError() {
        errorView.setText(R.string.home_net_error);
        errorView.setVisibility(columns.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The index of the page now shown, which is also its position in columns.
     */
    public int getViewpagerIndex() {
        return viewPager.getCurrentItem();
    }

    /** Off while a page plays full screen, so a swipe does not leave it. */
    public void setPagingEnabled(boolean enabled) {
        viewPager.pagingEnabled = enabled;
    }

    /** A page plays full screen: the location bar and the column tabs hide and the pages stay put; all come back after. */
    public void setFullScreen(boolean fullScreen) {
        // Stored first, because setLocationViewVisible reads it; while it is true, that call hides
        // the bar whatever it is passed.
        this.fullScreen = fullScreen;
        setLocationViewVisible(!fullScreen);
        tabStrip.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        setPagingEnabled(!fullScreen);
    }

    public void setLocationViewVisible(boolean visible) {
        // Shown only when all three hold. Example: a list asking for the bar during full screen
        // still gets GONE.
        locationView.setVisibility(visible && autoCheckLocation && !fullScreen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /** The column pages; swiping between them can be switched off. */
    public static class ColumnPager extends ViewPager {
        /**
         * Set through setPagingEnabled; both touch overrides read it.
         */
        boolean pagingEnabled = true;

        public ColumnPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When paging is off this returns false without calling super, so the pager neither
            // takes touches from the page nor drags.
            return pagingEnabled && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return pagingEnabled && super.onTouchEvent(ev);
        }
    }
}
