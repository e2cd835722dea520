/*
 * Shows one day-group of a TV programme schedule in a pull-to-refresh list and passes row taps to
 * the parent details fragment for playback. readArguments picks the group at index from the column
 * list and seeds svaList, then initData creates the switch handler and the adapter. For today's
 * first group, a delayed message is queued for the next programme's start time. When it arrives,
 * the adapter's current position moves forward and the list scrolls toward the next row.
 * Pull-to-refresh and taps on the error layout reload the group through the presenter, which
 * answers through the view callbacks such as showSvaList and onDataRefresh.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.base.BaseFragment;
import com.galvovex.diyijiaoyu.tvcast.presenter.TvcastSavListPresenter;
import com.galvovex.diyijiaoyu.tvcast.adapter.TvcastSavListAdapter;
import com.galvovex.diyijiaoyu.tvcast.view.TvcastSavListView;
import com.galvovex.diyijiaoyu.tvcast.bean.TvcastProgrammeBean;
import com.galvovex.diyijiaoyu.util.DateUtils;
import com.galvovex.diyijiaoyu.util.DensityUtils;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.widget.ListViewOfNews;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 直播节目单列表
 */
public class TvcastSavListFragment extends BaseFragment implements TvcastSavListView,
        ListViewOfNews.OnRefreshListener {
    @Bind(R.id.sav_listview)
    ListViewOfNews sav_listview;
    @Bind(R.id.layout_error)
    LinearLayout layout_error;
    @Bind(R.id.view_error_tv)
    TypefaceTextView view_error_tv;
    @Bind(R.id.view_error_iv)
    ImageView view_error_iv;
    /**
     * Every column passed in the arguments; index picks the one shown here, and loadData reads
     * that column's file id.
     */
    private ArrayList<TvcastProgrammeBean> columns;
    private TvcastSavListPresenter presenter;
    //  获取主题配色
    private ThemeData theme = (ThemeData) ReaderApplication.applicationContext;
    private TvcastSavListAdapter adapter;
    /**
     * -1 means no group is chosen, so loadData only ends the refresh indicator; both loadData and
     * readArguments bounds-check it against columns.
     */
    private int index = -1;
    /**
     * The same list instance is handed to the adapter at construction, and showSvaList clears and
     * refills it in place instead of replacing it.
     */
    private ArrayList<TvcastProgrammeBean.SvaListBean> svaList = new ArrayList<>();
    /**
     * Set by applyTheme and passed to the adapter when setupListView builds it.
     */
    int accentColor;
    /**
     * Compared case-insensitively with "电视" to choose which poster goes to playback.
     */
    private String columnStyle;
    /**
     * Together with index 0, marks the group holding the programme now airing; only that group
     * auto-scrolls and schedules switches.
     */
    private boolean isToday;
    private String parentPosterBg;
    private String parentHomeBg;
    /**
     * Stream played when the tapped row is the living position, instead of the row's own address.
     */
    private String todayLivingUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.tvcast_sav_fragment;
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        createHandler();
        setupListView();

    }

    /**
     * themeGray 1 forces grey and 0 uses the parsed themeColor; any other value falls back to
     * R.color.theme_color. The loading colour below is the same colour.
     */
    protected void applyTheme() {
        if (theme.themeGray == 1) {
            accentColor = getResources().getColor(R.color.one_key_grey);
        } else if (theme.themeGray == 0) {
            accentColor = Color.parseColor(theme.themeColor);
        } else {
            accentColor = getResources().getColor(R.color.theme_color);
        }
        if (theme.themeGray == 1) {
            sav_listview.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        } else {
            sav_listview.setLoadingColor(accentColor);
        }
        // The error image is set to 200dp square and the message gets text size 14 and a 5dp top
        // margin, with dp converted to pixels by DensityUtils for the screen.
        ViewGroup.LayoutParams errorLayoutParam = view_error_iv.getLayoutParams();
        errorLayoutParam.width = DensityUtils.dp2px(mContext, 200);
        errorLayoutParam.height = DensityUtils.dp2px(mContext, 200);
        view_error_iv.setLayoutParams(errorLayoutParam);
        view_error_tv.setTextSize(14);
        LinearLayout.LayoutParams errortvLayoutParam = (LinearLayout.LayoutParams) view_error_tv.getLayoutParams();
        errortvLayoutParam.setMargins(0, DensityUtils.dp2px(mContext, 5), 0, 0);
        view_error_tv.setLayoutParams(errortvLayoutParam);
    }

    public TvcastSavListAdapter getAdapter() {
        return adapter;
    }

    private void setupListView() {
        // Only today's first group holds the airing programme, so only its adapter gets this flag.
        boolean isCurrentPlayingGroup = index == 0 && isToday;
        adapter = new TvcastSavListAdapter(mContext, TvcastSavListFragment.this, svaList, accentColor, isCurrentPlayingGroup);
        sav_listview.setAdapter(adapter);
        sav_listview.setRefreshable(true);
        sav_listview.setOnRefreshListener(this);
        // With no seeded rows, the list is hidden and the error layout shows the no-data text;
        // tapping that layout is then the way to reload.
        if (svaList.size() <= 0) {
            showError(mContext.getResources().getString(R.string.no_program_data_content));
        } else {
            layout_error.setVisibility(View.GONE);
            sav_listview.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClickListener(new TvcastSavListAdapter.OnSvaItemClickListener() {


            @Override
            public void onItemClick(int position, boolean isLivingPosition, TvcastProgrammeBean.SvaListBean svaListBean) {
                // Nothing happens unless the parent is a TvCastDetailsFragment. The address is
                // todayLivingUrl for the living row, the publish url for type 2, and otherwise the
                // sva address. Only the "电视" style uses the row's own poster for non-living rows;
                // other styles always pass the parent poster.
                if (getParentFragment() instanceof TvCastDetailsFragment) {
                    ((TvCastDetailsFragment) getParentFragment()).setCurrentProgramme(position);
                    if (columnStyle.equalsIgnoreCase("电视")) {
                        ((TvCastDetailsFragment) getParentFragment()).playVideo(isLivingPosition ? todayLivingUrl :
                                        svaListBean.getType() == 2 ?
                                                svaListBean.getPublishUrl() :
                                                svaListBean.getSvaAddress(),
                                isLivingPosition ?
                                        parentPosterBg : svaListBean.getPoster()
                                ,
                                parentHomeBg, svaListBean.getTitle(), isLivingPosition);
                    } else {
                        ((TvCastDetailsFragment) getParentFragment()).playVideo(isLivingPosition ? todayLivingUrl :
                                        svaListBean.getType() == 2 ?
                                                svaListBean.getPublishUrl() :
                                                svaListBean.getSvaAddress(),
                                parentPosterBg,
                                parentHomeBg, svaListBean.getTitle(), isLivingPosition);
                    }
                }
            }
        });
        sav_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll callback, but the canAutoScroll gate lets only the first
                // call scroll until the gate is re-armed.
                scrollToNextItem();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When today's first group becomes visible, the gate is re-armed from the adapter and the
        // list scrolls on; any group that becomes visible clears its selection with -1.
        if (isToday && index == 0) {
            //当前正在播放的组
            if (isVisibleToUser) {
                if (adapter != null)
                    canAutoScroll = adapter.canScrollNext();
                scrollToNextItem();
            }
        }
        if (isVisibleToUser && adapter != null) {
            adapter.setSelectedPosition(-1);
        }
    }

    /**
     * One-shot gate: scrollToNextItem clears it after scrolling, and showSvaList,
     * setUserVisibleHint and the switch handler re-arm it from adapter.canScrollNext().
     */
    private boolean canAutoScroll = true;

    /**
     * 如果可以滚动则滚动到下一条节目单
     */
    private void scrollToNextItem() {
        // A last visible position of at least 0 means rows are laid out. With 5 items, current
        // position 4 scrolls to position 5, and current position 5 returns without scrolling.
        if (sav_listview.getLastVisiblePosition() >= 0 && isToday && index == 0) {
            //当前正在播放的组
            if (adapter != null && canAutoScroll) {
                if (adapter.getCurrentPosition() + 1 > svaList.size()) return;

                canAutoScroll = false;
                sav_listview.smoothScrollToPosition(adapter.getCurrentPosition() + 1);
            }
        }

    }

    /**
     * Start time of the pending switch; a message whose payload differs from this is ignored, so
     * only the most recently scheduled switch acts.
     */
    private String scheduledTimeSpec = "";
    public boolean scheduled = false;
    private SwitchHandler switchHandler = null;

    private void createHandler() {
        switchHandler = new SwitchHandler(mActivity);
    }

    public void scheduleSwitch(String timeSpec) {
        // Expects "hour:minute". With the time now 14:30:00.000, "15:00" gives a diff of 1,800,000
        // ms. A time already past gives a negative diff and returns early, and the same spec
        // already scheduled returns, so repeated calls queue no duplicate. Parts that are not
        // numbers make Integer.valueOf throw NumberFormatException.
        if (StringUtils.isEmpty(timeSpec)) return;
        String hm[] = timeSpec.split(":");
        if (hm.length < 0) return;
        if (switchHandler == null) return;
        int hour = Integer.valueOf(hm[0]);
        int minute = Integer.valueOf(hm[1]);
        Long diff = millisUntil(hour, minute);
        if (diff < 100) return;
        //定时器中单的时间 和 当前的时间一致，不会更新
        if (scheduledTimeSpec.equalsIgnoreCase(timeSpec)) return;
        AppLogger.log("tvcast", "距离下一个节目单的时间差：" + diff);
        scheduledTimeSpec = timeSpec;
        Message message = switchHandler.obtainMessage(HANDLER_SEND_TAG, scheduledTimeSpec);
        switchHandler.sendMessageDelayed(message, diff);
        scheduled = true;
    }

    /**
     * Marks that onResume should reschedule through scheduleNextSwitch and clears scheduled; this
     * is done only while a handler exists.
     */
    public void cancelSwitch() {
        if (switchHandler != null) {
            switchPendingOnResume = true;
            scheduled = false;
        }
    }

    public Long millisUntil(int hour, int minute) {
        // Builds today's date at the given hour and minute with seconds and millis zeroed, so the
        // difference is negative once that time has passed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        //与当前毫秒数做差
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() - System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued switch messages before dropping the handler keeps a switch from running
        // after the fragment is destroyed.
        if (switchHandler != null) {
            switchHandler.removeMessages(HANDLER_SEND_TAG);
            switchHandler = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        cancelSwitch();
    }

    private boolean switchPendingOnResume = false;

    @Override
    public void onResume() {
        super.onResume();
        // Reschedules once per pause; the flag is reset first so a later resume without a pause
        // does nothing.
        if (switchPendingOnResume) {
            switchPendingOnResume = false;
            scheduleNextSwitch();
        }
    }

    public void scheduleNextSwitch() {
        if (switchHandler == null) return;
        // With 5 items and current position 3, this schedules the start of item 4; at position 4
        // it returns because the last item has no successor.
        if (!isToday || index != 0 || svaList == null || adapter == null) return;
        int currentPosition = adapter.getCurrentPosition();
        if (currentPosition + 1 > svaList.size() - 1) return;
        scheduleSwitch(DateUtils.getHourMinute(svaList.get(currentPosition + 1).getStartTime()));
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    /**
     * listview下拉刷新
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * 加载数据
     */
    protected void loadData() {
        // For example, with 3 columns an index of 3 is out of range, so only the refresh indicator
        // is ended.
        if (index < 0 || index > columns.size() - 1) {
            sav_listview.onRefreshComplete();
            return;
        }
        TvcastProgrammeBean tvcastProgrammeBean = columns.get(index);
        if (presenter == null)
            presenter = new TvcastSavListPresenter(mContext, this, 0);
        presenter.loadSvaList(tvcastProgrammeBean.getFileId());
    }

    @Override
    public void showProgrammes(ArrayList<TvcastProgrammeBean> programmes) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showSvaList(List<TvcastProgrammeBean.SvaListBean> svaList) {
        // An empty result keeps the current visibility, but the list is still cleared and refilled
        // and the refresh indicator stops.
        if (svaList.size() > 0) {
            layout_error.setVisibility(View.GONE);
            sav_listview.setVisibility(View.VISIBLE);
        }
        sav_listview.onRefreshComplete();
        this.svaList.clear();
        this.svaList.addAll(svaList);
        adapter.setSvaList(svaList);
        if (adapter != null)
            canAutoScroll = adapter.canScrollNext();
    }

    @Override
    public void onDataRefresh() {
        sav_listview.onRefreshComplete();
        // The list is replaced by the no-data message after the refresh indicator ends.
        showError(mContext.getResources().getString(R.string.no_program_data_content));
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Any key that is missing keeps its default: index -1, isToday false, and null for the
        // strings.
        if (arguments.containsKey("column")) {
            columns = arguments.getParcelableArrayList("column");
        }
        if (columns == null)
            columns = new ArrayList<>();
        if (arguments.containsKey("index"))
            index = arguments.getInt("index", -1);
        if (arguments.containsKey("column_style"))
            columnStyle = arguments.getString("column_style");
        if (arguments.containsKey("isToday"))
            isToday = arguments.getBoolean("isToday");
        if (arguments.containsKey("parent_homeposter_bg")) {
            parentPosterBg = arguments.getString("parent_homeposter_bg");
        }
        if (arguments.containsKey("parent_homg_bg")) {
            parentHomeBg = arguments.getString("parent_homg_bg");
        }
        if (arguments.containsKey("TodayParentLivingUrl")) {
            todayLivingUrl = arguments.getString("TodayParentLivingUrl");
        }
        // Seeds svaList from the chosen column, so the first display needs no load.
        if (columns != null && index != -1 && index <= columns.size() - 1) {
            svaList.addAll(columns.get(index).getSvaList());
        }
    }

    @Override
    public void showError(String errorMsg) {

        view_error_tv.setText(errorMsg);
        layout_error.setVisibility(View.VISIBLE);
        sav_listview.setVisibility(View.GONE);

    }

    private final static int HANDLER_SEND_TAG = 0x01;

    @OnClick(R.id.layout_error)
    public void onViewClicked() {
        loadData();
    }

    private class SwitchHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding the activity; messages are dropped
         * once the activity is collected or the fragment is detached.
         */
        WeakReference<Activity> activityRef = null;

        SwitchHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityRef.get();
            if (activity == null || isDetached())
                return;
            int what = msg.what;
            switch (what) {
                case HANDLER_SEND_TAG:
                    // On a match, the adapter is flagged as auto-scrolling, its current position
                    // moves up by one, the gate is re-armed and the list scrolls to the next row.
                    if (msg.obj.equals(scheduledTimeSpec)) {

                        AppLogger.log("tvcast", "切换节目单：HANDLER_SEND_TAG：" + scheduledTimeSpec + "===" + msg.toString());
                        adapter.setAutoScrolling(true);
                        adapter.setCurrentPosition(adapter.getCurrentPosition() + 1);
                        if (adapter != null)
                            canAutoScroll = adapter.canScrollNext();
                        scrollToNextItem();
                    } else {
                        AppLogger.log("tvcast", "HANDLER_SEND_TAG 不一致：" + scheduledTimeSpec);
                    }
                    break;
            }

        }
    }

}
