package com.galvovex.diyijiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按宽高比排版的 FrameLayout：高 = 宽 / ratio；宽默认取父布局给的宽度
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthDp > 0 ? Math.round(widthDp * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.round(width / ratio), MeasureSpec.EXACTLY));
    }
}
