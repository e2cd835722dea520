/*
 * Forces an exact size on itself and its children. The width is a fixed dp value when one is set,
 * else the width the parent offers, and the height is that width divided by ratio. The default
 * ratio is 16/9; a ratio of zero or less measures normally.
 */
package com.galvovex.diyijiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galvovex.diyijiaoyu.util.DensityUtils;

/**
 * 按宽高比排版的 FrameLayout：高 = 宽 / ratio；宽默认取父布局给的宽度；ratio 为 0 时照常排版
 */
public class RatioFrameLayout extends FrameLayout {
    private float ratio = 16f / 9;
    private int widthDp;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param ratio   宽 / 高
     * @param widthDp 宽度（dp）
     */
    public void setRatio(float ratio, int widthDp) {
        this.ratio = ratio;
        this.widthDp = widthDp;
        requestLayout();
    }

    /** 宽 / 高（RatioHelper 给出），宽取父布局给的宽度 */
    public void setRatioCusCode(float ratio) {
        setRatio(ratio, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = widthDp > 0 ? DensityUtils.dp2px(getContext(), widthDp)
                : MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.round(width / ratio), MeasureSpec.EXACTLY));
    }
}
