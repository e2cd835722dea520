/*
 * Turns a downward drag that starts with the list at its top into a growing header, and turns that
 * drag into a refresh when it is released far enough. onTouchEvent drives the small state held in
 * downY and refreshing. The header's layout height is both what is drawn and the test for whether
 * the pull went far enough. The list registers itself as its own scroll listener and forwards each
 * event to the listener a caller sets.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galvovex.diyijiaoyu.util.DensityUtils;

/**
 * 下拉刷新的 ListView：在列表顶部下拉超过一定距离后松开，显示刷新头并回调 OnRefreshListener，
 * 直到 onRefreshComplete；滚动到底部停下时回调 OnGetBottomListener。刷新头是列表的第一个 header。
 */
public class ListViewOfNews extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnGetBottomListener {
        void onGetBottom();
    }

    private final LinearLayout header;
    private final ProgressBar progressBar;
    private final int refreshHeight;
    private OnRefreshListener refreshListener;
    private OnGetBottomListener bottomListener;
    private OnScrollListener scrollListener;
    private boolean refreshable = true;
    private boolean refreshing;
    /**
     * -1 means no pull start is recorded; a value of 0 or more is the y where the pull began.
     */
    private float downY = -1;

    public ListViewOfNews(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 56dp is both the height the header rests at while refreshing and the height a pull must
        // reach to trigger a refresh.
        refreshHeight = DensityUtils.dp2px(context, 56);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        header.addView(progressBar, new LinearLayout.LayoutParams(refreshHeight / 2, refreshHeight / 2));
        // The header starts at height 0, so it is invisible until pulled.
        header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added as a non-selectable header, so it sits at position 0 and is counted by
        // getHeaderViewsCount.
        addHeaderView(header, null, false);
        // This goes to super because the override below only stores the caller's listener and
        // would never register this list.
        super.setOnScrollListener(this);
    }

    public void setLoadingColor(int color) {
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnGetBottomListener(OnGetBottomListener listener) {
        bottomListener = listener;
    }

    /** The list keeps its own listener for the bottom and passes every call on to this one. */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While a refresh runs, touches go straight to ListView, so a second pull cannot start
        // before onRefreshComplete.
        if (refreshable && refreshListener != null && !refreshing) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull is tracked only if position 0, the header, is the first visible row;
                    // otherwise downY stays -1.
                    downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag that began lower in the list starts being tracked the moment the list
                    // reaches its top.
                    if (downY < 0 && getFirstVisiblePosition() == 0) {
                        downY = ev.getY();
                    }
                    if (downY >= 0 && ev.getY() > downY) {
                        // The header grows by half the finger's travel, capped at twice
                        // refreshHeight; with refreshHeight 168px, a 300px drag gives 150px and a
                        // 400px drag gives 200px, enough to refresh.
                        setHeaderHeight((int) Math.min((ev.getY() - downY) / 2, refreshHeight * 2));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Read before resetting anything: the pull counts if the header reached
                    // refreshHeight.
                    boolean pulled = header.getLayoutParams().height >= refreshHeight;
                    downY = -1;
                    if (pulled) {
                        refreshing = true;
                        // The header snaps to refreshHeight and stays there until
                        // onRefreshComplete sets it back to 0.
                        setHeaderHeight(refreshHeight);
                        refreshListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    break;
            }
        }
        // ListView still gets every event, so the list scrolls normally during and after a pull.
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        // Changing the layout params alone does not remeasure the header, so a layout pass is
        // requested.
        header.requestLayout();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header, so this needs at least one real row and fires only when
        // scrolling stops with the last row visible.
        if (scrollState == SCROLL_STATE_IDLE && bottomListener != null && getCount() > getHeaderViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            bottomListener.onGetBottom();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
