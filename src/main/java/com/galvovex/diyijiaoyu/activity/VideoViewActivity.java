/*
 * Plays one video URL full screen through a PL texture view with a custom MediaController, caching
 * data in the app's video cache path. initData sets up the views, theme tint and AVOptions, wires
 * the controller and the five listener fields, then sets the path and starts playback. The
 * rotation field is shared by the full-screen toggle and onClickRotate, and aspectRatio cycles
 * through the display modes. On an IO error, scheduleReconnect and the main-thread handler show
 * the loading layout and check again every 500 ms while the screen is resumed, reopening the same
 * URL once connected. Other errors close the screen.
 */
package com.galvovex.diyijiaoyu.activity;

import android.content.pm.ActivityInfo;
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.util.NetworkUtils;
import com.galvovex.diyijiaoyu.widget.MediaController;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 视频播放
 */
public class VideoViewActivity extends BaseActivity {
    /**
     * Texture-based player view; lifecycle methods call it directly without a null check.
     */
    private PLVideoTextureView videoView;

    private Toast toast = null;
    private String videoUrl = null;

    /**
     * Display rotation in degrees; onClickRotate steps it by 90 and the full-screen callback
     * toggles it between 0 and 270.
     */
    private int rotation = 0;
    /**
     * Aspect-ratio mode index passed to the view; onClickSwitchScreen keeps it in 0-4.
     */
    private int aspectRatio = 1;
    private LinearLayout loadingLayout;
    private MaterialProgressBar progressBar;
    private MediaController mediaController;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * False only between onResume and onPause; reconnect checks do nothing while it is true.
     */
    private boolean paused = true;

    @Override
    protected void loadArguments(Bundle bundle) {
        videoUrl = bundle.getString("url");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果要全屏，不需要状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        return R.layout.video_view_activity;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        videoView = findViewById(R.id.show_video_view);
        loadingLayout = findViewById(R.id.layout_loading_video);
        progressBar = findViewById(R.id.content_init_progressbar);
        // Uses the loading layout as the view's buffering indicator and makes it visible right
        // away, so it shows from the start.
        videoView.setBufferingIndicator(loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        // 判断是否黑白化
        if(themeData.themeGray == 1){
            // Gray mode uses a fixed grey; otherwise the theme color string goes through
            // Color.parseColor, which throws on a format it does not accept.
            progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
        } else{
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
        }
        // Sets a prepare timeout of 10 * 1000 = 10000 ms, on-demand rather than live mode,
        // software decoding, and the app's cache directory.
        AVOptions options = new AVOptions();

        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);

        // 1 -> hw codec enable, 0 -> disable
        options.setInteger(AVOptions.KEY_MEDIACODEC,AVOptions.MEDIA_CODEC_SW_DECODE);

        options.setString(AVOptions.KEY_CACHE_DIR, AppConfig.videoCachePath);

        videoView.setAVOptions(options);

        // The controller gets the view as its media player and is attached to it, so its controls
        // and full-screen button drive this view.
        mediaController = new MediaController(this, false, false);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        // 设置回调
        mediaController.setOnFullScreenListener(new MediaController.FullScreenListener() {
            @Override
            public void onFullScreen() {
                // 设置横竖屏切换
                // 当前处于竖屏
                if(rotation == 0){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                if(rotation == 0){
                    rotation = 270;
                } else if(rotation == 270){
                    rotation = 0;
                }
            }
        });
        // Attaches the listener fields: completion closes the screen, and errors either close it
        // or start reconnecting.
        videoView.setOnInfoListener(infoListener);
        videoView.setOnVideoSizeChangedListener(videoSizeListener);
        videoView.setOnBufferingUpdateListener(bufferingListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);

        // Sets the path from loadArguments and starts playback at once; onResume also calls start.
        videoView.setVideoPath(videoUrl);
        videoView.start();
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

    }

    @Override
    public void onPause() {
        AppLogger.info(TAG, "onPause");
        super.onPause();
        // Drops the toast reference, so a message shown after resuming does not cancel one from
        // before the pause.
        toast = null;
        videoView.pause();
        // Marks the screen paused so a queued reconnect check does nothing while it is in the
        // background.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Calls start on every resume, pairing with the pause in onPause.
        videoView.start();
    }

    @Override
    public void onDestroy() {
        AppLogger.info(TAG, "onDestroy");
        super.onDestroy();
        videoView.stopPlayback();
    }

    public void onClickRotate(View v) {
        // Adds 90 degrees and wraps at 360, so 270 goes back to 0; the full-screen toggle reads
        // this same field.
        rotation = (rotation + 90) % 360;
        videoView.setDisplayOrientation(rotation);
    }

    public void onClickSwitchScreen(View v) {
        // Cycles the mode through 2, 3, 4, 0, 1 from its starting value of 1.
        aspectRatio = (aspectRatio + 1) % 5;
        videoView.setDisplayAspectRatio(aspectRatio);
        videoView.getDisplayAspectRatio();
    }

    private void showToast(final String text) {
        // Toast work is posted to the UI thread so this can be called from any callback;
        // cancelling the old toast makes a new message replace it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(VideoViewActivity.this, text, Toast.LENGTH_SHORT);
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
            VideoViewActivity.this.finish();
        }
    };

    private PLOnErrorListener errorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            AppLogger.debug(TAG,TAG+",errorCode:"+errorCode);
            // IO errors toast and schedule a reconnect; open and seek failures and unknown codes
            // toast and then close the screen; -1 closes it with no toast. Returning true reports
            // the error as handled.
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
     * Runs on the main looper, so the view and layout calls inside it happen on the UI thread.
     */
    protected Handler reconnectHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Acts only while resumed and with a network available. If connected, it hides
                    // the loading layout and opens the video again. If not, it schedules itself
                    // again, so the check repeats every 500 ms.
                    if (!paused && NetworkUtils.isNetworkAvailable()) {
                        if(!NetworkUtils.isConnected(VideoViewActivity.this)){
                            scheduleReconnect();
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            videoView.setVideoPath(videoUrl);
                            videoView.start();
                        }
                    }
                    break;
            }
        }
    };

    private void scheduleReconnect() {
        showToast("正在重连...");
        // Shows the loading layout while waiting, and the handler hides it after reconnecting.
        // Pending checks are cleared so only one is queued, then message 1 is posted to run after
        // 500 ms.
        loadingLayout.setVisibility(View.VISIBLE);
        reconnectHandler.removeCallbacksAndMessages(null);
        Message msg = reconnectHandler.obtainMessage(1);
        reconnectHandler.sendMessageDelayed(msg, 500);
    }
}
