/*
 * Turns touches on the player surface into brightness, volume, seek, tap and double-tap callbacks.
 * Every event goes from onTouchEvent into a GestureDetector, whose callbacks forward to the
 * listener set by setVideoGestureListener. The mode field holds the current gesture's state:
 * onDown resets it, the first onScroll fixes it, and onTouchEvent reads it on ACTION_UP. Without a
 * listener, scrolls are not consumed.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 全屏播放的手势层：左半边上下滑动调亮度，右半边上下滑动调音量，左右滑动为快进快退，另有单击、双击。
 * 每次滑动的方向在第一次移动时决定，手指抬起时快进快退以 onEndFF_REW 结束。
 */
public class VideoGestureRelativeLayout extends RelativeLayout {
    /**
     * NONE means that the current touch has not yet chosen a direction.
     */
    private static final int NONE = 0;
    private static final int BRIGHTNESS = 1;
    private static final int VOLUME = 2;
    private static final int FF_REW = 3;

    private GestureListener listener;
    private int mode = NONE;
    private final GestureDetector detector;

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each new touch chooses its direction again. Returning true makes onTouchEvent
                // report the down as handled, so this view keeps receiving the move and up events.
                mode = NONE;
                if (listener != null) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 is the down event. Without it there is no start x to pick a screen half from.
                if (listener == null || e1 == null) {
                    return false;
                }
                if (mode == NONE) {
                    // distanceX and distanceY are the movement since the previous scroll. For
                    // example, (12, -5) gives FF_REW, and ties count as vertical. For (3, -10) at
                    // x 300 on a 1080-wide view, 300 < 540 gives BRIGHTNESS.
                    mode = Math.abs(distanceX) > Math.abs(distanceY) ? FF_REW : e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                }
                if (mode == BRIGHTNESS) {
                    listener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                } else if (mode == VOLUME) {
                    listener.onVolumeGesture(e1, e2, distanceX, distanceY);
                } else {
                    listener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        // This runs after the detector, and mode is cleared only on the next down, so a seek
        // gesture still reads FF_REW here.
        if (event.getAction() == MotionEvent.ACTION_UP && mode == FF_REW && listener != null) {
            listener.onEndFF_REW(event);
        }
        // When the detector does not handle the event, RelativeLayout's handling gets the event.
        return handled || super.onTouchEvent(event);
    }

    public interface GestureListener {
        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onDown(MotionEvent e);

        void onEndFF_REW(MotionEvent e);
    }
}
