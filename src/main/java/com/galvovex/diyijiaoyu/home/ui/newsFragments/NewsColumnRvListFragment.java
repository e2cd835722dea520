/*
 * Shows one column's news as a pull-to-refresh, load-more list and, in video mode, drives autoplay
 * of list videos, a full-screen landscape player and its touch gestures. A NewsListPresenter
 * created in initColumnData fetches pages and calls back getNewData, getNextData and
 * setHasMoretData, which fill dataList and create or rebind the RvNewsAdapter. Which row should
 * play is tracked in currentPlayIndex and scrollDirection: the scroll listener marks a
 * half-scrolled row, and on the next idle state picks the index and asks the adapter to play it.
 * Lifecycle and visibility callbacks pause, stop or resume playback. EventBus events change
 * autoplay, subscription and full-screen state, and orientation changes move the player view
 * between its row and the full-screen container.
 */
package com.galvovex.diyijiaoyu.home.ui.newsFragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.ViewLocationUtils;
import com.galvovex.diyijiaoyu.base.NewsListBaseFragment;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.bean.RecSubColumn;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.digital.utils.ClickGuard;
import com.galvovex.diyijiaoyu.home.presenter.NewsListPresenter;
import com.galvovex.diyijiaoyu.home.view.NewsListView;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.home.ui.adapter.RvNewsAdapter;
import com.galvovex.diyijiaoyu.util.NetworkUtils;
import com.galvovex.diyijiaoyu.videoPlayer.ui.VideoListFragmentActivity;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.galvovex.diyijiaoyu.welcome.presenter.BasePresenter;
import com.galvovex.diyijiaoyu.widget.BrightnessHelper;
import com.galvovex.diyijiaoyu.widget.MediaController;
import com.galvovex.diyijiaoyu.widget.ShowChangeLayout;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyu.widget.VideoGestureRelativeLayout;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

/**
 * 一般首页栏目的信息列表
 */
