/*
 * Shows a live channel with a player at the top and a pager of three programme lists for today,
 * yesterday and the day before. initViews resolves the theme colour and layout style, starts the
 * column's live URL, listens for system volume changes, highlights today's button, and asks the
 * presenter for the programme list. The presenter answers through showLoading, showProgrammes or
 * showError, and the last two rebuild the pager through setupViewPager. Visibility events (hidden,
 * user-visible hint, onResume) pause or resume the player by comparing the stored tabIndex and
 * viewpagerIndex with the current indices of HomeActivity and NewsViewPagerFragment, so only the
 * instance on screen plays. column must be set from the arguments before initViews, which reads it
 * directly.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.aliplayer.model.interfaces.ViewAction;
import com.aliplayer.model.widget.AliyunScreenMode;
import com.aliplayer.model.widget.AliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.ViewLocationUtils;
import com.galvovex.diyijiaoyu.base.BaseFragment;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.tvcast.adapter.TvCastFragmentPagerAdapter;
import com.galvovex.diyijiaoyu.tvcast.adapter.TvcastSavListAdapter;
import com.galvovex.diyijiaoyu.tvcast.presenter.TvcastSavListPresenter;
import com.galvovex.diyijiaoyu.tvcast.view.TvcastSavListView;
import com.galvovex.diyijiaoyu.tvcast.bean.TvcastProgrammeBean;
import com.galvovex.diyijiaoyu.util.DateUtils;
import com.galvovex.diyijiaoyu.util.ShapeUtils;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.util.DensityUtils;
import com.galvovex.diyijiaoyu.util.WindowUtils;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyu.widget.ViewPagerSlide;
import com.galvovex.diyijiaoyu.widget.VolumeReceiver;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 电视直播页面
 */
public class TvCastDetailsFragment extends BaseFragment implements TvcastSavListView {
    @Bind(R.id.tvcast_parent_layout)
    LinearLayout tvcast_parent_layout;
    @Bind(R.id.date_layout)
    LinearLayout date_layout;
    @Bind(R.id.date_bottom_splite)
    View date_bottom_splite;
    @Bind(R.id.tv_top_bg)
    ImageView tv_top_bg;
    @Bind(R.id.ratio_framelayout)
    RatioFrameLayout ratio_framelayout;
    @Bind(R.id.date_check_group)
    RadioGroup date_check_group;//日期radiogroup
    @Bind(R.id.btn_yesterday2)
    RadioButton btn_yesterday2;
    @Bind(R.id.btn_yesterday)
    RadioButton btn_yesterday;//昨日
    @Bind(R.id.btn_today)
    RadioButton btn_today;//今日
    @Bind(R.id.viewpager)
    ViewPagerSlide viewpager;
    @Bind(R.id.tv_top_layout)
    RelativeLayout tv_top_layout;
    @Bind(R.id.avloadingprogressbar)
    AVLoadingIndicatorView avloadingprogressbar;
    @Bind(R.id.loading_layout)
    LinearLayout loading_layout;
    @Bind(R.id.view_error_tv)
    TypefaceTextView view_error_tv;
    @Bind(R.id.player_layout)
    RelativeLayout player_layout;
    @Bind(R.id.layout_error)
    LinearLayout layout_error;

    /**
     * The application context is cast to ThemeData. Its themeGray flag chooses the colour source
     * in initViews and the poster desaturation in playVideo.
     */
    private ThemeData theme = (ThemeData) ReaderApplication.applicationContext;
    int themeColor;

    private ColumnClassifyResponse.ColumnBean column;
    private int currentIndex = -1;//对应主页的tab
    /**
     * Read from the "currentViewpagerIndex" argument. It is compared with
     * NewsViewPagerFragment.getViewpagerIndex() to tell whether this page is the visible one.
     */
    private int viewpagerIndex = -1;//主页viewpager 的index
    /**
     * Captured from HomeActivity.currentIndex each time playVideo runs. It is compared with that
     * same field later to decide whether this fragment's home tab is current.
     */
    private int tabIndex = -1;//对应主页的tab
    /**
     * Holds the autoPlay value from the last playVideo call. onError reads it to decide whether
     * the poster overlay stays hidden.
     */
    private boolean autoPlay = true;//是否自动播放
    private GradientDrawable selectedBackground;

