/*
 * Plays one video URL full screen through an Aliyun player view that caches to disk. initData
 * finds the views, tints the progress bar from the app theme, and sets cache, scaling, auto-play
 * and view callbacks. It then hands the URL to setPlaySource, which applies network settings
 * before setting the source. onPause, onResume and onDestroy pause, resume and release the view,
 * and the paused flag they keep is read by the reconnect handler. The PL listener fields map error
 * codes either to a delayed reconnect check or to closing the screen, and showToast reports errors
 * by replacing any toast still showing.
 */
package com.galvovex.diyijiaoyu.activity;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.aliplayer.model.widget.AliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.util.NetworkUtils;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 视频播放可缓存播放
 */
public class VideoAliPlayerViewActivity extends BaseActivity {
    /**
     * Aliyun player view from the layout; playback, lifecycle and layout calls all go through it,
     * and initData stops early when it is not found.
     */
    private AliyunVodPlayerView playerView;

    /**
     * Toast currently showing, kept so showToast can cancel it before the next message appears.
     */
    private Toast toast = null;
    private String videoUrl = null;

    private int seekPosition = 0;
    private int defaultMode = 1;
    /**
     * Starts true, is cleared in onResume and set again in onPause; the reconnect handler acts
     * only while it is false.
     */
    private boolean paused = true;

