// Stand-in for the Aliyun player view com.aliplayer.model.widget.AliyunVodPlayerView (a copy of Aliyun's demo
// widget; not served). It decodes nothing: setDataSource connects to the source's URL on a worker thread (with the
// PlayerConfig's timeout and retries) and reports, on the main thread, prepared, the first frame and, after a fixed
// play time, completion, or an ErrorInfo when the URL can't be had. Its state follows the player's numbers
// (-1 none, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed, 7 error). A vertical drag on
// the left half reports a brightness (0-255), on the right half a volume (0-100).
package com.aliplayer.model.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.aliplayer.model.interfaces.ViewAction;
import com.aliplayer.model.view.control.ControlView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AliyunVodPlayerView extends FrameLayout {
    /**
     * Every source counts as 15 seconds long here, so completion follows 15 seconds of playing
     * whatever the media is, whereas the Aliyun player completes at the real end of the stream.
     */
    private static final long PLAY_TIME_MS = 15000;
    private static final int UNKNOWN = -1, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, STOPPED = 5,
            COMPLETED = 6, ERROR = 7;

    public interface OnScreenBrightnessListener {
        void onBrightnessChanged(int brightness);
    }

    public interface OnVolumeListener {
        void onVolumeChanged(float volume);
    }

    public interface OnShowOrHideNetAlertListener {
        void onNetAlertChanged();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final View surface;
    private final ControlView controlView;
    private final GestureDetector gestures;
    private Activity activity;
    private PlayerConfig config = new PlayerConfig();
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener renderingStartListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener errorListener;
    private OnScreenBrightnessListener brightnessListener;
    private OnVolumeListener volumeListener;
    private boolean autoPlay;
    private boolean playWhenPrepared;
    private boolean released;
    private boolean firstFrameShown;
    private int state = UNKNOWN;
    private int session;
    private long position;
    private long playStartedAt;
    private int brightness = 128;
    private float volume = 1f;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            state = COMPLETED;
            position = PLAY_TIME_MS;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    };

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surface = new View(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || getHeight() == 0 || Math.abs(distanceY) < Math.abs(distanceX)) {
                    return false;
                }
                float share = distanceY / getHeight();
                if (e1.getX() < getWidth() / 2f) {
                    if (brightnessListener != null) {
                        brightnessListener.onBrightnessChanged(Math.max(0, Math.min(255, brightness + (int) (share * 255))));
                    }
                } else if (volumeListener != null) {
                    volumeListener.onVolumeChanged(Math.max(0, Math.min(100, volume * 100 + share * 100)));
                }
                return true;
            }
        });
    }

    /** The theme is not drawn by the stand-in. */
    public AliyunVodPlayerView(Context context, Activity activity, int themeColor, boolean gray) {
        this(context, (AttributeSet) null);
        this.activity = activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNonTvStyle(boolean nonTvStyle) {
        // one look only in the stand-in
    }

    /** Makes the cache folder; the stand-in keeps nothing in it. */
    public void setCacheConfig(boolean enable, String dir, int maxDurationS, long maxSizeMB) {
        if (enable && dir != null) {
            new File(dir).mkdirs();
        }
    }

    public void setVideoScalingMode(IPlayer.ScaleMode mode) {
        // nothing is drawn to scale
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setBackgroundUrl(String url) {
        // the stand-in shows no background image
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        brightnessListener = listener;
    }

    public void setOnVolumeListener(OnVolumeListener listener) {
        volumeListener = listener;
    }

    public void setShowOrHideNetAlertListener(OnShowOrHideNetAlertListener listener) {
        // the stand-in shows no mobile-network alert, so it never calls this listener
    }

    public void setScreenBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setCurrentVolume(float volume) {
        this.volume = volume;
    }

    public PlayerConfig getPlayerConfig() {
        return config;
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public View getPlayerView() {
        return surface;
    }

    public ControlView getmControlView() {
        return controlView;
    }

    public int getPlayerState() {
        return state;
    }

    public boolean isReleased() {
        return released;
    }

    /** Loads the source; it plays once prepared when auto-play is on or autoPlay is given. */
    public void setDataSource(final UrlSource source, boolean autoPlay) {
        final int mine = ++session;
        main.removeCallbacks(completion);
        state = INITIALIZED;
        position = 0;
        firstFrameShown = false;
        released = false;
        playWhenPrepared = this.autoPlay || autoPlay;
        final String url = source.getUri();
        final int timeout = config.mNetworkTimeout;
        final int tries = 1 + Math.max(0, config.mNetworkRetryCount);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ErrorInfo error = new ErrorInfo();
                for (int i = 0; i < tries; i++) {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setConnectTimeout(timeout);
                        connection.setReadTimeout(timeout);
                        int code = connection.getResponseCode();
                        connection.disconnect();
                        // Only the response code is checked and no bytes are read, so any reply
                        // under 400 is prepared here even when it is not video, where the Aliyun
                        // player would report an error for content it cannot play.
                        if (code < 400) {
                            error = null;
                            break;
                        }
                        error.setCode(ErrorCode.ERROR_NETWORK_HTTP_4XX);
                        error.setMsg("HTTP " + code);
                    } catch (MalformedURLException e) {
                        error.setCode(ErrorCode.ERROR_UNSUPPORTED_PROTOCOL);
                        error.setMsg(String.valueOf(e.getMessage()));
                        break;
                    } catch (IOException e) {
                        error.setCode(ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT);
                        error.setMsg(String.valueOf(e.getMessage()));
                    }
                }
                final ErrorInfo failure = error;
                final String title = source.getTitle();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mine != session) {
                            return;
                        }
                        if (failure != null) {
                            state = ERROR;
                            if (errorListener != null) {
                                errorListener.onError(failure);
                            }
                            return;
                        }
                        state = PREPARED;
                        controlView.setText(title);
                        controlView.setVisibility(VISIBLE);
                        if (preparedListener != null) {
                            preparedListener.onPrepared();
                        }
                        if (playWhenPrepared) {
                            resume();
                        }
                    }
                });
            }
        }).start();
    }

    public void resume() {
        if (state == INITIALIZED) {
            playWhenPrepared = true;
        } else if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            if (state == COMPLETED) {
                position = 0;
            }
            state = STARTED;
            playStartedAt = SystemClock.uptimeMillis();
            main.postDelayed(completion, PLAY_TIME_MS - position);
            if (!firstFrameShown) {
                firstFrameShown = true;
                if (renderingStartListener != null) {
                    renderingStartListener.onRenderingStart();
                }
            }
        }
    }

    public void pause() {
        if (state == INITIALIZED) {
            playWhenPrepared = false;
        } else if (state == STARTED) {
            // The position is counted from elapsed uptime, not read from decoded media.
            position = Math.min(PLAY_TIME_MS, position + SystemClock.uptimeMillis() - playStartedAt);
            state = PAUSED;
            main.removeCallbacks(completion);
        }
    }

    /** After completion: back to the start, controls away, ready for resume() to play again. */
    public void onPlayCompleted() {
        position = 0;
        controlView.hide(ViewAction.HideType.End);
    }

    public void release() {
        session++;
        main.removeCallbacks(completion);
        state = STOPPED;
        released = true;
    }

    /** Full screen turns the activity to landscape (reverse: the other way round), small to portrait. */
    public void setScreenMode(AliyunScreenMode mode, boolean reverse) {
        if (activity != null) {
            activity.setRequestedOrientation(mode == AliyunScreenMode.Small ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : reverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** After a rotation: lays the player out again at its new size. */
    public void refreshLayout() {
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
