/*
 * Shows a TV broadcast column: it asks a presenter for the column's sub-columns and, from the
 * reply, puts either a list fragment or a single details/player fragment into one of two child
 * containers. initViewsAndEvents picks the theme colour, registers on EventBus and calls
 * loadColumns with attId and the indexes read in getBundleExtras. The presenter answers through
 * showLoading, hideLoading, showError and getSunColumnsX. The detailsFragment reference is set
 * only when no visible sub-columns remain. It is shared by the hidden-changed, visibility-hint,
 * pause, event and destroy paths, which pause, resume or create its player.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.base.NewsListBaseFragment;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.home.presenter.ColumnPresenter2;
import com.galvovex.diyijiaoyu.home.view.ColumnView;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TvCastParentFragment extends NewsListBaseFragment implements ColumnView {

    @Bind(R.id.container_child_tvcast_list)
    FrameLayout container_child_tvcast_list;
    @Bind(R.id.container_child_tvcast_details)
    FrameLayout container_child_tvcast_details;

    @Bind(R.id.layout_error)
    LinearLayout layout_error;
    @Bind(R.id.loading_layout)
    LinearLayout loading_layout;
    @Bind(R.id.avloadingprogressbar)
    AVLoadingIndicatorView avloadingprogressbar;
    private ColumnPresenter2 presenter;
    boolean isOneColumnShown;
    private String parentColumnName;
    private int attId;
    private int currentViewpagerIndex;

    private FragmentManager childFragmentManager;
    private int currentIndex;
    int themeColor;
    /**
     * The application object is cast to ThemeData when the fragment is constructed, so the
     * application class must implement it.
     */
    private ThemeData theme = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Stays -1 unless the host is HomeActivity, so pausePlayer then matches only events whose
     * homeIndex is also -1.
     */
    private int homeTabIndex = -1;
    /**
     * Null until getSunColumnsX takes the no-sub-columns branch; every player call below checks it
     * first.
     */
    public TvCastDetailsFragment detailsFragment = null;
    private NewColumn column;
    private boolean isNewsViewPager;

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

    /**
     * Hides the loading views and shows the error layout; msg is not displayed.
     */
    @Override
    public void showError(String msg) {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the loading views; unlike showError it does not show the error layout.
     */
    @Override
    public void showNetError() {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
    }

    /**
     * Hiding runs onPause, which marks playback paused, and then pauses the player. Showing
     * resumes an existing player, or calls initPlayer when the details fragment has no player yet.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPause();
        }
        if (detailsFragment != null && detailsFragment.getVodPlayerView() != null) {
            if (hidden) {
                detailsFragment.getVodPlayerView().pause();
            } else {
                detailsFragment.getVodPlayerView().resume();
            }
        } else {
            if (detailsFragment != null && !hidden && detailsFragment.getVodPlayerView() == null) {
                detailsFragment.initPlayer();
            }
        }


    }

    /**
     * Becoming invisible pauses through onPause. Becoming visible only resumes a player that
     * already exists; unlike onHiddenChanged it never creates one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            onPause();
        } else {
            if (isVisibleToUser && detailsFragment != null && detailsFragment.getVodPlayerView() != null) {
                detailsFragment.getVodPlayerView().resume();
            }
        }


    }

    /**
     * updatePlayback(true) is the pause request; pausePlayer passes event.pause in the same
     * position.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (detailsFragment != null) {
            detailsFragment.updatePlayback(true);
        }
    }

    /**
     * Detaching the presenter keeps late replies from reaching this view. The details fragment's
     * onDestroy is called directly, and the isRegistered check keeps a second unregister from
     * happening.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (detailsFragment != null) {
            detailsFragment.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initViewsAndEvents() {

        EventBus.getDefault().register(this);
        if (getActivity() instanceof HomeActivity) {
            homeTabIndex = ((HomeActivity) getActivity()).currentIndex;
        }

        // themeGray 1 gives the grey colour and 0 parses theme.themeColor, which Color.parseColor
        // rejects with an exception if the text is malformed; any other value uses the default
        // theme colour.
        if (theme.themeGray == 1) {
            themeColor = getResources().getColor(R.color.one_key_grey);
        } else if (theme.themeGray == 0) {
            themeColor = Color.parseColor(theme.themeColor);
        } else {
            themeColor = getResources().getColor(R.color.theme_color);
        }

        // True only when the resource string is exactly "1".
        isOneColumnShown = context.getResources().getString(R.string.logo_toolbar_home_news_one_column_ishow).equals("1");

        avloadingprogressbar.setIndicatorColor(themeColor);

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setIsShowSubScribe(isNewsViewPager);
            ((HomeActivity) getActivity()).setIsShowNiceTab(isOneColumnShown, isNewsViewPager, parentColumnName);
        }
        // Must be stored before loadColumns, because the reply handler begins its transaction on
        // this manager.
        childFragmentManager = getChildFragmentManager();
        loadColumns(attId);
    }

    /**
     * Acts only on events for the fixed broadcast column name, and only when a details fragment
     * exists and this fragment sits directly under a NewsViewPagerFragment that has no parent. If
     * the event's home tab and pager indexes both match this page, the event's pause flag is
     * applied; otherwise the player is paused. With homeTabIndex 2 and currentViewpagerIndex 3,
     * the event (2, 3, pause=false) resumes playback, while (2, 1, any) pauses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pausePlayer(AppEvents.PlayEvent event) {
        if (event.columnName.equals("广播电视")) {
            if (detailsFragment != null && getParentFragment() != null && getParentFragment().getParentFragment() == null) {
                AppLogger.log("tvcast", "当前页面的parent fragment:" + getParentFragment().toString());
                if (getParentFragment() instanceof NewsViewPagerFragment) {
                    if (homeTabIndex == event.homeIndex && event.viewPagerIndex == currentViewpagerIndex) {
                        detailsFragment.updatePlayback(event.pause);
                    } else {
                        detailsFragment.updatePlayback(true);
                    }
                }


            }
        }
    }


    /**
     * Reuses the presenter if one exists; the id is sent as text, so 15 becomes "15". If thisAttID
     * was never supplied, attId is 0.
     */
    private void loadColumns(int attID) {
        if (presenter == null) {
            presenter = new ColumnPresenter2(this);
        }
        presenter.loadSubColumns("" + attID);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tvcast_parent_layout;
    }

    @Override
    protected void onFirstUserVisible() {

    }


    /**
     * Each field is set only when its key exists; otherwise it keeps its Java default (0, false or
     * null). parentColumnName falls back to column.columnName only when the key is present but
     * maps to null.
     */
    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        if (getArguments().containsKey("column")) {
            column = (NewColumn) getArguments().getSerializable("column");
            if (getArguments().containsKey("theParentColumnName")) {
                parentColumnName = getArguments().getString("theParentColumnName", column.columnName);
            }
        }
        if (getArguments().containsKey("thisAttID")) {
            attId = getArguments().getInt("thisAttID", -1);
        }
        if (getArguments().containsKey("currentIndex")) {
            currentIndex = getArguments().getInt("currentIndex", -1);
        }
        if (getArguments().containsKey("currentViewpagerIndex")) {
            currentViewpagerIndex = getArguments().getInt("currentViewpagerIndex", -1);
        }
        if (getArguments().containsKey("isNewsViewPager")) {
            isNewsViewPager = getArguments().getBoolean("isNewsViewPager");
        }
    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @OnClick({R.id.layout_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_error:
                break;
        }
    }

    /**
     * Empty or null data is ignored. Otherwise hidden sub-columns are removed, one child fragment
     * is added in a single transaction, and that transaction is committed.
     */
    @Override
    public void getSunColumnsX(String data) {
        if (data != null && !data.equals("")) {
            ColumnClassifyResponse columnList = ColumnClassifyResponse.objectFromData(data);
            if (columnList == null || columnList.getColumn() == null) return;

            // Drops every entry whose isHide is not 0. The i-- keeps the index on the element that
            // shifted into the removed slot: for [A(0), B(1), C(1), D(0)], B and then C are
            // removed at index 1, leaving [A, D].
            List<ColumnClassifyResponse.ColumnsBean> columns = columnList.getColumns();
            if(columns != null && columns.size() > 0) {
                for (int i = 0; i < columns.size(); i++) {
                    if(columns.get(i).getIsHide() != 0) {
                        columnList.getColumns().remove(i);
                        i--;
                    }
                }
            }

            // Begun before either branch. If neither branch adds a fragment, an empty transaction
            // is still committed below.
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            if (columnList != null && columnList.getColumn() != null && columnList.getColumns() != null && columnList.getColumns().size() > 0) {//如果有子栏目：加载列表
                TvCastFragment tvCastFragment = new TvCastFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", columnList);
                tvCastFragment.setArguments(bundle);
                // The container's id is replaced by the column id, so the container id and the
                // fragment tag agree; for column 42 they are 42 and "42".
                container_child_tvcast_list.setId(columnList.getColumn().getColumnID());
                if (tvCastFragment != null) {
                    if (!tvCastFragment.isAdded()) {
                        fragmentTransaction.add(container_child_tvcast_list.getId(), tvCastFragment, "" + columnList.getColumn().getColumnID());
                        if (getActivity() instanceof TvCastDetailsActivity) {
                            ((TvCastDetailsActivity) getActivity()).initTopView(false);
                        }
                        container_child_tvcast_list.setVisibility(View.VISIBLE);
                        container_child_tvcast_details.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else if (columnList != null && columnList.getColumn() != null && columnList.getColumns() != null && columnList.getColumns().size() <= 0) {//如果无子栏目：加载详情
                detailsFragment = new TvCastDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", columnList.getColumn());
                bundle.putInt("currentIndex", currentIndex);
                bundle.putInt("currentViewpagerIndex", currentViewpagerIndex);
                detailsFragment.setArguments(bundle);
                container_child_tvcast_details.setId(columnList.getColumn().getColumnID());
                if (detailsFragment != null) {
                    if (!detailsFragment.isAdded()) {
                        fragmentTransaction.add(container_child_tvcast_details.getId(), detailsFragment, "" + columnList.getColumn().getColumnID());
                        container_child_tvcast_list.setVisibility(View.GONE);
                        container_child_tvcast_details.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // The state-loss variant lets the commit go through after the host has saved its
            // state, at the cost of the change not being restored.
            fragmentTransaction.commitAllowingStateLoss();
            // Runs pending transactions at once only when a fragment tagged with the column id is
            // found and this fragment is not detached.
            if (childFragmentManager != null && !isDetached()) {
                if (null != childFragmentManager.findFragmentByTag("" + columnList.getColumn().getColumnID())) {
                    childFragmentManager.executePendingTransactions();
                }
            }
        }

    }
}
