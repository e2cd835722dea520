/*
 * Draws an expanding translucent circle over its children on each touch down, growing from radius
 * 0 to the view's diagonal in 300 ms, then cleared. The touch is only observed in
 * onInterceptTouchEvent, so children still receive the full gesture. The circle is painted after
 * the children in dispatchDraw, so it lies on top of them.
 */
package com.galvovex.diyijiaoyu.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame of a button: a touch spreads a circle of the ripple colour from the touched point over it.
 */
public class RippleView extends FrameLayout {
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float radius;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The ripple's colour (drawn at a quarter of its opacity) and the frame's background colour. */
    public void setColors(int rippleColor, int backgroundColor) {
        ripplePaint.setColor(rippleColor);
        // The alpha comes from rippleColor, so an opaque colour at 255 becomes Math.round(63.75) =
        // 64.
        ripplePaint.setAlpha(Math.round(ripplePaint.getAlpha() / 4f));
        setBackgroundColor(backgroundColor);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            centerX = event.getX();
            centerY = event.getY();
            // A radius equal to the diagonal covers the whole view from any touch point, corners
            // included.
            ValueAnimator spread = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
            spread.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame stores the radius and redraws; dispatchDraw reads it.
                    radius = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            spread.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Back to 0, so dispatchDraw stops drawing the circle.
                    radius = 0;
                    invalidate();
                }
            });
            spread.setDuration(300).start();
        }
        // Never intercepting leaves the gesture, clicks included, to the children.
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, ripplePaint);
        }
    }
}
