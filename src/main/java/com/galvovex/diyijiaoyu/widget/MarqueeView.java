/*
 * Builds one single-line TextView per title inside a ViewFlipper and lets the flipper cycle them
 * on a timer. Each new line slides in from below while the old one slides out upward. Children are
 * added in list order, so the displayed child index is the title's position in the list given to
 * startWithList, which onClick reports.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Titles that move up one after another (startFlipping / stopFlipping); set as its own click listener, a tap
 * reports the position of the title shown.
 */
public class MarqueeView extends ViewFlipper implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each title stays for 3 seconds before the next one slides in.
        setFlipInterval(3000);
        // The incoming line starts one full height of itself below (1f) and ends in place; the
        // outgoing one moves from place to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // Both slides take 500 ms, well inside the 3 second interval.
        slide.setDuration(500);
        return slide;
    }

    /** Shows the titles in turn, from the first. */
    public void startWithList(List<String> titles) {
        // Old titles are removed first, so a new list replaces the old one and positions restart
        // at 0.
        removeAllViews();
        for (String title : titles) {
            TextView line = new TextView(getContext());
            line.setText(title);
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            // Each line fills the flipper's height so that CENTER_VERTICAL centres it.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no titles there is no displayed child to report.
        if (onItemClickListener != null && getChildCount() > 0) {
            onItemClickListener.onItemClick(getDisplayedChild());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
