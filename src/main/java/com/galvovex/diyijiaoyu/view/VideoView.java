/*
 * Extends the platform VideoView to remember the video's own pixel size once it is prepared and to
 * let callers force the view's measured size. The constructor installs an internal prepared
 * listener on the superclass. The overridden setter only stores the caller's listener, which the
 * internal one calls after recording the size.
 */
package com.galvovex.diyijiaoyu.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

/**
 * 可以指定显示大小的 VideoView，并给出视频本身的宽高
 */
public class VideoView extends android.widget.VideoView {
    /**
     * Stays 0 until the player is prepared.
     */
    private int videoWidth;
    private int videoHeight;
    private int shownWidth;
    private int shownHeight;
    private MediaPlayer.OnPreparedListener preparedListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            }
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** 按给定的宽高显示 */
    public void setVideoSize(int width, int height) {
        shownWidth = width;
        shownHeight = height;
        requestLayout();
    }

    public void stopVideo() {
        stopPlayback();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes must be positive to take effect; setVideoSize(0, 0) hands measuring back to
        // the platform.
        if (shownWidth > 0 && shownHeight > 0) {
            setMeasuredDimension(shownWidth, shownHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