    private AliyunVodPlayerView playerView;
    private int screenWidth;
    private int screenHeight;
    /**
     * Starts as the column's live address. playVideo replaces it, and initPlayer replays whatever
     * value it holds, so a rebuilt player resumes the last source.
     */
    private String liveUrl = "";//当前状态的播放地址

    private TvcastSavListPresenter presenter;
    private ArrayList<TvcastProgrammeBean> programmeList;//节目单
    /**
     * 长度为3。 0-今天 1-昨天 2-前天，值为当前天对应的programmeList 中的下标
     */
    private int[] dayIndexes = new int[]{-1, -1, -1};
    /**
     * Rebuilt on every setupViewPager call and null until the presenter's first answer.
     * setCurrentProgramme iterates it without a null check.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Set to true once in initLayoutStyle and never reset. It is passed to the player and stops
     * onPrepared from revealing the video surface.
     */
    private boolean isNonTvStyle;
    private FragmentManager fragmentManager;
    private VolumeReceiver volumeReceiver;
    @Override
    protected int getLayoutId() {
        return R.layout.tv_cast_details_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//当 Fragment 从显示变为完全隐藏，onHiddenChanged() 方法将被调用，参数 hidden 的值为 true
            // Only the change to hidden pauses here. Becoming shown again does not resume, which
            // is left to onResume or an explicit updatePlayback(false).
            updatePlayback(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Losing the user-visible hint pauses the same way. A later true hint does not restart
            // playback here.
            updatePlayback(true);
        }
    }

    @Override
    protected void initViews() {
        initScreenSize();

        // themeGray 1 uses the grey resource and 0 parses the colour string from the theme. Any
        // other value falls back to the default theme_color.
        if (theme.themeGray == 1) {
            themeColor = getResources().getColor(R.color.one_key_grey);
        }else if(theme.themeGray == 0){
            themeColor = Color.parseColor(theme.themeColor);
        }else {
            themeColor = getResources().getColor(R.color.theme_color);
        }

        // One drawable instance is shared by whichever date button is selected. resetDateButtons
        // clears it from the other two.
        selectedBackground = ShapeUtils.createBackground(8, themeColor, false, 2);
        avloadingprogressbar.setIndicatorColor(themeColor);

        // initLayoutStyle must come before initPlayer, which passes isNonTvStyle to the new
        // player. liveUrl must be set before initPlayer too, because initPlayer immediately plays
        // that field.
        initLayoutStyle();
        liveUrl = column.getLiveAddress();
        initPlayer();
        initVolumeControl();

        //默认选中今天
        selectTodayTab();
        // The presenter starts last, so its callbacks find the views, the player and today's
        // highlight already in place.
        initPresenter();
    }
    private void initVolumeControl(){
        // Makes the hardware volume keys change the music stream while this activity is in front,
        // which is the stream the receiver reports on.
        mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // A recreated view registers anew, so the receiver of the earlier view is released first.
        if (volumeReceiver != null) volumeReceiver.unregister();
        volumeReceiver = new VolumeReceiver(mContext);
        volumeReceiver.register();
        volumeReceiver.setOnVolumeChangeListener(new VolumeReceiver.OnVolumeChangeListener() {
            @Override
            public void onVolumeChanged(int currentVolume) {
                AppLogger.log("tvcast","volume change : " + currentVolume);
                if (playerView != null&&playerView.getmControlView() != null){
                    // The control view's mute state follows system volume: 0 shows muted, and any
                    // other value unmutes.
                    playerView.getmControlView().setMuted(currentVolume==0);
                }
            }
        });


    }
    private void initScreenSize() {
        Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        screenWidth = point.x;
        // The status bar height is added to the display height. The full-screen ratio computed in
        // updateLayoutForOrientation then covers the whole screen, not just the usable area.
        screenHeight = point.y + ViewLocationUtils.getStatusBarHeight(mContext);
    }

    public AliyunVodPlayerView getVodPlayerView() {
        return playerView;
    }

