// Stand-in for Qiniu PLDroidPlayer's com.pili.pldroid.player.widget.PLVideoTextureView (the SDK is not served).
// It decodes nothing: start() fetches the URL on a worker thread and reports, on the main thread, the first frame
// (onInfo), a fixed video size, buffering as the bytes arrive, then completion after a fixed play time; a URL that
// can't be reached reports PLOnErrorListener.ERROR_CODE_IO_ERROR, a bad URL or an HTTP error ERROR_CODE_OPEN_FAILED.
// A tap shows or hides the control bar.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Nothing is decoded or drawn, so seeking, pausing and resuming only move a clock over the fixed
 * play time. Of the AVOptions keys, only the prepare timeout is read. Live streaming, codec and
 * cache-dir settings are stored but have no effect, whereas the SDK applies them to how the stream
 * is opened and decoded.
 */
public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private static final long PLAY_TIME_MS = 15000;
    private static final int VIDEO_WIDTH = 1280;
    private static final int VIDEO_HEIGHT = 720;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AVOptions options = new AVOptions();
    private View bufferingIndicator;
    private IMediaController mediaController;
    private PLOnInfoListener infoListener;
    private PLOnBufferingUpdateListener bufferingListener;
    private PLOnVideoSizeChangedListener sizeListener;
    private PLOnCompletionListener completionListener;
    private PLOnErrorListener errorListener;
    private String path;
    private volatile int session;
    private boolean loading;
    private boolean prepared;
    private boolean startWanted;
    private boolean playing;
    private long position;
    private long playStartedAt;
    private volatile int bufferPercent;
    private int displayAspectRatio;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = PLAY_TIME_MS;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    };

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
    }

    @Override
    public void start() {
        startWanted = true;
        if (prepared) {
            if (!playing && position < PLAY_TIME_MS) {
                playing = true;
                playStartedAt = SystemClock.uptimeMillis();
                main.postDelayed(completion, PLAY_TIME_MS - position);
            }
        } else if (!loading) {
            load();
        }
    }

    @Override
    public void pause() {
        startWanted = false;
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            main.removeCallbacks(completion);
        }
    }

    public void stopPlayback() {
        session++;
        main.removeCallbacksAndMessages(null);
        loading = prepared = startWanted = playing = false;
        position = 0;
        bufferPercent = 0;
    }

    @Override
    public long getDuration() {
        // Once prepared, the duration is always PLAY_TIME_MS (15000), whatever the stream's real
        // length, where the SDK reports the media's own duration.
        return prepared ? PLAY_TIME_MS : 0;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(PLAY_TIME_MS, position + SystemClock.uptimeMillis() - playStartedAt) : position;
    }

    @Override
    public void seekTo(long pos) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(PLAY_TIME_MS, pos));
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }

    public void setDisplayOrientation(int degree) {
        // the stand-in draws no picture to turn
    }

    /**
     * The ratio is only stored and read back in this stub. Nothing is scaled or cropped, whereas
     * in the SDK this sets how the picture fits the view.
     */
    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return true;
    }

    private void load() {
        loading = true;
        showBuffering(true);
        final int mine = session;
        final String url = path;
        final int timeout = options.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    if (connection.getResponseCode() >= 400) {
                        report(mine, PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                        return;
                    }
                    // The whole response body is read only to measure buffering progress, and no
                    // bytes are kept or played. The SDK buffers the media in order to decode it.
                    long length = connection.getContentLengthLong();
                    post(mine, new Runnable() {
                        @Override
                        public void run() {
                            onPrepared();
                        }
                    });
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[16384];
                        long read = 0;
                        int n;
                        while ((n = in.read(buffer)) > 0 && mine == session) {
                            read += n;
                            buffered(mine, length > 0 ? (int) (read * 100 / length) : 0);
                        }
                    }
                    buffered(mine, 100);
                } catch (MalformedURLException e) {
                    report(mine, PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                } catch (IOException e) {
                    report(mine, PLOnErrorListener.ERROR_CODE_IO_ERROR);
                }
            }
        }).start();
    }

    private void onPrepared() {
        loading = false;
        prepared = true;
        showBuffering(false);
        if (infoListener != null) {
            infoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
        if (sizeListener != null) {
            sizeListener.onVideoSizeChanged(VIDEO_WIDTH, VIDEO_HEIGHT);
        }
        if (startWanted) {
            start();
        }
    }

    private void buffered(int mine, final int percent) {
        if (percent == bufferPercent) {
            return;
        }
        bufferPercent = percent;
        post(mine, new Runnable() {
            @Override
            public void run() {
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdate(percent);
                }
            }
        });
    }

    private void report(int mine, final int code) {
        post(mine, new Runnable() {
            @Override
            public void run() {
                loading = false;
                showBuffering(false);
                if (errorListener != null) {
                    errorListener.onError(code);
                }
            }
        });
    }

    private void post(final int mine, final Runnable task) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (mine == session) {
                    task.run();
                }
            }
        });
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
