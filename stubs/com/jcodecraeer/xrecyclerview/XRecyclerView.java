/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which can't be had here: a RecyclerView that shows
 * its adapter's rows between a refresh header (position 0) and a load-more footer (the last position).
 * Pulling the list down past its top and letting go calls LoadingListener.onRefresh; the footer in view when
 * scrolling stops calls onLoadMore. The header tells when the list of the current column was last refreshed.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The header here is a plain line of text with a spinner that shows only while refreshing. There
 * is no way to add header views of the caller's own, as the library's addHeaderView allows:
 * position 0 is always the refresh header and every other row reaches the caller's adapter at its
 * position minus one.
 */
public class XRecyclerView extends RecyclerView {
    /** ProgressStyle.SysProgress: the platform's spinner; any other style draws AVLoadingIndicatorView. */
    private static final int SYS_PROGRESS = -1;
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /** When each column's list was last refreshed, by column id. */
    private static final Map<String, Long> refreshTimes = new HashMap<>();

    private final LinearLayout header;
    private final TextView headerText;
    private final LinearLayout footer;
    private final TextView footerText;
    private final int refreshHeight;
    private View headerProgress;
    private View footerProgress;
    private int loadingColor = Color.GRAY;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private float lastY = -1;
    private String columnId = "";

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = bar();
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerText = text(header);
        footer = bar();
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        footerText = text(footer);
        setRefreshProgressStyle(SYS_PROGRESS);
        setLoadingMoreProgressStyle(SYS_PROGRESS);
        showFooter();
    }

    private LinearLayout bar() {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER);
        return bar;
    }

    private TextView text(LinearLayout bar) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.GRAY);
        text.setPadding(16, 0, 0, 0);
        bar.addView(text);
        return text;
    }

    private View progress(LinearLayout bar, View old, int style) {
        bar.removeView(old);
        int size = refreshHeight / 2;
        // The style counts here only as SYS_PROGRESS or not. Any other value draws
        // AVLoadingIndicatorView's default animation in this stub, whereas the library passes the
        // style on as the kind of indicator to draw.
        View progress = style == SYS_PROGRESS ? new ProgressBar(getContext()) : new AVLoadingIndicatorView(getContext());
        if (progress instanceof AVLoadingIndicatorView) {
            ((AVLoadingIndicatorView) progress).setIndicatorColor(loadingColor);
        }
        bar.addView(progress, 0, new LinearLayout.LayoutParams(size, size));
        return progress;
    }

    public void setRefreshProgressStyle(int style) {
        headerProgress = progress(header, headerProgress, style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        footerProgress = progress(footer, footerProgress, style);
        showFooter();
    }

    /** The colour of the header's and footer's indicators. */
    public void setLoadingColor(int color) {
        loadingColor = color;
        for (View progress : new View[]{headerProgress, footerProgress}) {
            if (progress instanceof AVLoadingIndicatorView) {
                ((AVLoadingIndicatorView) progress).setIndicatorColor(color);
            }
        }
    }

    /** The column whose list this is: the header tells its last refresh time. */
    public void setCurrentColumnID(String columnId) {
        this.columnId = columnId;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        showFooter();
    }

    public void refreshComplete() {
        refreshing = false;
        refreshTimes.put(columnId, System.currentTimeMillis());
        setHeaderHeight(0);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingData = false;
        showFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingData = false;
        showFooter();
    }

    private void showFooter() {
        footerProgress.setVisibility(loadingData ? VISIBLE : GONE);
        footerText.setText(loadingData ? "正在加载..." : noMore ? "没有更多了" : "");
        footer.setVisibility(loadingMoreEnabled && (loadingData || noMore) ? VISIBLE : INVISIBLE);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = Math.max(0, height);
        header.requestLayout();
        Long time = refreshTimes.get(columnId);
        String last = time == null ? "" : "  上次更新 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        headerText.setText((refreshing ? "正在刷新..." : height >= refreshHeight ? "释放立即刷新" : "下拉刷新") + last);
        headerProgress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean atTop = header.getParent() != null;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - (lastY == -1 ? e.getRawY() : lastY);
                lastY = e.getRawY();
                int height = header.getLayoutParams().height;
                if (pullRefreshEnabled && !refreshing && atTop && (dy > 0 || height > 0)) {
                    setHeaderHeight(height + (int) (dy / 2));
                    if (height > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && atTop) {
                    if (header.getLayoutParams().height >= refreshHeight && listener != null) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only under a LinearLayoutManager (GridLayoutManager extends it). A
        // StaggeredGridLayoutManager never triggers onLoadMore in this stub, though the library
        // checks its last visible rows too.
        if (state == SCROLL_STATE_IDLE && listener != null && loadingMoreEnabled && !loadingData && !noMore
                && !refreshing && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            loadingData = true;
            showFooter();
            listener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapAdapter(adapter));
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The caller's adapter with the header before its rows and the footer after them. */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isInner(ViewHolder holder) {
            return holder.getItemViewType() != TYPE_REFRESH_HEADER && holder.getItemViewType() != TYPE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_REFRESH_HEADER
                    : position == getItemCount() - 1 ? TYPE_FOOTER : inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
                return new ViewHolder(viewType == TYPE_REFRESH_HEADER ? header : footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInner(holder)) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (isInner(holder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (isInner(holder)) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
