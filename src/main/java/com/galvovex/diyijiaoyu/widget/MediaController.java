/*
 * Builds a playback bar at the bottom of this FrameLayout in code and drives the
 * MediaPlayerControl given through setMediaPlayer. show posts two Runnables on this view's
 * handler: progressUpdater refreshes position, buffer and the play icon once a second while
 * visible, and hider hides the bar after the timeout; hide removes both. The seek bar uses a 0 to
 * 1000 scale mapped onto the player's duration. Taps and drags on the bar call show again, which
 * restarts the hide timer.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * 播放器控制条：播放/暂停、当前时间、进度条、总时长、全屏按钮（useFastForward 时另有快退/快进 15 秒）。
 * 可写在布局里（新闻列表的全屏播放），也可在代码里创建，由 setAnchorView 放到播放器底部（视频播放页）。
 * show(timeout) 显示后到时自动隐藏；全屏按钮回调 FullScreenListener 与 OnItemClickListener（mode 1）。
 */
public class MediaController extends FrameLayout implements IMediaController {
    /**
     * Milliseconds the bar stays visible after show() or after a tap on it.
     */
    public static final int DEFAULT_SHOW_TIMEOUT = 3000;
    /** PLVideoTextureView 的画面比例：列表里 16:9，全屏时适应屏幕 */
    public static final int PORTRAIT_ASPECT_RATIO = 3;
    public static final int FULL_SCREEN_ASPECT_RATIO = 1;
    /**
     * Value passed to OnItemClickListener when the full-screen label is tapped.
     */
    private static final int MODE_FULL_SCREEN = 1;
    /**
     * Rewind and fast-forward each jump 15000 ms.
     */
    private static final int SEEK_STEP_MS = 15000;

    private MediaPlayerControl player;
    private ImageButton playButton;
    private TextView currentTime;
    private TextView endTime;
    private SeekBar seekBar;
    private OnShownListener shownListener;
    private OnHiddenListener hiddenListener;
    private OnItemClickListener itemClickListener;
    private FullScreenListener fullScreenListener;

    private final Runnable hider = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * It reposts itself only while the bar is showing, so the loop ends once the bar is hidden.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                updateProgress();
                postDelayed(this, 1000);
            }
        }
    };

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from a layout, the bar has no rewind or fast-forward buttons and the seek bar is
        // enabled.
        init(false, false);
    }

    public MediaController(Context context, boolean useFastForward, boolean disableProgress) {
        super(context);
        init(useFastForward, disableProgress);
    }

    private void init(boolean useFastForward, boolean disableProgress) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        // 0x99000000 is black at partial alpha, so video shows through the bar.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        playButton = button(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setMediaPlayer is called, taps do nothing.
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // Restarts the hide timer; the progressUpdater post also switches the play icon
                // straight away.
                show(DEFAULT_SHOW_TIMEOUT);
            }
        });
        bar.addView(playButton);
        if (useFastForward) {
            // Rewind goes before the current time and fast-forward after the end time, giving
            // play, rewind, current, seek bar, end, forward, full screen.
            bar.addView(seekButton(android.R.drawable.ic_media_rew, -SEEK_STEP_MS));
        }
        currentTime = label(formatTime(0));
        bar.addView(currentTime);
        seekBar = new SeekBar(getContext());
        // 1000 steps make progress a per-mille of the duration.
        seekBar.setMax(1000);
        // A disabled seek bar still shows progress but ignores touches.
        seekBar.setEnabled(!disableProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Auto-hide stops while the thumb is dragged; onStopTrackingTouch restores it
                // through show.
                removeCallbacks(hider);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null) {
                    // Example: duration 120000 ms at progress 250 seeks to 30000 ms.
                    player.seekTo(player.getDuration() * bar.getProgress() / 1000);
                }
                show(DEFAULT_SHOW_TIMEOUT);
            }
        });
        // Zero width with weight 1 makes the seek bar take all width left by the other views.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        endTime = label(formatTime(0));
        bar.addView(endTime);
        if (useFastForward) {
            bar.addView(seekButton(android.R.drawable.ic_media_ff, SEEK_STEP_MS));
        }
        TextView fullScreen = label(getContext().getString(R.string.video_full_screen));
        // Padding is in pixels, not dp.
        fullScreen.setPadding(16, 16, 16, 16);
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are called, the full-screen one first.
                if (fullScreenListener != null) {
                    fullScreenListener.onFullScreen();
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(MODE_FULL_SCREEN);
                }
            }
        });
        bar.addView(fullScreen);
        // The bar starts hidden until show is called.
        setVisibility(GONE);
    }

    private ImageButton button(int icon) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private ImageButton seekButton(int icon, final int step) {
        ImageButton button = button(icon);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    // The target is clamped at 0, so rewinding 15 s from 10 s lands at 0.
                    player.seekTo(Math.max(0, player.getCurrentPosition() + step));
                    // Labels update at once rather than on the next one-second tick.
                    updateProgress();
                }
            }
        });
        return button;
    }

    private TextView label(String value) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setText(value);
        return text;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    /** 代码创建、尚未放进布局的控制条放到 anchor（播放器）的底部 */
    @Override
    public void setAnchorView(View view) {
        // Only a bar created in code without a parent is attached, and only to a ViewGroup anchor;
        // otherwise nothing happens.
        if (getParent() == null && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    public void show() {
        show(DEFAULT_SHOW_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        setVisibility(VISIBLE);
        // Removing first keeps repeated show calls from running two update loops.
        removeCallbacks(progressUpdater);
        post(progressUpdater);
        if (shownListener != null) {
            shownListener.onShown();
        }
        removeCallbacks(hider);
        // A timeout of 0 or less keeps the bar up until hide is called.
        if (timeout > 0) {
            postDelayed(hider, timeout);
        }
    }

    @Override
    public void hide() {
        // Returning early means onHidden fires once per hide, not on repeated calls.
        if (!isShowing()) {
            return;
        }
        setVisibility(GONE);
        removeCallbacks(hider);
        removeCallbacks(progressUpdater);
        if (hiddenListener != null) {
            hiddenListener.onHidden();
        }
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // An unknown or zero duration leaves the progress as it was instead of dividing by zero;
        // position 30000 of 120000 gives 250.
        if (duration > 0) {
            seekBar.setProgress((int) (1000L * position / duration));
        }
        // A 0 to 100 buffer percentage times 10 fits the 0 to 1000 scale.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTime.setText(formatTime(position));
        endTime.setText(formatTime(duration));
        playButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** 毫秒转 mm:ss，满一小时为 h:mm:ss */
    public static String formatTime(long ms) {
        // Negative times show as 0; 65000 ms gives "01:05" and 3725000 ms gives "1:02:05".
        // Locale.US keeps the digits ASCII.
        long seconds = Math.max(0, ms) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setOnShownListener(OnShownListener listener) {
        shownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        hiddenListener = listener;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    public interface OnItemClickListener {
        void onItemClick(int mode);
    }

    public interface FullScreenListener {
        void onFullScreen();
    }
}