public class NewsColumnRvListFragment extends NewsListBaseFragment implements View.OnClickListener,
        View.OnTouchListener, NewsListView, RvNewsAdapter.OnItemActionListener, VideoGestureRelativeLayout.GestureListener,XRecyclerView.LoadingListener {

    /**
     * Message codes for handler. UPDATE_PROGRESS refreshes the full-screen progress views.
     * SHOW_CONTROLER and HIDE_CONTROLER show or hide bottom_progress_bar, which is the opposite of
     * the controller's own visibility.
     */
    private static final int UPDATE_PROGRESS = 1;
    private static final int SHOW_CONTROLER = 3;
    private static final int HIDE_CONTROLER = 4;
    /**
     * Bound by the generated ViewBinder. The other views declared below are looked up by hand in
     * initViewsAndEvents.
     */
    @Bind(R.id.rvlist_linearlayout)
    LinearLayout rvlist_linearlayout;
    XRecyclerView recyclerView;

    AVLoadingIndicatorView loadingIndicator;
    LinearLayout emptyLayout;
    TextView emptyText;
    ImageView emptyImage;

    /**
     * Built lazily in initAdapter when the first page arrives. refreshColumn sets it back to null,
     * so the next page builds a new one.
     */
    public RvNewsAdapter adapter = null;
    /**
     * column is read from the bundle and used without null checks elsewhere. childColumn is
     * optional and can be created or overwritten by refreshColumn.
     */
    public Column column = null,childColumn=null;

    private BasePresenter presenter;

    /**
     * Paging cursor from the presenter's last response. loadNextData passes lastDocId and
     * lastPageFlag back unchanged; a lastOffset of -1 means no offset was given, so the current
     * row count is sent instead.
     */
    private int lastDocId = 0;
    private int lastOffset = -1;
    private int lastPageFlag = 0;
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    public ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    /**
     * Filled by getNewColumns and handed to the adapter as columnList; it is the same instance, so
     * clearing one clears the other.
     */
    private ArrayList<NewColumn> newColumns = new ArrayList<>();

    /**
     * Application context cast to ThemeData. Supplies themeGray and themeColor for tinting the
     * loaders and the empty image.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;//主题


    /*是否设置了置顶栏目，默认没有*/
    private int topCount = -1;
    /**
     * Set from the videoPlayer extra. Only together with a topCount of exactly 0 does it select
     * the adapter constructor that takes the list view and this fragment.
     */
    private Boolean videoPlayerMode = false;
    private FrameLayout fullScreenContainer;
    private FrameLayout newsListFrame;
    private PLVideoTextureView videoView;
    private MediaController mediaController;
    private MediaController videoController;
    private TypefaceTextView videoTitleText;
    private ViewGroup videoParent;
    //声音按钮相关
    private ImageView voiceImage;
    private AudioManager audioManager;
    private boolean isMuted = false;
    private int savedVolume = 0; // 保存静音前的音量
    private ImageView exitFullScreenButton;
    /**
     * onScrolled sets it to 1 or 2 when a half-scrolled row is seen. The idle branch of the scroll
     * listener reads it and resets it to 0.
     */
    private int scrollDirection = 0;//0 应该播放当前位置，1 应该播放上一个，2 应该播放下一个
    /**
     * Gates the scroll listener. While false, neither onScrolled nor the idle handler changes the
     * playing row.
     */
    private boolean autoPlayEnabled = false;
    private boolean autoPlaySetting = true;//自动播放设置，适配器建好前收到的也保留
    private RecyclerView.OnScrollListener videoScrollListener;//initAdapter 加的滑动监听，只留一个
    /**
     * Holds a layout position, or -1 when none is recorded. The idle handler passes
     * currentPlayIndex - 1 to playAt; updatePlayback and onResume use it as stored.
     */
    public int currentPlayIndex = -1;
    public boolean userVisible = false;
    /**
     * Set in onPause and cleared in onResume, which then restarts playback.
     */
    public boolean paused = false;
    /**
     * Set by event type 640 and consumed in onResume once no video is playing.
     */
    public boolean pendingResume = false;//等待播放
    /**
     * True when the host is HomeActivity. When false, the host is cast to
     * VideoListFragmentActivity for tab visibility and the full flag.
     */
    private boolean isHomeActivity = false;
    /**
     * 判断视频是否播放完成
     */

    private boolean playbackCompleted = false;

    /**
     * Written only by updateProgress, from the player's duration.
     */
    private long videoDuration;

    @Bind(R.id.gesture_view)
    ShowChangeLayout gesture_view;
    @Bind(R.id.gesture_layout)
    VideoGestureRelativeLayout gesture_layout;
    @Bind(R.id.controller_current_time)
    TypefaceTextView controller_current_time;
    @Bind(R.id.controller_end_time)
    TypefaceTextView controller_end_time;
    @Bind(R.id.controller_progress_bar)
    SeekBar controller_progress_bar;
    @Bind(R.id.bottom_progress_bar)
    ProgressBar bottom_progress_bar;
    private AudioManager gestureAudioManager;
    private int maxVolume = 0;//最大音量
    /**
     * Stream volume at touch down. The volume gesture adds the drag, converted to steps, to this
     * value.
     */
    private int startVolume = 0;
    /**
     * onDown copies seekProgress into lastSeekProgress, so each gesture starts from the last known
     * seek value.
     */
    private int seekProgress = 0;//进度获取
    private int lastSeekProgress = 0;
    /**
     * Brightness at touch down on a 0..1 scale. The brightness gesture adds the drag fraction to
     * this value.
     */
    private float initialBrightness = 1;//最初的亮度
    /**
     * The host activity's window. Brightness is changed by writing windowLayoutParams back to it.
     */
    private Window window;//亮度控制窗口
    private WindowManager.LayoutParams windowLayoutParams;//亮度属性
    private BrightnessHelper brightnessHelper;//亮度控制类
    /**
     * Cleared the first time updatePlayback starts playback. Later visible calls no longer reset
     * the play position.
     */
    private boolean firstPlay = true;//视频是否在首次刷新后开始播放

    /**
     * Set through setAdapterListener. When it is null, updatePlayback does not remove the playing
     * video on hide.
     */
    public RvNewsAdapter.AdapterCallback adapterListener;

    @Override
    public void showError(String error) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showLoading() {
        // Shown only when the base class's loadingEnabled allows it. hideLoading has no such
        // check, so it needs loadingIndicator to be already found.
        if (loadingEnabled && loadingIndicator != null)
            loadingIndicator.setVisibility(View.VISIBLE);
        AppLogger.info("videolist","showLoading");
    }

    @Override
    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_column_rvlist_fragment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        AppLogger.info("videolist","getBundleExtras");
        // Required extra. onUserVisible, initAdapter, getNewData and the event handlers read
        // column without checking for null.
        column = (Column) bundle.getSerializable("column");
        if (bundle.containsKey("childColumn")) {
            childColumn = (Column) bundle.getSerializable("childColumn");
        }

        // topCount stays -1 unless the extra is present.
        if (bundle.containsKey("TopCount"))
            topCount = bundle.getInt("TopCount");
        if (bundle.containsKey("videoPlayer"))
            videoPlayerMode = bundle.getBoolean("videoPlayer");



    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.debug("videolist", "-" + "onHiddenChanged" + "-" + hidden);
        // Becoming shown again goes through setUserVisibleHint, so userVisible is updated the same
        // way as for a pager page. Hiding only stops the adapter's video.
        if (!hidden) {
            setUserVisibleHint(true);

        } else {
            //用户切换栏目的时候，装有视频栏目list的当前的fragment将会隐藏，在这里停止当前的视频
            if (adapter != null) adapter.stopVideo();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("videolist", "-onResume-=====" + getUserVisibleHint());

        // Both blocks need an adapter, a resumed fragment and the visible hint. paused is cleared
        // only here, so a pause that happened while hidden is acted on at the next visible resume.
        // Example: currentPlayIndex -1 restarts at row 0, and 4 restarts at 4.
        if (adapter != null &&
                isResumed() && getUserVisibleHint()) {

            if (paused) {
                paused = false;
                adapter.restartPlay(currentPlayIndex == -1 ? 0 : currentPlayIndex);//恢复播放记录的下标，没有记录时从第一个开始
            }
        }


        if (adapter != null && isResumed() && getUserVisibleHint()) {//从视频详情页返回时或者点击一个摇一摇视频push进入到本栏目，应挂起播放
            if (pendingResume && !adapter.isVideoPlaying()) {//当前播放器不存在播放记录时，可继续等待播放。如果遇到已经在播放的同学，则抛弃等待事件
                adapter.resumePendingPlay();
                pendingResume = false;
            }
        }

    }

    /**
     * The video is paused first and then stopped if the adapter still reports playback. Setting
     * paused lets onResume restart playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug("videolist", "-onPause-");
        paused = true;

        if (adapter != null) {
            adapter.pauseVideo();
            if (adapter.isVideoPlaying()) adapter.stopVideo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // userVisible mirrors the hint. updatePlayback and the type 620 pause branch of
        // exitFullVideo read it.
        super.setUserVisibleHint(isVisibleToUser);

        AppLogger.info("videolist", "-setUserVisibleHint-" + isVisibleToUser);
        userVisible = isVisibleToUser;
        updatePlayback();
    }
    /**
     * 视频播放逻辑控制:
     * 1、首次可见且有数据时，播放应优先播放的下标
     * 2、不可见时，移除正在播放的视频
     */
    private void updatePlayback() {
        // Example: visible, resumed, adapter present, 5 rows, firstPlay true and currentPlayIndex
        // -1. Row 0 is set to play, autoplay is enabled and the position is recorded. A second
        // visible call does nothing, because firstPlay is now false.
        if (userVisible &&
                isResumed() && adapter != null && dataList.size() > 0) {
            if(firstPlay) {
                firstPlay = false;
                //应优先播放的下标
                adapter.setPlayPosition(currentPlayIndex != -1 ? currentPlayIndex : 0);
                setAutoPlayEnabled(true);
                //记录当前被播放的position
                adapter.recordPlayPosition();
            }
        } else if (!userVisible && adapter != null && adapterListener != null) {
            //用户已切换至其他列表页，应移除正在播放的视频
            AppLogger.error("\u89c6\u9891\u5217\u8868","\u7528\u6237\u5207\u6362\u5217\u8868\u9875\u81f3\u4e0d\u53ef\u89c1\uff0c\u5e94\u79fb\u9664\u6b63\u5728\u64ad\u653e\u7684\u89c6\u9891");
            adapter.removePlayingVideo();
            setAutoPlayEnabled(false);
            adapter.pauseVideo();
        }
        AppLogger.info("videolist", "play");
    }


    @Override
    protected void onFirstUserVisible() {
        // Registration happens on first visibility only, so the subscriber methods, including
        // sticky events already posted, start receiving from here. onDestroy unregisters.
        EventBus.getDefault().register(this);
        AppLogger.debug(logTag, logTag + "-onFirstUserVisible-");
        AppLogger.info("videolist", "onFirstUserVisible");
    }

    /**
     * 当前页显示，一般是fragment切换时用户可见时
     */
    @Override
    protected void onUserVisible() {
        // Reads column without a null check, so getBundleExtras must have set it.
        AppLogger.debug(logTag, logTag + "-onUserVisible-" + column.getColumnName());
        AppLogger.info("test55","onUserVisible");

        if (adapter != null) {
            AppLogger.info("videolist", "onUserVisible");
            if (adapter != null) adapter.onVisible();
        }
    }

    @Override
    protected void onUserInvisible() {
        AppLogger.debug(logTag, logTag + "-onUserInvisible-");
        if (adapter != null) {
            // Tells the adapter the page went out of view; onUserVisible makes the matching
            // onVisible call.
            adapter.onInvisible();
        }
    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Inflates the layout here only when the base class has not already set rootView.
        if (rootView == null)
            rootView = LayoutInflater.from(context).inflate(R.layout.news_column_rvlist_fragment, null);
        // The list and the loaders are found first, because the theme tinting and initColumnData
        // below use them.
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.news_column_fragment_rv);
        newsListFrame = (FrameLayout) rootView.findViewById(R.id.fl_newslist_fragment);
        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.avloadingIndicatorView);
        //---空页面相关
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
        emptyImage = (ImageView) rootView.findViewById(R.id.iv_empty);
        recyclerView.setRefreshProgressStyle(22);//下拉刷新样式
        recyclerView.setLoadingMoreProgressStyle(22);//加载更多样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);//设置显示方式
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLoadingListener(this);//设置监听
        // Gray theme: a zero-saturation ColorMatrix turns the empty image grayscale, and both
        // loaders use a fixed grey. Otherwise both loaders take themeColor, which Color.parseColor
        // throws IllegalArgumentException on if it is not a valid color string.
        if (themeData.themeGray == 1) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
            emptyImage.setColorFilter(colorMatrixColorFilter);

            recyclerView.setLoadingColor(getResources().getColor(R.color.one_key_grey));
            loadingIndicator.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else {
            loadingIndicator.setIndicatorColor(Color.parseColor(themeData.themeColor));
            recyclerView.setLoadingColor(Color.parseColor(themeData.themeColor));

        }


        // Must follow the emptyLayout lookup, because it attaches a click listener to it. It also
        // starts the presenter, which can call back into the list views.
        initColumnData(); //初始化栏目数据
        // The container starts hidden; onLandscapeChanged moves the player into it and shows it.
        fullScreenContainer = (FrameLayout) rootView.findViewById(R.id.full_screen_group);
        fullScreenContainer.setVisibility(View.GONE);
        mediaController = (MediaController) rootView.findViewById(R.id.media_controller);
        videoTitleText = (TypefaceTextView) rootView.findViewById(R.id.newscolumn_videoTitle);
        voiceImage = (ImageView) rootView.findViewById(R.id.videoplayvoice);
        // Needs recyclerView, which was found above.
        initParentScrollListener();
        // The host type decides which activity's setTabViewVisible and changeFullFlag are called
        // later. A host of any other type leaves isHomeActivity false and is treated like
        // VideoListFragmentActivity.
        if (getActivity() instanceof HomeActivity) {
            AppLogger.info("\u5224\u65ad","\u5c5e\u4e8eMainactivity\uff0c");
            isHomeActivity = true;
        } else if (getActivity() instanceof VideoListFragmentActivity) {
            AppLogger.info("\u5224\u65ad","\u5c5e\u4e8eVideoListFragmentActivity\uff0c");

            isHomeActivity = false;
        }
        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.back_image_btn);

        // Both full-screen exit buttons route to onClick on this fragment.
        imageButton.setOnClickListener(this);
        exitFullScreenButton = (ImageView) rootView.findViewById(R.id.nofull_screen_image);
        exitFullScreenButton.setOnClickListener(this);
        AppLogger.info("videolist","initViewsAndEvents");
        // Runs last, because it uses mediaController found above and gesture_layout bound by
        // ButterKnife.
        initGesture();

    }

    /**
     * 列表滑动时通知父页面显示或隐藏定位栏目相关的视图
     */
    private void initParentScrollListener() {
        // Does nothing unless the resource flag and the parent NewsViewPagerFragment's
        // autoCheckLocation are both on.
        if(!getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) return;
        if (getParentFragment() != null && getParentFragment() instanceof NewsViewPagerFragment) {
            final NewsViewPagerFragment pagerFragment = (NewsViewPagerFragment) getParentFragment();
            if(!pagerFragment.autoCheckLocation) return;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Example: dy 12, moving further down the list, hides the location view;
                        // dy 0 or -12 shows it again.
                        if(dy>0){
                            pagerFragment.setLocationViewVisible(false);
                        }else{
                            pagerFragment.setLocationViewVisible(true);
                        }
                    }

                });



        }


    }


    /**
     * 设置手势监听
     */
    private void initGesture() {
        gesture_layout.setVideoGestureListener(this);
        mediaController.setOnTouchListener(this);
        // maxVolume is read once here and later divides the layout height in the volume gesture.
        gestureAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = gestureAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        brightnessHelper = new BrightnessHelper(context);//亮度调节设置
        window = getActivity().getWindow();
        windowLayoutParams = window.getAttributes();
        // Starting brightness from the window. onDown reads it again at every touch.
        initialBrightness = windowLayoutParams.screenBrightness;
        AppLogger.info("videolist","initGesture");
    }


    @Override
    public void startLoadNetData(boolean isShowHead, boolean isGetMore) {
        // isShowHead marks a refresh. Without network only a toast is shown; isGetMore is still
        // stored.
        isRefresh = isShowHead;
        if (isShowHead) {
            if (!NetworkUtils.isNetworkAvailable(context))
                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                        getResources().getString(R.string.network_error));

        }
        this.isGetMore = isGetMore;
        AppLogger.info("videolist","startLoadNetData====");
    }


    @Override
    public void getNewData(ArrayList<HashMap<String, String>> dataLists) {
        AppLogger.info("videolist","getNewData===="+ new Date(System.currentTimeMillis()).toString());
        // For a non-empty page, the size check runs before dataList is replaced, because
        // checkAddNewVideo compares the new page with the old row count.
        if (dataLists.size() > 0) {
            checkAddNewVideo(dataLists.size());
            isRefresh = false;//下拉刷新后，上拉刷新不会为空
            dataList.clear();
            dataList.addAll(dataLists);

            initAdapter();
            if (emptyLayout != null)
                emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.sub_detail_no_data);
            AppLogger.error("========","dataLists\u7684\u957f\u5ea6\uff1a"+dataLists.size());
            dataList.clear();
            dataList.addAll(dataLists);
            initAdapter();
        }

        //更新更新时间，用于下次打开该栏目时刷新判断
        cache.put("key_news_column_update_time_" + column.columnId, "" + System.currentTimeMillis());
        if (recyclerView != null) {
            AppLogger.error("zzz", "key_news_column_update_time_");
            // Ends the pull-to-refresh spinner in both branches.
            recyclerView.refreshComplete();
        }
        AppLogger.info("videolist","getNewData====");
    }

    /**
     * Called before dataList is replaced. With isRefresh set and, for example, 10 old rows against
     * 12 new ones, the adapter is told a new video was added. With 12 against 12, or outside a
     * refresh, nothing happens.
     */
    private void checkAddNewVideo(int newSize) {
        int count = dataList.size();
        if (isRefresh) {
            if (newSize > count) {//有新数据的时候才会做操作
                adapter.addNewVideo();
            }
        }
        AppLogger.info("videolist","checkAddNewVideo====");
    }

    @Override
    public void setHasMoretData(boolean isGetMore, int lastDocId, int lastOffset, int lastPageFlag) {
        AppLogger.debug(logTag, logTag + "-" + "setHasMoretData" + "-" + isGetMore + "," + lastDocId);
        // Stores the cursor for the next loadNextData call.
        this.isGetMore = isGetMore;
        this.lastDocId = lastDocId;
        this.lastOffset = lastOffset;
        this.lastPageFlag = lastPageFlag;
        AppLogger.info("videolist","setHasMoretData====");
    }

    @Override
    public void getNextData(ArrayList<HashMap<String, String>> data) {
        // Ends the load-more spinner first, in both branches. An empty page switches the list to
        // its no-more state.
        if (recyclerView != null)
            recyclerView.loadMoreComplete();

        if (data.size() > 0) {
            AppLogger.debug(logTag, logTag + "-" + "getNextData" + "-" + data.size());
            // Appends to the shared list, then rebinds the whole adapter through
            // updateAdapterView.
            dataList.addAll(data);
            updateAdapterView();
        } else {
            AppLogger.error("getNextData", "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            recyclerView.setNoMore(true);
        }
        AppLogger.info("videolist","getNextData====");
    }

    /**
     * Without network a toast is shown and the refresh ends; the presenter is not called.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        if (NetworkUtils.isNetworkAvailable(context)) {
            AppLogger.debug(logTag, logTag + "-" + "onMyRefresh" + "-");
            ((NewsListPresenter) presenter).refreshData();
        } else {
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                    getResources().getString(R.string.network_error));
            recyclerView.refreshComplete();
        }
        AppLogger.info("videolist","onRefresh====");
    }

    @Override
    public void onLoadMore() {
        // Load-more clears isRefresh, so checkAddNewVideo ignores a later refresh-style
        // comparison. Without network, setLoadMoreState(false) ends the spinner.
        isRefresh = false;
        isLoadMore = true;
        if (NetworkUtils.isNetworkAvailable(context)) {
            AppLogger.debug(logTag, logTag + "-" + "onLoadMore" + "-");
//            点击上拉加载更多时，
            loadNextData();
        } else {
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                    getResources().getString(R.string.network_error));
            setLoadMoreState(false);
        }
        AppLogger.info("videolist","onLoadMore====");
    }

    //第一次加载
    private void initAdapter() {
        // First data: when topCount is 0 in video mode, the video adapter is built with this
        // fragment as item-action listener. In any other case the plain list adapter is built.
        if (adapter == null) {
            if (topCount == 0 && videoPlayerMode) {
                adapter = new RvNewsAdapter(context, dataList, 0, column, "", videoPlayerMode, recyclerView, this);
                adapter.setOnItemActionListener(this);
            } else {
                adapter = new RvNewsAdapter(context, dataList, 0, column, "");
            }
            // autoPlaySetting may have arrived through the sticky type 630 event before the
            // adapter existed, so it is applied here.
            adapter.setAutoPlay(autoPlaySetting);
            adapter.currentColumnId = column.getColumnId();
            adapter.columnList = newColumns;
            // The list view is told the column id as a string, for example 12 becomes "12".
            recyclerView.setCurrentColumnID(String.valueOf(column.getColumnId()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.columnList = newColumns;
            adapter.setStartIndex(0);
            adapter.setData(dataList, "");
            adapter.notifyDataSetChanged();
        }

        // The listener added by the previous call is removed before a new one is added, so
        // repeated refreshes keep exactly one video scroll listener.
        recyclerView.removeOnScrollListener(videoScrollListener);
        recyclerView.addOnScrollListener(videoScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //检测到空闲状态时，要么上划隐去，要么下滑隐去，要么都不动：
                //1. 上滑到一半了，判断是否应该播放最终播放最后一个。
                //2. 下滑到一半了，判断是否应该播放第一个。
                //3. 判断完后，重置滑动方向
                if (newState == RecyclerView.SCROLL_STATE_IDLE && autoPlayEnabled) {
                    if (scrollDirection != 0) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        switch (scrollDirection) {
                            case 1:
                                updatePlayIndexAtTop(layoutManager);
                                break;
                            case 2:
                                updatePlayIndexAtBottom(layoutManager);
                                break;
                            default:
                                break;
                        }
                        AppLogger.info("\u89c6\u9891\u5217\u8868", "onScrollStateChanged:\u5e94\u64ad\u653e\u7684\u4e0b\u6807\u4e3a\uff1a " + (currentPlayIndex - 1));
                        // Example: updatePlayIndexAtBottom sets 3, so playAt(2, 2) is called. An
                        // index of -1 skips playAt.
                        if (currentPlayIndex != -1)
                            adapter.playAt(currentPlayIndex - 1, scrollDirection);
                    }
                    // After choosing the row, the adapter is told the direction of the finished
                    // scroll, and the direction is reset for the next gesture.
                    if (scrollDirection != 0 && autoPlayEnabled) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            adapter.onScrollIdle(scrollDirection);
                        }
                    }
                    scrollDirection = 0;
                }
            }

            /**
             * 判断滑到一半时，第一个或最后一个是否应该被播放
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Rows are marked only while autoplay is on. The row checked is the one after
                // currentPlayIndex; for example, 2 checks position 3.
                if (!autoPlayEnabled) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //设置接下来的一个item是否应该播放
                boolean nextItemPlayable = isItemPlayable(currentPlayIndex + 1, layoutManager, dy > 0, NewsColumnRvListFragment.this.recyclerView);
                if (dy > 0) {  // 向下滚动
                    if (nextItemPlayable) {
                        scrollDirection = 2;
                        AppLogger.error("\u89c6\u9891\u5217\u8868", "\u4e0a\u6ed1\u6d88\u5931\u4e86\u4e00\u534a\u4e86" + currentPlayIndex);
                        // The playing video is dropped as soon as the next row passes half-way,
                        // before the new row is chosen on idle.
                        adapter.removePlayingVideo();
                    }
                } else if (dy < 0) { // 向上滚动
                    if (nextItemPlayable) {
                        scrollDirection = 1;
                        AppLogger.error("\u89c6\u9891\u5217\u8868", "\u4e0b\u6ed1\u6d88\u5931\u4e86\u4e00\u534a\u4e86" + currentPlayIndex);
                        adapter.removePlayingVideo();
                    }
                }
            }
        });
        AppLogger.info("videolist","initAdapter====");
    }

    /**
     * 判断指定位置的item是否已滑出一半:
     * 向下滑动时，判断其顶部越过列表顶部的部分是否超过一半；
     * 向上滑动时，判断其底部越过列表底部的部分是否超过一半。
     */
    public boolean isItemPlayable(int index, LinearLayoutManager layoutManager, boolean down, RecyclerView recyclerView) {

        // Positions are screen coordinates. Example for down: list top 200, item top -100, height
        // 600, itemOffset 20. The overshoot of 300 exceeds (600 - 20) / 2 = 290, so the result is
        // true. Upward the offset is added, giving a threshold of 310. Returns false when findViewByPosition(index)
        // returns null.
        View holder = layoutManager.findViewByPosition(index);
        if (holder != null) {
            // Screen y of the list's top edge. The row uses the same helper, so both values are in
            // one coordinate frame.
            int root1Top = ViewLocationUtils.getLocation(recyclerView)[1];
            int root1Bottom = root1Top + recyclerView.getHeight();

            int root2Top = ViewLocationUtils.getLocation(holder)[1];
            int root2Height = holder.getHeight();
            int root2Bottom = root2Top + root2Height;
            if (down) {
                if (root1Top > root2Top && ((root1Top - root2Top) > (root2Height - adapter.itemOffset) * 1.0f / 2)) {
                    return true;
                }
            } else if (!down) {
                if (root2Bottom > root1Bottom && (root2Bottom - root1Bottom) > (root2Height + adapter.itemOffset) * 1.0f / 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Used after scrollDirection 1. Starts from the last visible position and steps back one if that
     * item has passed half the list bottom. If the first visible position is 1 and its top is within
     * half of itemHeight, that position replaces the result.
     */
    public void updatePlayIndexAtTop(LinearLayoutManager layoutManager) {
        int index = layoutManager.findLastVisibleItemPosition();

        if (isItemPlayable(index, layoutManager, false, recyclerView)) {
            AppLogger.error("\u89c6\u9891\u5217\u8868", "\u5e95\u90e8\u7684view \u6d88\u5931\u4e86\u4e00\u534a\u4e86" + currentPlayIndex);
            index = index - 1;
            currentPlayIndex = index;
        } else {
            currentPlayIndex = index;
            AppLogger.error("\u89c6\u9891\u5217\u8868", "\u5e95\u90e8\u7684view \u53ef\u4ee5\u64ad\u653e\uff0c" + currentPlayIndex);
        }
        // findFirstVisibleItemPosition() - 1 == 0 holds when the first visible position is 1.
        if (layoutManager.findFirstVisibleItemPosition() - 1 == 0) {
            AppLogger.info("\u89c6\u9891\u5217\u8868", "\u5e94\u8be5\u64ad\u7b2c\u4e00\u4e2a");
            // Example: an itemHeight of 400 gives a threshold of 200. A top of -150 selects the first visible; a
            // top of -250 keeps the earlier choice.
            if (Math.abs(layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getTop()) > Math.abs(adapter.itemHeight * 1.0f / 2)) {
                AppLogger.info("\u89c6\u9891\u5217\u8868", "===============\u6ca1\u5230\u4e00\u534a" + layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getTop());
            } else {
                AppLogger.info("\u89c6\u9891\u5217\u8868", "===============\u5230\u4e00\u534a\u4e86\u554a" + layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getTop());
                currentPlayIndex = layoutManager.findFirstVisibleItemPosition();
            }
        } else {
            AppLogger.info("\u7b2c\u4e00\u4e2a", layoutManager.findFirstVisibleItemPosition() + "===");
        }
    }

    /**
     * Used after scrollDirection 2. The first visible item is kept while less than half of its height minus
     * itemOffset has scrolled off, otherwise the next index is taken. Example: height 600 and
     * offset 20 give 290, so a top of -250 keeps it and -300 moves to the next.
     */
    public void updatePlayIndexAtBottom(LinearLayoutManager layoutManager) {
        // The first visible position must have a laid-out view here, because getHeight and getTop
        // are called on it without a check.
        View holder = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        int index = layoutManager.findFirstVisibleItemPosition();
        int roo2Height = holder.getHeight();
        if (Math.abs(holder.getTop()) < (roo2Height - adapter.itemOffset) * 1.0f / 2) {
            AppLogger.info("\u89c6\u9891\u5217\u8868", "\u7b2c\u4e00\u4e2a\u53ef\u89c1,\u5e94\u64ad\u653e\u7684\u4e0b\u6807\u4e3a:" + index);
            currentPlayIndex = index;
        } else {
            index = index + 1;
            AppLogger.info("\u89c6\u9891\u5217\u8868", "\u7b2c\u4e00\u4e2a\u4e0d\u53ef\u89c1\uff0c\u5e94\u64ad\u653e\u7684\u4e0b\u6807\u4e3a:" + index);
            currentPlayIndex = index;
        }

        // When the last visible position - 1 equals the row count, the last index replaces the choice made above.
        if (layoutManager.findLastVisibleItemPosition() - 1 == dataList.size()) {
            AppLogger.info("\u89c6\u9891\u5217\u8868", "\u5e94\u8be5\u64ad\u6700\u540e\u4e00\u4e2a");

            currentPlayIndex = layoutManager.findLastVisibleItemPosition() - 1;

        } else {

            AppLogger.info("\u89c6\u9891\u5217\u8868", layoutManager.findLastVisibleItemPosition() + "=====" + dataList.size());
        }
    }


    /**
     * Written here or by other callers; it is the flag both scroll callbacks check first.
     */
    public void setAutoPlayEnabled(boolean enabled) {
        autoPlayEnabled = enabled;
    }

    public void setAdapterListener(RvNewsAdapter.AdapterCallback adapterCallback) {
        this.adapterListener = adapterCallback;
    }

    /**
     * 设置滑过了一半的item的滑动方向
     */
    public void setScrollDirection(int direction) {
        // Must be 0, 1 or 2 to take effect; the idle switch ignores any other value.
        scrollDirection = direction;
    }

    /**
     * 设置接下来应播放的item的Index
     */
    public void setCurrentPlayIndex(int index) {
        currentPlayIndex = index;
    }

    /**
     * Rebinds all rows after getNextData appends. Before the first adapter exists it only logs.
     */
    private void updateAdapterView() {
        AppLogger.debug(logTag, logTag + "-" + "updateAdapterView" + "-" + "dataLists.size" + "-" + dataList.size());
        if (adapter != null) {
            adapter.columnList = newColumns;

            adapter.setData(dataList, "");

            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 加载更多，上拉刷新，并不会重头开始走，所以放到netpresenter中
     */
    private void loadNextData() {
        // Example: lastOffset -1 with 20 rows loaded sends offset 20; otherwise the offset from
        // the last response is sent.
        AppLogger.debug(logTag, logTag + "-" + "getNextData" + "-" + "thisLastdocID:" + lastDocId);

        ((NewsListPresenter) presenter).loadNextData(lastDocId, lastOffset == -1 ? dataList.size() : lastOffset, lastPageFlag);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.error("videolist","onDestroy");
        // The adapter releases its player before the playing view is removed. Pending handler
        // messages are then dropped and the field is nulled, so no progress update runs after
        // destroy.
        if (adapter != null){
            adapter.release();
            adapter.removePlayingVideo();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        EventBus.getDefault().unregister(this);
    }



    @Override
    public void getNewColumns(ArrayList<NewColumn> newColumnList) {
        // Rebuilt in place, because the adapter holds this instance. A column is kept only if
        // isHide is 0 and its columnStyle ends with one of five fixed suffixes. columnStyle must
        // be non-null.
        newColumns.clear();
        for (NewColumn newColumn : newColumnList) {
            if (newColumn.isHide == 0 && (newColumn.columnStyle.endsWith("\u65b0\u95fb")
                    || newColumn.columnStyle.endsWith("\u65b0\u95fbicon")
                    || newColumn.columnStyle.endsWith("\u5916\u94fe")
                    || newColumn.columnStyle.endsWith("\u62a5\u6599")
                    || newColumn.columnStyle.endsWith("\u5173\u8054\u8ba2\u9605")
            )) {
                newColumns.add(newColumn);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void initColumnData() {
        // A new presenter is built for column and started. Tapping the empty view hides it and
        // asks the same presenter to refresh.
        presenter = new NewsListPresenter(context, this, column, currentIndex);
        presenter.start();
        emptyLayout.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                emptyLayout.setVisibility(View.GONE);
               ((NewsListPresenter) presenter).refreshData();
            }
        });
        AppLogger.info("videolist","initColumnData====");
    }

    /**
     * 接收事件，列表移动到头部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ListViewToTop(AppEvents.ColumnSelectEvent event) {
        //清除sticky事件
        EventBus.getDefault().removeStickyEvent(event);
        AppLogger.debug(logTag, logTag + "-" + "ListViewToTop" + "-" + "currentColumn-0-" + column.getColumnId() + "-isVisible()-" + isVisible());
        AppLogger.debug(logTag, logTag + "-" + "ListViewToTop" + "-" + "currentColumn-1-" + column.getColumnId() + "-isHidden()-" + isHidden());
        AppLogger.debug(logTag, logTag + "-" + "ListViewToTop" + "-" + "currentColumn-2-" + column.getColumnId() + "," + event.columnId);

        // Acts only while this page is visible and the event's column id matches this page's
        // column, compared as text ignoring case.
        if (isVisible()) {
            if (recyclerView != null) {
                if (event.columnId.equalsIgnoreCase(column.columnId + "")) {
                    AppLogger.debug(logTag, logTag + "-" + "ListViewToTop" + "-" + event.tag);
                }
            }
        }
    }
    /**
     * 接收事件，ListLocation移动到头部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ListLocationViewToTop(AppEvents.ColumnSelectEvent event) {
        //清除sticky事件
        EventBus.getDefault().removeStickyEvent(event);
        // Ignores events without a childColumnId and pages without a childColumn. A match scrolls
        // back to the first row.
        if (event == null || event.childColumnId == null) {
            return;
        }
        if (childColumn == null) return;
        if (isVisible()) {
            if (recyclerView != null) {
                if (event.childColumnId.equals(childColumn.columnId + "")) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(event); // 清除sticky事件
    }



    /**
     * 编辑订阅栏目回来后 刷新当前栏目：
     * 底部tab类型时，更新当前子栏目信息，清空列表并重新获取数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshColumn(AppEvents.RefreshColumnEvent edit) {
        // Acts on "bottom_tab" events with a cached localTabBean, and on "top_tab" events with a
        // cached localBean in the page of the picked column's parent only. The matching nested
        // column is copied into childColumn, which is created if absent. When several columns
        // match, the last one wins.
        // A page that does not act leaves the sticky event to the page it is for (once first seen).
        String key = "top_tab".equals(edit.type) ? "localBean" : "localTabBean";
        if (edit != null && cache.getObject(key) != null && (edit.type.equals("bottom_tab") || edit.type.equals("top_tab"))) {
            ColumnClassifyResponse data = (ColumnClassifyResponse) cache.getObject(key);
            for (int i = 0; i < data.getColumns().size(); i++) {
                if (edit.type.equals("top_tab") && data.getColumns().get(i).getColumnID() != column.columnId) {
                    continue;
                }
                for (int j = 0; j < data.getColumns().get(i).getColumns().size(); j++) {
                    if (("" + data.getColumns().get(i).getColumns().get(j).getColumnID()).equals(edit.columnId)
                            && ("\u65b0\u95fb".equalsIgnoreCase(data.getColumns().get(i).getColumns().get(j).getColumnStyle())
                            || "\u65b0\u95fbicon".equalsIgnoreCase(data.getColumns().get(i).getColumns().get(j).getColumnStyle())
                            || "\u751f\u6d3b".equalsIgnoreCase(data.getColumns().get(i).getColumns().get(j).getColumnStyle()))) {
                        //传过来的数据是否为空
                        if (childColumn == null) {
                            childColumn = new Column();
                        }
                        childColumn.columnStyle = data.getColumns().get(i).getColumns().get(j).getColumnStyle();
                        childColumn.columnId = data.getColumns().get(i).getColumns().get(j).getColumnID();
                        childColumn.setColumnName(data.getColumns().get(i).getColumns().get(j).getColumnName());
                        childColumn.setColumnImgUrl(data.getColumns().get(i).getColumns().get(j).getImgUrl());
                        childColumn.setFullNodeName(data.getColumns().get(i).getColumns().get(j).getFullColumn());
                        childColumn.hasSubColumn = data.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                        childColumn.topCount = data.getColumns().get(i).getColumns().get(j).getTopCount();
                        childColumn.setDescription(data.getColumns().get(i).getColumns().get(j).getDescription());
                    }
                }
            }
            // After the scan, stop unless childColumn now matches the event's column id. For
            // example, a top_tab event for another parent's child leaves childColumn unchanged and
            // returns.
            if (childColumn == null || !edit.columnId.equals("" + childColumn.columnId)) {
                return;
            }

            // Clears the old page in order: column list, adapter column list, rows, then the empty
            // layout is shown until new data arrives.
            if (newColumns != null) {
                newColumns.clear();
            }
            if (adapter != null) {
                if (adapter.columnList != null)
                    adapter.columnList.clear();
            }
            if (dataList != null) {
                dataList.clear();
            }

            //显示空布局
            showEmptyLayout(0, getResources().getString(R.string.sub_detail_no_data), 100);
            // With the adapter dropped, the next getNewData builds a fresh one through
            // initAdapter.
            adapter = null;
            if (recyclerView != null) {
                //重新请求新的数据
                ((NewsListPresenter) presenter).replaced = true;
                presenter = new NewsListPresenter(context, this, childColumn, currentIndex);
                ((NewsListPresenter) presenter).loadNewData(0, 0, 0);
            }
        }
        EventBus.getDefault().removeStickyEvent(edit);
    }

    /**
     * 编辑订阅栏目回来后 刷新当前栏目 有多个RecSusb
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshList(AppEvents.RefreshListEvent event) {
        // For each row carrying both recID and recSubs, the recSubs JSON is parsed. The entry
        // matching event.columnId gets its subscription flag (subscribeState "0" means not
        // subscribed), and the list is written back as JSON into the same row. The adapter is not
        // notified here.
        if (event != null && event.needRefresh && dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).containsKey("recID") && dataList.get(i).containsKey("recSubs")) {
                    AppLogger.info("===6666====", "===6666===" + dataList.get(i).toString());
                    List<RecSubColumn.RecSubsBean> s = RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(dataList.get(i).get("recSubs").toString());
                    for (int j = 0; j < s.size(); j++) {
                        if (event.columnId != null && event.columnId.equals("" + s.get(j).getColumnID())) {
                            s.get(j).setIsSubscribed(!event.subscribeState.equals("0"));
                            AppLogger.info("===4444====", "===4444===" + dataList.get(i).toString());
                        }
                    }
                    dataList.get(i).put("recSubs", new Gson().toJson(s));
                }
            }
        }
    }

    @Override
    public void onFullScr(PLVideoTextureView videoView, MediaController videocontroller, String title, String videoCurrentTime, String videoEndTime) {
        // Marks the adapter as full screen and posts a type 618 event. Only for
        // VideoListFragmentActivity is the activity's full flag also set.
        adapter.setFullScreen(true);
        EventBus.getDefault().post(new AppEvents(618, "\u5168\u5c4f"));
        if(!isHomeActivity)
            ((VideoListFragmentActivity)getActivity()).changeFullFlag(true);

        videoTitleText.setText(title);
        //设置当前播放的声音模式 RINGER_MODE_SILENT
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The voice icon follows the ringer mode: silent shows the mute icon, any other mode shows
        // the voice icon.
        if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            voiceImage.setImageDrawable(context.getResources().getDrawable(R.drawable.video_play_mute));
        } else {
            voiceImage.setImageDrawable(context.getResources().getDrawable(R.drawable.video_play_voice));
        }
        // Without a player, only the title and the icon are updated.
        if (videoView == null)
            return;
        this.videoView = videoView;
        this.videoController = videocontroller;

        controller_current_time.setText(videoCurrentTime);
        controller_end_time.setText(videoEndTime);
        controller_current_time.setVisibility(View.VISIBLE);
        controller_end_time.setVisibility(View.VISIBLE);
        // Attaches a new mute toggle each time full screen opens.
        audioClick();
        try {
            // Requests landscape when the container is not shown yet, and portrait otherwise.
            // onConfigurationChanged moves the player when the orientation actually changes.
            if (fullScreenContainer.getVisibility() != View.VISIBLE) {
                getActivity().setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            AppLogger.info("\u62a5\u9519", "=====" + e);
            e.printStackTrace();
        }


        // Completion is remembered, so leaving full screen removes the finished video.
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                playbackCompleted = true;
            }
        });
        //同步播放进度至全屏底部的进度条
        adapter.setProgressListener(new RvNewsAdapter.ProgressListener() {
            @Override
            public void onProgress(long currentDuration, int secondDuration) {
                AppLogger.info("\u89c6\u9891\u5217\u8868", "\u63a5\u53d7\u5230\u7684\u8fdb\u5ea6,\u540c\u6b65\u81f3\u5168\u5c4f\u5e95\u90e8\u7684\u8fdb\u5ea6\u6761===="+currentDuration+"----"+secondDuration);
                if (bottom_progress_bar != null) {
                    // secondDuration becomes the secondary progress, and currentDuration is cast
                    // to int for the primary progress.
                    bottom_progress_bar.setSecondaryProgress(secondDuration);
                    bottom_progress_bar.setProgress((int) currentDuration);
                }
            }
        });
        mediaController.setOnItemClick(new MediaController.OnItemClickListener() {
            @Override
            public void onItemClick(int mode) {
                // Mode 1 from the controller exits full screen through the adapter; any other mode
                // is ignored.
                switch (mode) {
                    case 1:
                        adapter.exitFullScreen();
                        break;
                    default:
                        break;
                }
            }
        });

        // The bottom bar is visible only while the full-screen controller is hidden.
        if (mediaController.getVisibility() == View.GONE) {
            bottom_progress_bar.setVisibility(View.VISIBLE);
        } else {
            bottom_progress_bar.setVisibility(View.INVISIBLE);
        }
        AppLogger.info("videolist","onFullScr====");

    }



    //声音监听
    private void audioClick() {
        // The toggle works on the music stream and tracks its own isMuted flag, not the system
        // mute state.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        voiceImage.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                //快速点击
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Unmute restores savedVolume, or 4 when it is 0. Mute first saves the current
                // volume; for example 7 is stored and the stream is set to 0.
                if (isMuted) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            savedVolume == 0 ? 4 : savedVolume,
                            AudioManager.FLAG_PLAY_SOUND);
                    voiceImage.setImageDrawable(context.getResources().getDrawable(R.drawable.video_play_voice));
                    isMuted = false;
                } else {
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
                    voiceImage.setImageDrawable(context.getResources().getDrawable(R.drawable.video_play_mute));
                    isMuted = true;
                }
            }
        });
        AppLogger.info("videolist","audioClick====");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitFullVideo(AppEvents event) {

        // Type 619 with one fixed message clicks the exit button, clears full screen and removes a
        // video that finished while full screen. Nothing is done when the button was never found.
        if (event.type == 619 && event.message.equals("\u9000\u51fa\u5168\u5c4f")) {
            if (exitFullScreenButton != null) {
                exitFullScreenButton.performClick();
                adapter.setFullScreen(false);
                if(playbackCompleted) {
                    adapter.removePlayingVideo();
                    playbackCompleted=false;
                }
            }
        }

        // Type 620 carries one of two fixed messages. The first re-runs setUserVisibleHint(true);
        // the second removes the playing video, but only while this page is visible.
        if (event.type == 620) {
            switch (event.message) {
                case "\u5f00\u59cb":
                    setUserVisibleHint(true);
                    break;
                case "\u6682\u505c":
                    if (adapter != null && userVisible) adapter.removePlayingVideo();
                    break;
                default:
                    break;
            }
        }

        // Type 6190 carries three comma-separated values: position, duration and a time text. For
        // example, "15000,1000,00:15" becomes syncProgress(15000, false, 1000, "00:15"). Fewer
        // than three parts throws ArrayIndexOutOfBoundsException, and non-numbers throw
        // NumberFormatException.
        if(event.type == 6190){
            String dataString = event.message;
            String[] resultData = dataString.split(",");
            String previousPosition = resultData[0]!=null?resultData[0]:"0";
            String previousDuration = resultData[1]!=null?resultData[1]:"0";
            String previousCurrentPosition = resultData[2]!=null?resultData[2]:"00:00";

            adapter.syncProgress(Long.valueOf(previousPosition),false,Integer.parseInt(previousDuration),previousCurrentPosition);

        }
    }

    @Subscribe(sticky = true)
    public void changeIsAutoPlay(AppEvents event) {
        // Sticky with no thread mode, so it runs on the posting thread. Type 630 turns autoplay on
        // only for one fixed message; any other text turns it off.
        if (event.type == 630) {
            String string = event.message;
            autoPlaySetting = string.equals("\u5f00\u542f\u81ea\u52a8\u64ad\u653e");
            if (adapter != null) adapter.setAutoPlay(autoPlaySetting);
        }
        // Type 640 only sets pendingResume; onResume acts on it when this page is next resumed and
        // visible.
        if (event.type == 640) {
            pendingResume = true;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getNetStatus(AppEvents.NetStatusEvent netCut) {
        // Status 10 does nothing. Statuses 20 and 30 each show a tip with two fixed texts on the
        // adapter; any other status is ignored.
        switch (netCut.status) {
            case 10:
                break;
            case 20:
                if (adapter != null) {
                    adapter.showNetTip("\u4f60\u6b63\u5728\u4f7f\u7528\u6d41\u91cf\u64ad\u653e","\u7ee7\u7eed\u64ad\u653e");
                }
                break;
            case 30:
                if (adapter != null) {
                    adapter.showNetTip("\u7f51\u7edc\u4e0d\u7ed9\u529b","\u91cd\u65b0\u52a0\u8f7d");
                }
                break;
        }
    }

    public HomeActivity getHomeActivity() {
        // Casts without a check; callers use it only when isHomeActivity is true.
        return ((HomeActivity) getActivity());
    }

    private void onPortraitChanged() {
        if (videoView == null)
            return;
        // Reverses onLandscapeChanged: the container is emptied and hidden, the list is shown and
        // the portrait ratio is restored.
        fullScreenContainer.setVisibility(View.GONE);
        fullScreenContainer.removeAllViews();
        newsListFrame.setVisibility(View.VISIBLE);
        videoView.setDisplayAspectRatio(MediaController.PORTRAIT_ASPECT_RATIO);
        // A video that ended in full screen was stopped on leaving it: its row keeps its cover and play button.
        if (adapter.hasPlayingVideo())
            videoParent.addView(videoView, -1);
        // videoParent and videoController come from the last onLandscapeChanged and onFullScr. The
        // row's controller is reattached even when the view was not put back.
        videoView.setMediaController(videoController);
        videoController.setAnchorView(videoView);
        // Tabs are shown again on whichever host activity this page belongs to.
        if(isHomeActivity)
            getHomeActivity().setTabViewVisible(true);
        else
            ((VideoListFragmentActivity)getActivity()).setTabViewVisible(true);
        AppLogger.info("videolist","onPortraitChanged====");
    }

    private void onLandscapeChanged() {
        if (videoView == null || videoView.getParent() == null) // only the page whose player is in a row moves it
            return;
        ViewGroup parent = (ViewGroup) videoView.getParent();
        // Removes every child of the row container, not only the player, and remembers the
        // container so onPortraitChanged can put the player back.
        parent.removeAllViews();
        newsListFrame.setVisibility(View.GONE);
        videoParent = parent;
        // The player fills the full-screen container, centered.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        fullScreenContainer.addView(videoView, params);
        fullScreenContainer.setVisibility(View.VISIBLE);
        videoView.setDisplayAspectRatio(MediaController.FULL_SCREEN_ASPECT_RATIO);
        // Errors from the full-screen player are only logged, and false is returned.
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                AppLogger.info("\u89c6\u9891\u5217\u8868","\u5168\u5c4f\u64ad\u653e\u5668\uff0c\u9519\u8bef\u7801\uff1a====="+ errorCode);
                return false;
            }
        });
        // Tabs are hidden on the host while the player is full screen.
        if(isHomeActivity)
            getHomeActivity().setTabViewVisible(false);
        else
            ((VideoListFragmentActivity)getActivity()).setTabViewVisible(false);
        videoView.setMediaController(mediaController);
        //设置显示和隐藏时的回调
        mediaController.setOnShownListener(new MediaController.OnShownListener() {
            @Override
            public void onShown() {
                // Showing the controller hides the bottom bar and starts the once-a-second
                // progress loop.
                AppLogger.error("\u89c6\u9891\u5217\u8868","\u5217\u8868\u5168\u5c4f\u65f6\uff0c\u663e\u793a\u63a7\u5236\u5668\uff0c\u89e6\u53d1\u6b64\u65b9\u6cd5");
                //缓存进度条
                handler.sendMessage(handler.obtainMessage(HIDE_CONTROLER));
                handler.sendMessage(handler.obtainMessage(UPDATE_PROGRESS));
            }
        });
        mediaController.setOnHiddenListener(new MediaController.OnHiddenListener() {
            @Override
            public void onHidden() {
                AppLogger.error("\u89c6\u9891\u5217\u8868","\u5217\u8868\u5168\u5c4f\u65f6\uff0c\u5173\u95ed\u63a7\u5236\u5668\uff0c\u89e6\u53d1\u6b64\u65b9\u6cd5");
                // Hiding the controller shows the bottom bar again.
                handler.sendMessage(handler.obtainMessage(SHOW_CONTROLER));
            }
        });
        // The controller is shown with its default timeout as soon as the player is moved.
        mediaController.show(MediaController.DEFAULT_SHOW_TIMEOUT);
    }

    /**
     * Visibility is set only when it differs, so repeated messages leave the view untouched.
     */
    private void updateBottomProgressVisibility(boolean isShow) {
        if (isShow) {
            if (bottom_progress_bar.getVisibility() != View.VISIBLE) {
                bottom_progress_bar.setVisibility(View.VISIBLE);
            }
        } else {
            if (bottom_progress_bar.getVisibility() != View.INVISIBLE) {
                bottom_progress_bar.setVisibility(View.INVISIBLE);
            }
        }
    }

    private long updateProgress() {
        if (mediaController == null) {
            return 0;
        }

        // Example: position 30000 of 120000 ms gives 1000 * 30000 / 120000 = 250 on a 1000 scale,
        // and a 40% buffer gives a secondary value of 400. A duration of 0 leaves the primary
        // progress as it was.
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        if (controller_progress_bar != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                controller_progress_bar.setProgress((int) pos);
            }
            int percent = videoView.getBufferPercentage();
            controller_progress_bar.setSecondaryProgress(percent * 10);
        }

        // The duration is cached in videoDuration and both time labels are refreshed.
        videoDuration = duration;
        if (controller_end_time != null)
            controller_end_time.setText(MediaController.formatTime(videoDuration));
        if (controller_current_time != null)
            controller_current_time.setText(MediaController.formatTime(position));

        return position;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait is handled as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subMoreAddEV(AppEvents.SubMoreAddEvent event) {
        // Passes the event to the adapter; before the first adapter exists it is dropped.
        if (adapter != null) adapter.addSubMore(event);
    }

    @Override
    public void onClick(View v) {
        // Both buttons request portrait, post the exit message with type 618 and remove a video
        // that finished in full screen. Only nofull_screen_image also clears the full flag of
        // VideoListFragmentActivity.
        switch (v.getId()) {
            case R.id.back_image_btn:
                getActivity().setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                adapter.setFullScreen(false);
                EventBus.getDefault().post(new AppEvents(618, "\u9000\u51fa\u5168\u5c4f"));
                if (playbackCompleted) {
                    adapter.removePlayingVideo();
                    playbackCompleted = false;
                }

                break;
            case R.id.nofull_screen_image:
                adapter.setFullScreen(false);
                EventBus.getDefault().post(new AppEvents(618, "\u9000\u51fa\u5168\u5c4f"));
                if (playbackCompleted) {
                    adapter.removePlayingVideo();
                    playbackCompleted = false;
                }
                if(!isHomeActivity) {
                    ((VideoListFragmentActivity)getActivity()).changeFullFlag(false);
                    getActivity().setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                } else{
                    getActivity().setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
    }


    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: a 300 px upward drag on a 1000 px layout, starting from 0.4, gives 0.3 + 0.4 =
        // 0.7. The result is clamped to 0..1 and the indicator shows 70.
        float brightness = (e1.getY() - e2.getY()) / gesture_layout.getHeight() + initialBrightness; //当前高度的百分比
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > 1) {
            brightness = 1;
        }

        windowLayoutParams.screenBrightness = brightness;
        window.setAttributes(windowLayoutParams);
        gesture_view.setProgress((int) (brightness * 100));
        gesture_view.setImageResource(R.drawable.brightness_w);
        gesture_view.show();

    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: height 1500 and maxVolume 15 give 100 px per step. A 250 px upward drag from
        // volume 5 gives 7, shown as 46 with the lower icon. 50 or more uses the higher icon, and
        // 0 or less the off icon.
        int mVolumeBrightnessHeight = gesture_layout.getHeight();
        int mSteps = mVolumeBrightnessHeight / maxVolume;
        int mGestureVolume = (int) ((e1.getY() - e2.getY()) / mSteps + startVolume);
        gestureAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureVolume, AudioManager.FLAG_PLAY_SOUND);
        int progress = (int) (mGestureVolume / (float) maxVolume * 100);
        if (progress >= 50) {
            gesture_view.setImageResource(R.drawable.volume_higher_w);
        } else if (progress > 0) {
            gesture_view.setImageResource(R.drawable.volume_lower_w);
        } else {
            gesture_view.setImageResource(R.drawable.volume_off_w);
        }
        gesture_view.setProgress(progress);
        gesture_view.show();
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        e2.getX();
        e1.getX();
    }

    @Override
    public void onSingleTapGesture(MotionEvent e3) {
        if (mediaController.getVisibility() == View.VISIBLE) {
            mediaController.setVisibility(View.GONE);
            AppLogger.info("\u89c6\u9891\u5217\u8868", "\u9690\u85cf");
        } else {
            AppLogger.info("\u89c6\u9891\u5217\u8868", "\u663e\u793a");
            mediaController.show(MediaController.DEFAULT_SHOW_TIMEOUT);
        }
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
    }

    @Override
    public void onDown(MotionEvent e) {
        // Each touch takes fresh starting values, so every gesture is relative to the state at
        // touch down.
        lastSeekProgress = seekProgress;
        startVolume = gestureAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        initialBrightness = windowLayoutParams.screenBrightness;
        // -1 means the window follows the system brightness. The helper's value is then taken as
        // 0..255 and scaled; for example, 153 becomes 0.6.
        if (initialBrightness == -1) {
            initialBrightness = brightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    public void onEndFF_REW(MotionEvent e3) {
        AppLogger.info("\u89c6\u9891\u5217\u8868", "\u8bbe\u7f6e\u8fdb\u5ea6\u4e3a" + seekProgress);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Toggles the controller on finger up only. Returning false leaves the event unconsumed,
        // so the controller still receives it.
        if (v.getId() == R.id.media_controller) {
            int currentTouch = ev.getAction();
            if (MotionEvent.ACTION_UP == currentTouch) {
                if (mediaController.getVisibility() == View.VISIBLE) {
                    mediaController.setVisibility(View.GONE);
                    AppLogger.info("\u89c6\u9891\u5217\u8868", "\u9690\u85cf2");
                } else {
                    mediaController.show(MediaController.DEFAULT_SHOW_TIMEOUT);
                    AppLogger.info("\u89c6\u9891\u5217\u8868", "\u663e\u793a2");
                }
            }
        }

        return false;
    }


    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    // The loop stops while the player is paused. Otherwise it reschedules at the
                    // next whole second of playback; for example, pos 12300 gives a delay of 1000
                    // - 300 = 700 ms.
                    if (!videoView.isPlaying()) {
                        return;
                    }
                    long pos = updateProgress();

                    if (pos == -1) {
                        return;
                    }
                    if (videoView.isShown()) {
                        // Update all the stuff we can
                        long time = 1000 - (pos % 1000);
                        Message msg1 = obtainMessage(UPDATE_PROGRESS);
                        sendMessageDelayed(msg1, time);
                    } else {
                        sendMessage(handler.obtainMessage(SHOW_CONTROLER));
                    }
                    break;
                case SHOW_CONTROLER:
                    updateBottomProgressVisibility(true);
                    break;
                case HIDE_CONTROLER:
                    updateBottomProgressVisibility(false);
                    break;
            }
        }
    };
}