    public void initPlayer() {
        // A fresh player view is built and attached on every call. updatePlayback releases and
        // removes the old one before a later call recreates it.
        playerView = new AliyunVodPlayerView(mContext,mActivity, themeColor, theme.themeGray == 1);
        player_layout.addView(playerView);

        if (playerView == null) {
            return;
        }
        playerView.setNonTvStyle(isNonTvStyle);
        playerView.setKeepScreenOn(true);

        String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/video_save_cache";
        playerView.setCacheConfig(true, downloadPath, 3600, 300L);
        playerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        // Auto-play is turned on here only when the parent is not a NewsViewPagerFragment.
        // Playback still starts through the autoPlay argument of playVideo.
        if (!(getParentFragment() instanceof NewsViewPagerFragment))
            playerView.setAutoPlay(true);

        //第一次加载完毕后回调。 loading 结束。
        playerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                AppLogger.log("tvcast", "===onPrepared==");
                // playVideo hid the surface before loading. For the TV style it is shown again
                // once the stream is prepared, while the non-TV style leaves it hidden.
                if(playerView.getPlayerView()!=null&&playerView.getPlayerView().getVisibility() != View.VISIBLE) {
                    if(!isNonTvStyle)
                    playerView.getPlayerView().setVisibility(View.VISIBLE);
                }

                // resumePlayback skips a released player, so a prepare callback arriving after
                // release does nothing.
                resumePlayback();
            }
        });

        playerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (tv_top_layout != null) {
                    // The first rendered frame replaces the poster overlay.
                    tv_top_layout.setVisibility(View.GONE);
                }
                // A page counts as hidden when its news pager, direct or one level up through
                // TvCastParentFragment, shows another index. The nested case is checked only while
                // this fragment's home tab is current.
                boolean _isHidden = false;
                if (getParentFragment() != null && getParentFragment() instanceof NewsViewPagerFragment) {
                    _isHidden = ((NewsViewPagerFragment) getParentFragment()).getViewpagerIndex() != viewpagerIndex;
                }
                if (getParentFragment() != null && getParentFragment() instanceof TvCastParentFragment
                        && getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof NewsViewPagerFragment
                        && tabIndex == ((HomeActivity) getActivity()).currentIndex) {
                    _isHidden = ((NewsViewPagerFragment) getParentFragment().getParentFragment()).getViewpagerIndex() != viewpagerIndex;
                }
                if (getUserVisibleHint() && !_isHidden) {
                    AppLogger.log("tvcast", "===onFirstFrameStart==开始播放，页面可见" + viewpagerIndex);
                } else {
                    // A page that is not visible is paused right after its first frame. If the
                    // player state is -1 or 1, updatePlayback also releases it.
                    updatePlayback(true);
                    AppLogger.log("tvcast", "===onFirstFrameStart==开始播放，但是页面不可见" + viewpagerIndex);
                }

            }
        });
        //播放完成。
        playerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                playerView.onPlayCompleted();
            }
        });
        playerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (tv_top_layout != null) {
                    tv_top_layout.setVisibility(View.VISIBLE);
                    // On error the poster is shown again, unless playback was meant to start
                    // automatically. In that case it is hidden.
                    if (autoPlay) {
                        tv_top_layout.setVisibility(View.GONE);
                    }
                }
                AppLogger.log("tvcast", tv_top_layout.getVisibility() + "===" + errorInfo.getMsg() + "----code:" + errorInfo.getCode());
            }
        });

        playerView.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onBrightnessChanged(int brightness) {
                //设置当前Activity的亮度
                setScreenBrightness(brightness);
                //保存亮度到vodplayer
                if (playerView != null) {
                    playerView.setScreenBrightness(brightness);
                }
            }
        });
        playerView.setOnVolumeListener(new AliyunVodPlayerView.OnVolumeListener() {
            @Override
            public void onVolumeChanged(float volum) {
                // The player reports volume on a 0 to 100 scale, and it is divided down to 0 to 1.
                // For example, 50 becomes 0.5.
                playerView.setCurrentVolume(volum / 100);
            }
        });

        playerView.setShowOrHideNetAlertListener(new AliyunVodPlayerView.OnShowOrHideNetAlertListener() {
            @Override
            public void onNetAlertChanged() {
                if (tv_top_layout != null) {
                    tv_top_layout.setVisibility(View.GONE);
                }
            }
        });
        playVideo(liveUrl, column.getHomePoster(), column.getLiveBackground(), column.getColumnName(), true);

    }

    //设置当前Activity的亮度
    private void setScreenBrightness(int brightness) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The 0 to 255 brightness is mapped to the window's 0 to 1 range. For example, 128 / 255 ≈
        // 0.502.
        params.screenBrightness = (float) brightness / 255;
        window.setAttributes(params);
    }

    private void initLayoutStyle() {
        // Any column style other than "电视" (compared ignoring case) is treated as non-TV. The same
        // comparison picks the branch in playVideo.
        if (!column.getColumnStyle().equalsIgnoreCase("电视")) {
            isNonTvStyle = true;
        }
        tv_top_layout.setVisibility(View.VISIBLE);
    }

    public void playVideo(String url, String homePoster, String backgroundUrl, String programmeName, boolean autoPlay) {
        // The surface and controls are hidden until the new source is prepared, so the old picture
        // is not shown while switching.
        if (playerView != null && playerView.getPlayerView() != null && playerView.getmControlView() != null) {
            playerView.getPlayerView().setVisibility(View.GONE);
            playerView.getmControlView().hide(ViewAction.HideType.Normal);
        }
        if (getActivity() instanceof HomeActivity) {
            tabIndex = ((HomeActivity) getActivity()).currentIndex;
        }
        liveUrl = url;
        // A placeholder is set first, so the previous poster is not visible while Glide loads the
        // new one.
        tv_top_bg.setImageDrawable(getResources().getDrawable(R.drawable.new_list_nomal_item_image_big));
        if (column.getColumnStyle().equalsIgnoreCase("电视")) {
            tv_top_layout.setVisibility(View.VISIBLE);
            // When autoPlay is true the live background is loaded, and otherwise the home poster.
            Glide.with(mContext).load(autoPlay ? backgroundUrl : homePoster)
                    .priority(Priority.IMMEDIATE)
                    .centerCrop()
                    .crossFade()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            tv_top_bg.setImageDrawable(resource);
                        }
                    });

            if (theme.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();//实例化颜色矩阵
                cm.setSaturation(0);//图像饱和度为0达到去色（变为灰度图像）的效果。默认为1，图像无变化。
                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                tv_top_bg.setColorFilter(cf);
            }
        } else {
            // Non-TV style has no overlay. The background URL goes to the player instead, as an
            // empty string when missing.
            tv_top_layout.setVisibility(View.GONE);// 图片准备隐藏中
            if (playerView != null)
                playerView.setBackgroundUrl(StringUtils.isEmpty(backgroundUrl)?"":backgroundUrl);
        }

        UrlSource source = new UrlSource();
        source.setUri(liveUrl);
        // The flag is stored before setDataSource, so an error raised during loading already sees
        // the new value.
        this.autoPlay = autoPlay;
        // 设置播放源。
        if (playerView != null) {
            // The timeout and retry count are written back before setDataSource, so the new source
            // is opened with them.
            final PlayerConfig config = playerView.getPlayerConfig();
// 设置网络访问超时时间。单位ms
            config.mNetworkTimeout = 5000;
// 设置最大重试次数。如果network错误，会进行重试。
            config.mNetworkRetryCount = 1;
            playerView.setPlayerConfig(config);

            source.setTitle(programmeName);
            playerView.setDataSource(source, autoPlay);//是否设置自动播放
        }
    }

    /**
     * 根据页面index更新节目状态
     *
     * @param index
     */
    public void setCurrentProgramme(int index) {
        // Every list page gets the same selected position. Its second argument is true only for
        // the page the pager currently shows.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null && fragments.get(i) instanceof TvcastSavListFragment) {
                TvcastSavListAdapter adapter = ((TvcastSavListFragment) fragments.get(i)).getAdapter();
                if (adapter != null)
                    adapter.setSelectedPosition(index, i == viewpager.getCurrentItem());
            }
        }
    }

    @OnClick({R.id.layout_error, R.id.btn_today, R.id.btn_yesterday, R.id.btn_yesterday2})
    public void onViewClicked(View view) {
        // Each date button clears the others, highlights itself and moves the pager to 0, 1 or 2.
        // layout_error matches no case, so tapping it changes nothing here.
        switch (view.getId()) {
            case R.id.btn_today:
                resetDateButtons();
                btn_today.setBackgroundDrawable(selectedBackground);
                btn_today.setTextColor(themeColor);
                viewpager.setCurrentItem(0);
                break;
            case R.id.btn_yesterday:
                resetDateButtons();
                btn_yesterday.setBackgroundDrawable(selectedBackground);
                btn_yesterday.setTextColor(themeColor);
                viewpager.setCurrentItem(1);
                break;
            case R.id.btn_yesterday2:
                resetDateButtons();
                btn_yesterday2.setBackgroundDrawable(selectedBackground);
                btn_yesterday2.setTextColor(themeColor);
                viewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Sets the radio state and the same highlight that onViewClicked uses, without moving the
     * pager. setupViewPager starts on item 0 anyway.
     */
    private void selectTodayTab() {
        resetDateButtons();
        btn_today.setChecked(true);
        btn_today.setBackgroundDrawable(selectedBackground);
        btn_today.setTextColor(themeColor);
    }

    /**
     * All three buttons go back to no background and #333333 text before one is highlighted again.
     */
    private void resetDateButtons() {
        btn_yesterday2.setBackgroundDrawable(null);
        btn_yesterday.setBackgroundDrawable(null);
        btn_today.setBackgroundDrawable(null);
        btn_yesterday2.setTextColor(Color.parseColor("#333333"));
        btn_yesterday.setTextColor(Color.parseColor("#333333"));
        btn_today.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (playerView == null) {
        } else {
            if (getActivity() instanceof HomeActivity) {
                if (getParentFragment() instanceof TvCastParentFragment) {
                    if (getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof NewsViewPagerFragment) {
                        // Inside TvCastParentFragment within a news pager, playback resumes only
                        // if this is the current home tab and the news pager shows viewpagerIndex.
                        // Another news page pauses it. For example, tabIndex 2 = current 2 but
                        // news index 1 ≠ 3 gives pause.
                        int _homePagerIndex = tabIndex;
                        //tab页
                        if (_homePagerIndex == ((HomeActivity) getActivity()).currentIndex) {
                            int _newsIndex = ((NewsViewPagerFragment) getParentFragment().getParentFragment()).getViewpagerIndex();
                            //新闻列表页
                            if (_newsIndex == viewpagerIndex) {
                                playerView.resume();
                            } else {
                                playerView.pause();
                            }
                        }
                    } else {
                        // Outside a news pager, matching the home tab alone is enough to resume. A
                        // mismatch leaves the player untouched.
                        int _homePagerIndex = tabIndex;
                        //tab页
                        if (_homePagerIndex == ((HomeActivity) getActivity()).currentIndex) {
                            playerView.resume();
                        }
                    }
                } else if (getParentFragment() instanceof NewsViewPagerFragment) {
                    int _homePagerIndex = tabIndex;
                    //tab页
                    if (_homePagerIndex == ((HomeActivity) getActivity()).currentIndex) {
                        int _newsIndex = ((NewsViewPagerFragment) getParentFragment()).getViewpagerIndex();
                        //新闻列表页
                        if (_newsIndex == viewpagerIndex) {
                            playerView.resume();
                        } else {
                            playerView.pause();
                        }
                    }
                } else {
                    // As a direct child of HomeActivity, only the tab check applies.
                    int _homePagerIndex = ((HomeActivity) getActivity()).currentIndex;
                    if (tabIndex == _homePagerIndex) {
                        playerView.resume();
                    }
                }
            } else if (getActivity() instanceof TvCastDetailsActivity) {
                // In the dedicated details activity the fragment is always the visible content, so
                // it resumes unconditionally.
                playerView.resume();
            }
        }


    }

    public void updatePlayback(boolean isPause) {
        if (playerView != null) {
            if (isPause) {
                playerView.pause();
            } else {
                // Unlike onResume, the resume path asks HomeActivity for its current news fragment
                // instead of walking the parent chain.
                if (getActivity() instanceof HomeActivity) {
                    Fragment _newsFragment = ((HomeActivity) getActivity()).getCurrentNewsViewPagerFragment();
                    if (_newsFragment != null && _newsFragment instanceof NewsViewPagerFragment) {
                        int _pagerIndex = ((NewsViewPagerFragment) _newsFragment).getViewpagerIndex();
                        if (_pagerIndex == viewpagerIndex) {
                            playerView.resume();
                        } else {
                            playerView.pause();
                        }
                    } else {
                        int _homePagerIndex = ((HomeActivity) getActivity()).currentIndex;
                        if (tabIndex == _homePagerIndex) {
                            playerView.resume();
                        }
                    }
                } else if (getActivity() instanceof TvCastDetailsActivity) {
                    playerView.resume();
                }
            }

            AppLogger.log("tvcast", "状态：" + playerView.getPlayerState());
            // A player in state -1 or 1 is released, detached and dropped. The next
            // updatePlayback(false) then rebuilds it through initPlayer with the last liveUrl.
            if (playerView.getPlayerState() == -1
                    || playerView.getPlayerState() == 1) {
                AppLogger.log("tvcast", "暂停的时候，正在初始化，只能销毁");

                playerView.release();
                player_layout.removeAllViewsInLayout();
                playerView = null;
            }
        } else {
            // With no player, a resume request builds a new one, and a pause request does nothing.
            if (!isPause) {//播放
                initPlayer();
            }
        }
    }

    public void resumePlayback() {
        if (playerView != null && !playerView.isReleased()) {
            playerView.resume();
        }

    }

    @Override
    public void onDestroyView() {
        if (playerView != null) {
            // The player is released with the view. The field keeps the released instance, which
            // resumePlayback detects through isReleased.
            playerView.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and presenter outlive a single view and are let go only when the fragment
        // itself is destroyed.
        if(volumeReceiver != null){
            volumeReceiver.unregister();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initPresenter() {
        // The presenter is created once and reused across view recreation, but loadData runs on
        // every initViews.
        if (presenter == null) {
            presenter = new TvcastSavListPresenter(mContext, this, column.getColumnID());
        }
        presenter.loadData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Each key is read only if present. Missing ones leave column null and the indices at -1.
        if (getArguments().containsKey("column")) {
            column = (ColumnClassifyResponse.ColumnBean) getArguments().getSerializable("column");
        }
        if (getArguments().containsKey("currentIndex")) {
            currentIndex = getArguments().getInt("currentIndex");
        }
        if (getArguments().containsKey("currentViewpagerIndex")) {
            viewpagerIndex = getArguments().getInt("currentViewpagerIndex");
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onDataRefresh() {

    }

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

    @Override
    public void showError(String errorMessage) {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        view_error_tv.setText(errorMessage);
        // An error still builds three pages, from a null list, so every dayIndexes entry stays -1.
        setupViewPager((ArrayList<TvcastProgrammeBean>) null);

    }

    @Override
    public void showNetError() {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void showProgrammes(ArrayList<TvcastProgrammeBean> list) {
        // A successful load hides any earlier error layout before the pager is rebuilt.
        layout_error.setVisibility(View.GONE);
        programmeList = list;
        setupViewPager(programmeList);
    }

    @Override
    public void showSvaList(List<TvcastProgrammeBean.SvaListBean> list) {

    }

    /**
     * 设置viewpager
     * 0-今天的节目单
     * 1-昨天的节目单
     * 2-前天的节目单
     */
    private void setupViewPager(ArrayList<TvcastProgrammeBean> list) {
        String today = DateUtils.getCurrentDate();
        Calendar calendar = Calendar.getInstance();
        // The day is subtracted through Calendar twice, so month and year boundaries are handled.
        // Both results use the same yyyy-MM-dd form as the sva times they are compared with.
        calendar.add(Calendar.DATE, -1);
        String yesterday = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        calendar.add(Calendar.DATE, -1);
        String theDayBefore = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        AppLogger.log("tvcast", "当前时间：" + today + "-昨天：" + yesterday + "-前天：" + theDayBefore);

        // dayIndexes keeps -1 for a day with no entry. If several entries share a date, the last
        // one wins. Entries with an empty sva time are skipped. Each list starts again from -1, so
        // no index from an earlier list survives.
        dayIndexes = new int[]{-1, -1, -1};
        // For example, five entries whose sva times match today at 4 and yesterday at 3, with no
        // match for the day before, give {4, 3, -1}.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (StringUtils.isEmpty(list.get(i).getSvaTime())) {
                } else {
                    if (list.get(i).getSvaTime().equalsIgnoreCase(today)) {
                        dayIndexes[0] = i;
                    }
                    if (list.get(i).getSvaTime().equalsIgnoreCase(yesterday)) {
                        dayIndexes[1] = i;
                    }
                    if (list.get(i).getSvaTime().equalsIgnoreCase(theDayBefore)) {
                        dayIndexes[2] = i;
                    }
                }

            }
        }

        viewpager.setSlide(false);
        // New page fragments are built on every call and attached through the child fragment
        // manager, replacing the previous adapter.
        fragments = new ArrayList<>();
        fragmentManager = getChildFragmentManager();
        for (int i = 0; i < 3; i++) {
            TvcastSavListFragment fragment = new TvcastSavListFragment();
            Bundle bundle = new Bundle();
            if (i < dayIndexes.length) {
                // Page i gets dayIndexes[i], the position of its day in the shared list, or -1 if
                // that day has no entry.
                bundle.putInt("index", dayIndexes[i]);
            }
            // isToday is true only when today's entry is the first element of the list.
            bundle.putBoolean("isToday", dayIndexes[0] == 0);
            bundle.putString("column_style", column.getColumnStyle());
            bundle.putString("parent_homeposter_bg", column.getHomePoster());
            bundle.putString("parent_homg_bg", column.getLiveBackground());
            bundle.putString("TodayParentLivingUrl", liveUrl);
            // Every page receives the whole list and picks its own day through the "index"
            // argument.
            bundle.putParcelableArrayList("column", list);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TvCastFragmentPagerAdapter pagerAdapter = new TvCastFragmentPagerAdapter(fragmentManager, fragments);
        viewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, so once created all three pages stay attached while the
        // user switches dates.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setCurrentItem(0);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to full screen, and any other orientation returns to the inline
        // layout.
        updateLayoutForOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void updateLayoutForOrientation(boolean isFullScreen) {
        // Without a player nothing is changed, including the home tab bar and the window flags.
        if (playerView != null) {
            if (getActivity() != null && getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).setTabViewVisible(!isFullScreen);
            }
            date_layout.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            date_bottom_splite.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            viewpager.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            tvcast_parent_layout.setBackgroundColor(isFullScreen ? Color.BLACK : Color.WHITE);
            if (isFullScreen) {
                // The frame takes the full screen's height-to-width ratio. For example, 1080 ×
                // 2280 plus a 60 px status bar gives 2340 / 1080 ≈ 2.167.
                float aspectRatio = (float) screenHeight / screenWidth;
                ratio_framelayout.setRatio(aspectRatio,DensityUtils.px2dp(getActivity(),screenHeight));
                WindowUtils.hideSystemBars(mActivity.getWindow().getDecorView());
                mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (mActivity instanceof HomeActivity && ((HomeActivity) mActivity).getCurrentNewsViewPagerFragment() != null) {
                    ((HomeActivity) mActivity).getCurrentNewsViewPagerFragment().setPagingEnabled(false);
                }
            } else {
                // 1.778 is about 16/9, sized against the screen width converted to dp.
                ratio_framelayout.setRatio(1.778f, DensityUtils.px2dp(getActivity(), screenWidth));
                WindowUtils.showSystemBars(mActivity.getWindow().getDecorView());
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Only the return path resets the player's own screen mode to Small.
                playerView.setScreenMode(AliyunScreenMode.Small,false);
                if (mActivity instanceof HomeActivity && ((HomeActivity) mActivity).getCurrentNewsViewPagerFragment() != null) {
                    ((HomeActivity) mActivity).getCurrentNewsViewPagerFragment().setPagingEnabled(true);
                }
            }
            // The player re-lays out after its container's ratio and visibility changed.
            playerView .refreshLayout();
        }
    }
}