    private MaterialProgressBar progressBar;
    /**
     * App-wide theme settings, read by casting the application context to ThemeData; they decide
     * the progress bar tint.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected void loadArguments(Bundle bundle) {
        // URL to play, handed unchanged to setPlaySource at the end of initData; a missing key
        // leaves it null.
        videoUrl = bundle.getString("url");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果要全屏，不需要状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hides the status and navigation bars; the sticky immersive flag lets them reappear
            // briefly on a swipe and then hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(8);
        }
        //防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initSwipeBack() {
        setSwipeBackEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_ali_player_view_activity;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initData() {
        playerView = findViewById(R.id.show_video_view);
        progressBar = findViewById(R.id.content_init_progressbar);
        // 判断是否黑白化
        if(themeData.themeGray == 1){
            // Gray mode uses a fixed grey; otherwise the theme color string is parsed, so it must
            // be in a form Color.parseColor accepts, such as #RRGGBB, or parsing throws.
            progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
        } else{
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
        }
        // All the setup below needs the view, so without it the screen shows only the tinted
        // progress bar and nothing is played.
        if(playerView == null){
            return;
        }
        playerView.setActivity(this);
        playerView.setKeepScreenOn(true);
        // 设置缓存目录
        final String cacheDir = AppConfig.videoCachePath;
        // 缓存一小时
        final int cacheDurationS = 60*60;
        // 缓存300M
        final long cacheSizeMB = 300;
        // Turns on the disk cache under the app's video cache path, keeping entries for 60*60 =
        // 3600 seconds and capping the total at 300 MB.
        playerView.setCacheConfig(true, cacheDir, cacheDurationS, cacheSizeMB);

        // Fits the whole frame inside the view while keeping its aspect ratio, so empty bars can
        // appear instead of cropping.
        playerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        // 自动播放
        playerView.setAutoPlay(true);
        playerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Hands the end of playback back to the view so it can update its own state; the
                // screen stays open.
                playerView.onPlayCompleted();
            }
        });
        // 错误回调
        playerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Logs the code, then shows "code:message" in a toast; nothing is retried from
                // this callback.
                AppLogger.debug(TAG,TAG +",errorCode:" +errorInfo.getCode());
                showToast(errorInfo.getCode()+":"+errorInfo.getMsg());
            }
        });

        // 设置亮度监听
        playerView.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onBrightnessChanged(int brightness) {
                // The window brightness is changed first, then the view is given the same value.
                applyScreenBrightness(brightness);
                if(playerView != null){
                    playerView.setScreenBrightness(brightness);
                }
            }
        });

        playerView.setOnVolumeListener(new AliyunVodPlayerView.OnVolumeListener() {
            @Override
            public void onVolumeChanged(float volume) {
                // The reported volume is divided by 100 before it is passed on, so 50 becomes 0.5.
                playerView.setCurrentVolume(volume/100);
            }

        });
        // 监听网络状态图标显示/隐藏
        playerView.setShowOrHideNetAlertListener(new AliyunVodPlayerView.OnShowOrHideNetAlertListener() {
            // Left empty, so showing or hiding the network alert triggers nothing here.
            @Override
            public void onNetAlertChanged() {

            }
        });
        // Loads the URL read in loadArguments; with auto-play set above, playback starts once the
        // source is ready.
        setPlaySource(videoUrl);
    }

    // 开始播放
    public void setPlaySource(String url) {
        // Builds a URL source, updates the view's current player config with network settings,
        // then sets the source; nothing is done when the view is missing.
        UrlSource urlSource = new UrlSource();
        // 设置播放地址
        urlSource.setUri(url);
        // 设置播放源
        if(playerView != null) {
            PlayerConfig config = playerView.getPlayerConfig();
            // Network timeout of 5000 and a single retry before the failure is reported to the
            // error listener.
            config.mNetworkTimeout = 5000;
            config.mNetworkRetryCount = 1;
            playerView.setPlayerConfig(config);
            urlSource.setTitle("");
            playerView.setDataSource(urlSource, false);
        }
    }

    /**
     * Maps the 0-255 brightness to the window's 0.0-1.0 scale and reapplies the window attributes
     * so it takes effect, e.g. 128 / 255.0 ≈ 0.50.
     */
    private void applyScreenBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = brightness / 255.0f;
        window.setAttributes(layoutParams);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.videoview_activity_title);
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    public void rightMoveEvent() {
        // A right move closes the screen; left moves are ignored.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AppLogger.debug(TAG, "触摸屏幕");
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Logs touch-down only and returns false, so touches are never consumed here.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppLogger.info(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Lets the player view redo its layout after a rotation or other configuration change.
        playerView.refreshLayout();
    }

    @Override
    public void onPause() {
        AppLogger.info(TAG, "onPause");
        super.onPause();
        // Drops the toast reference, so a message shown after resuming does not cancel one left
        // over from before the pause.
        toast = null;
        playerView.pause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before resuming so reconnect checks can act again.
        paused = false;
        playerView.resume();
    }

    @Override
    public void onDestroy() {
        AppLogger.info(TAG, "onDestroy");
        super.onDestroy();
        //播放器销毁
        playerView.release();
    }

    private void showToast(final String text) {
        // Toast work is posted to the UI thread so this can be called from any callback;
        // cancelling the old toast makes a new message replace it instead of queuing behind it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(VideoAliPlayerViewActivity.this, text, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    private PLOnInfoListener infoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            AppLogger.debug(TAG, "OnInfo, what = " + what + ", extra = " + extra);
        }
    };
    private PLOnBufferingUpdateListener bufferingListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            AppLogger.debug(TAG, "onBufferingUpdate: " + percent);
        }
    };

    private PLOnVideoSizeChangedListener videoSizeListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            AppLogger.debug(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    private PLOnCompletionListener completionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            VideoAliPlayerViewActivity.this.finish();
        }
    };

    private PLOnErrorListener errorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            AppLogger.debug(TAG,TAG+",errorCode:"+errorCode);
            // IO errors toast and schedule a reconnect check; open and seek failures and unknown
            // codes toast and then close the screen; -1 closes it with no toast. Returning true
            // reports the error as handled.
            boolean needReconnect = false;
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    needReconnect = true;
                    showToast("Network IO Error !");
                    break;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    showToast("failed to open player !");
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    showToast("failed to seek !");
                    break;
                case -1:
                    break;
                default:
                    showToast("unknown error !");
                    break;
            }
            // 网络错误时重连，否则关闭页面
            if (needReconnect) {
                scheduleReconnect();
            } else {
                finish();
            }
            return true;
        }
    };

    /**
     * Runs on the main looper. Message 1 acts only while resumed with a network available: if not
     * connected, it schedules another check, so checks repeat every 500 ms; once connected, it
     * stops without reloading the source.
     */
    protected Handler reconnectHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!paused && NetworkUtils.isNetworkAvailable()) {
                        if(!NetworkUtils.isConnected(VideoAliPlayerViewActivity.this)){
                            scheduleReconnect();
                        }
                    }
                    break;
            }
        }
    };

    private void scheduleReconnect() {
        showToast("正在重连...");
        // Clears pending checks first, so repeated errors leave at most one queued, then posts
        // message 1 to run after 500 ms.
        reconnectHandler.removeCallbacksAndMessages(null);
        Message msg = reconnectHandler.obtainMessage(1);
        reconnectHandler.sendMessageDelayed(msg, 500);
    }
}
