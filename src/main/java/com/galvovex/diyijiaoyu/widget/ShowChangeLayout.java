/*
 * A vertical, centred translucent panel holding an icon above a 0 to 100 horizontal progress bar;
 * callers set both, and each show() restarts a one-second timer that sets it GONE.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 手势调节亮度、音量时居中显示的提示：图标和百分比进度条，show() 后一秒自动隐藏。
 */
public class ShowChangeLayout extends LinearLayout {
    private static final int HIDE_DELAY = 1000;
    private final ImageView image;
    private final ProgressBar progressBar;
    private final Runnable hider = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        // 12 dp in pixels, for example 24 px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        image = new ImageView(context);
        addView(image);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The bar is 8 times the padding wide, 96 dp.
        addView(progressBar, new LayoutParams(padding * 8, LayoutParams.WRAP_CONTENT));
        // The panel starts hidden until show is called.
        setVisibility(GONE);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Dropping the pending hide first means repeated calls during a gesture keep the panel up
        // until a second after the last one.
        removeCallbacks(hider);
        postDelayed(hider, HIDE_DELAY);
    }
}
