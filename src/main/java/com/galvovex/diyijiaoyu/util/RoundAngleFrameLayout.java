/*
 * Clips everything its children draw to a rounded rectangle the size of the layout, with a
 * separate radius in pixels for each corner. The setters only store radii and invalidate; the clip
 * path is rebuilt from the current radii on every draw.
 */
package com.galvovex.diyijiaoyu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws its children inside rounded corners: 5dp each until set otherwise (in px).
 */
public class RoundAngleFrameLayout extends FrameLayout {
    private final Path outline = new Path();
    private float topLeft;
    private float topRight;
    private float bottomRight;
    private float bottomLeft;

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 5dp converted to this device's pixels, applied to all four
        // corners.
        setAllDiagonal(DensityUtils.dp2px(context, 5));
    }

    public void setAllDiagonal(float radius) {
        topLeft = topRight = bottomRight = bottomLeft = radius;
        invalidate();
    }

    public void setDrawTopLeft(float radius) {
        topLeft = radius;
        invalidate();
    }

    public void setDrawTopRight(float radius) {
        topRight = radius;
        invalidate();
    }

    public void setDrawBottomRight(float radius) {
        bottomRight = radius;
        invalidate();
    }

    public void setDrawBottomLeft(float radius) {
        bottomLeft = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        outline.reset();
        // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // radius is given twice to make circular corners.
        outline.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(outline);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
