/*
 * Shows a ViewPager of article pictures whose page count is the smaller of showCount and the item
 * list size, with a title and an index label kept in step with the current page. setHeaderData and
 * setShowCount both rebuild the pages and refresh the label, and the adapter reads items and
 * count() from this view each time. A tap hands the article's map to ColumnNavigator by its
 * articleType, then records the click. HeaderPager turns the pages by reposting one Runnable on
 * its own handler, and stops when the window hides or the view detaches.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.common.ArticleClickRecorder;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The carousel at the top of a column's list: its first articles as pictures under their titles, turning by
 * themselves once started (headerPager); a tap opens the article. Its height follows its width by ratio.
 */
public class NewHeaderView extends FrameLayout {
    /**
     * Public so callers can set the play delay and start auto play.
     */
    public final HeaderPager headerPager;
    private final TextView titleView;
    private final TextView indexView;
    /**
     * Passed on only to the gallery and news detail screens.
     */
    private final int selectedPosition;
    /**
     * Height is width divided by this, so it must not be zero.
     */
    private final double ratio;
    private final Column column;
    /**
     * Each item maps string keys such as title, pic1, articleType and fileID. The list starts
     * empty, so count() is 0 before setHeaderData.
     */
    private ArrayList<HashMap<String, String>> items = new ArrayList<>();
    private int showCount;

    public NewHeaderView(Context context, int showCount, int selectedPosition, Double ratio, boolean hideReadCount, Column column) {
        super(context);
        this.showCount = showCount;
        this.selectedPosition = selectedPosition;
        // The Double is unboxed here, so a null ratio throws NullPointerException.
        this.ratio = ratio;
        this.column = column;
        inflate(context, R.layout.news_header_view, this);
        headerPager = findViewById(R.id.news_header_pager);
        titleView = findViewById(R.id.news_header_title);
        indexView = findViewById(R.id.news_header_index);
        headerPager.setAdapter(new Pages());
        headerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the title and index in step with swipes and automatic turns.
                showTitle(position);
            }
        });
    }

    public void setHeaderData(ArrayList<HashMap<String, String>> items) {
        // The list is kept as given; it is read again on each page build and title update.
        this.items = items;
        headerPager.getAdapter().notifyDataSetChanged();
        // If the current page is now past the end, showTitle ignores it and the previous text
        // stays.
        showTitle(headerPager.getCurrentItem());
    }

    /** Shows at most count of the articles. */
    public void setShowCount(int count) {
        showCount = count;
        headerPager.getAdapter().notifyDataSetChanged();
        showTitle(headerPager.getCurrentItem());
    }

    private int count() {
        // Example: showCount 5 with 3 items gives 3 pages.
        return Math.min(showCount, items.size());
    }

    private void showTitle(int position) {
        if (position < count()) {
            titleView.setText(items.get(position).get("title"));
            // Positions are shown from 1, so the second of 3 pages reads "2/3".
            indexView.setText((position + 1) + "/" + count());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced; a width of 1080 with ratio 2.0 gives an exact
        // height of 540.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY));
    }

    /** Opens the article in the screen of its type. */
    private void open(HashMap<String, String> item) {
        // Written into the item map itself, with null turned into "", so the navigator and the
        // recorder both read a string.
        item.put("columnFullColumn", column.getFullNodeName() == null ? "" : column.getFullNodeName());
        String type = item.get("articleType");
        // Types are compared as strings; any unmatched value, null included, opens the news
        // detail.
        if ("1".equals(type)) {
            ColumnNavigator.openImageGallery(getContext(), item, selectedPosition);
        } else if ("2".equals(type)) {
            ColumnNavigator.openVideoDetail(getContext(), item);
        } else if ("3".equals(type)) {
            ColumnNavigator.openSpecialDetail(getContext(), item);
        } else if ("4".equals(type) || "8".equals(type)) {
            // Types 4 and 8 share the link screen, which also receives the type.
            ColumnNavigator.openLinkDetail(getContext(), item, type);
        } else if ("6".equals(type)) {
            ColumnNavigator.openLivingDetail(getContext(), item);
        } else {
            ColumnNavigator.openNewsDetail(getContext(), item, selectedPosition);
        }
        // The click is recorded after the navigation call, for every type.
        ArticleClickRecorder.getInstance().record(item.get("columnFullColumn"), item.get("fileID"));
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return count();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager destroy and rebuild every page on
            // notifyDataSetChanged, so new data or a new count appears.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final HashMap<String, String> item = items.get(position);
            ImageView picture = new ImageView(getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder shows until Glide has loaded pic1.
            Glide.with(getContext()).load(item.get("pic1")).placeholder(R.drawable.new_list_nomal_item_image_big).into(picture);
            picture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(item);
                }
            });
            // The returned object is the added view itself, which isViewFromObject depends on.
            container.addView(picture);
            return picture;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** The carousel's pages: once started they turn every play delay while the window shows them. */
    public static class HeaderPager extends ViewPager {
        /**
         * Default: 4000 ms per page.
         */
        private int playDelay = 4000;
        private final Runnable turn = new Runnable() {
            @Override
            public void run() {
                // With 3 pages, page 2 wraps to 0; with one page or none the page does not change,
                // but the Runnable keeps rescheduling itself.
                if (getAdapter().getCount() > 1) {
                    setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
                }
                // It always reposts, so turning continues until the callback is removed.
                postDelayed(this, playDelay);
            }
        };

        public HeaderPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** The time each page shows, in milliseconds. */
        public void setPlayDelay(int playDelay) {
            this.playDelay = playDelay;
        }

        public void startAutoPlay() {
            // Removing first keeps repeated calls from stacking several turn loops.
            removeCallbacks(turn);
            postDelayed(turn, playDelay);
        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            // Becoming visible again does not restart turning; startAutoPlay must be called again.
            if (visibility != VISIBLE) {
                removeCallbacks(turn);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stops the loop so no turn is posted on a detached view.
            removeCallbacks(turn);
            super.onDetachedFromWindow();
        }
    }
}
