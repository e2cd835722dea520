/*
 * Fills a list with one row per top-level column: a name header, a swipeable strip of poster
 * images and, when the column has visible children, a horizontal strip of child names kept in step
 * with the pages. getView builds the visible-child lists and wraps one ImageView per poster in an
 * ImagePagerAdapter. It then wires three listeners: page changes center and highlight the matching
 * name, strip scrolls toggle the arrow buttons, and name clicks move the pager. positionMap,
 * shared by all rows and binds, records each row's last selected page so a recycled row reopens on
 * it.
 */
package com.galvovex.diyijiaoyu.tvcast.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.digital.utils.ClickGuard;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TvCastListAdapter extends BaseAdapter {
    private Context context;
    private Rect tempRect;
    private Rect visibleRect;
    private Point touchPoint;
    private int screenWidth;
    /**
     * Held by reference, so addColumns and clearColumns change the caller's list. It must be
     * non-null at construction because initPositions reads its size.
     */
    private List<ColumnClassifyResponse.ColumnsBean> columns;
    /**
     * Used for the divider, the tint of both arrows and the name strip adapter.
     */
    private int lineColor = 0;
    //viewpager图片的type，为1时额外做图片变换
    private int themeGray;
    //pos集合
    private HashMap<Integer,Integer> positionMap = new HashMap<>();

    public TvCastListAdapter(Context context, List<ColumnClassifyResponse.ColumnsBean> columns,int color,int themeGray) {
        this.context = context;
        this.columns = columns;
        this.lineColor = color;
        this.themeGray = themeGray;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        tempRect = new Rect();
        visibleRect = new Rect();
        touchPoint = new Point();
        initPositions();
    }

    /**
     * Seeds page 0 for each row present at construction. Rows appended later by addColumns get no
     * entry, and the restore step treats that the same as 0.
     */
    private void initPositions() {
        for(int i=0;i<columns.size();i++){
            positionMap.put(i,0);
        }
    }

    /**
     * Appends to the shared list and redraws. positionMap is not extended.
     */
    public void addColumns(List<ColumnClassifyResponse.ColumnsBean> columns2) {
        columns.addAll(columns2);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifyDataSetChanged and leaves positionMap untouched, so saved
     * pages then apply to whatever rows later land at the same indices.
     */
    public void clearColumns() {
        if(columns != null)
            columns.clear();
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Override
    public Object getItem(int position) {
        return columns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its holder in the view tag. Every field is rebound below, so the
        // earlier row's content is overwritten.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.tv_cast_item_layout, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ColumnClassifyResponse.ColumnsBean columnsBean = columns.get(position);
        viewHolder.splite_line.setBackgroundColor(lineColor);
        viewHolder.tv_two_column_name.setText(columnsBean.getColumnName());
        // These lists are filled in step, so index i in listUrls, listNames and shownColumns is
        // the same visible child. A column without children adds only its own poster, and the
        // other two lists stay empty.
        List<String> listUrls = new ArrayList<>();
        final List<String> listNames = new ArrayList<>();
        final List<ColumnClassifyResponse.ColumnBean> shownColumns = new ArrayList<>();
        // Hidden by default and shown only once names exist.
        viewHolder.three_column_layout.setVisibility(View.GONE);
        viewHolder.tvcast_left_btn.setColorFilter(lineColor);
        viewHolder.tvcast_right_btn.setColorFilter(lineColor);
        // A null or empty child list means the column's own poster becomes the single page.
        if (columnsBean.getColumns() == null || columnsBean.getColumns().size() <= 0) {
            listUrls.add(columnsBean.getHomePoster());
        } else {
            List<ColumnClassifyResponse.ColumnBean> threeColumns = columnsBean.getColumns();
            for (int i = 0; i < threeColumns.size(); i++) {
                // Only children with isHide 0 are kept. If every child is hidden, the pager gets
                // zero pages and the name strip stays hidden.
                if (threeColumns.get(i).getIsHide() == 0) {
                    listUrls.add(threeColumns.get(i).getHomePoster());
                    shownColumns.add(threeColumns.get(i));
                    //添加名字
                    listNames.add(threeColumns.get(i).getColumnName());
                }
            }
        }


        List<ImageView> imageViews = new ArrayList<>();
        // One shared params object; MATCH_PARENT makes each poster fill its page.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < listUrls.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Both branches load the same way except for the extra transformation array when themeGray is 1.
            // DiskCacheStrategy.SOURCE caches the original download.
            if (themeGray == 1) {
                Glide.with(context)
                        .load(listUrls.get(i))
                        .centerCrop().placeholder(context.getResources().getDrawable(R.drawable.ic_topic_discuss_image21))
                        .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.GrayscaleTransformation(context)})
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(listUrls.get(i))
                        .centerCrop().placeholder(context.getResources().getDrawable(R.drawable.ic_topic_discuss_image21))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageView);
            }
            imageViews.add(imageView);
            // A final copy of the loop index, so each listener keeps its own page index.
            final int columnIndex = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColumnClassifyResponse.ColumnBean bean;
                    // With children, the page index picks the visible child from shownColumns.
                    // Otherwise the single page opens the column itself, converted by
                    // columnsBean2TvColumnBean.
                    if (columnsBean.getColumns() != null && columnsBean.getColumns().size() > 0)
                        bean = shownColumns.get(columnIndex);
                    else
                        bean = ColumnClassifyResponse.columnsBean2TvColumnBean(columnsBean);
                    // When isFastClick returns true, the click ends here and nothing is opened.
                    if (ClickGuard.isFastClick())
                        return;
                    ColumnNavigator.openColumn(context, bean);
                }
            });
        }
        // A recycled row drops the listeners of its earlier binds, which hold another row's index and names.
        viewHolder.tvcast_viewpager.clearOnPageChangeListeners();
        viewHolder.three_recyclerview.clearOnScrollListeners();
        // A new pager adapter on every bind, because the ImageViews were just built from this
        // row's data.
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(imageViews);
        viewHolder.tvcast_viewpager.setAdapter(pagerAdapter);
        // The name strip and its three listeners are set up only when at least one visible child
        // name exists.
        if (listNames.size() > 0) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false);
            viewHolder.three_recyclerview.setLayoutManager(linearLayoutManager);
            final ThreeColumnAdapter threeColumnAdapter = new
                    ThreeColumnAdapter(context, listNames,lineColor);
            viewHolder.three_recyclerview.setAdapter(threeColumnAdapter);
            viewHolder.three_column_layout.setVisibility(View.VISIBLE);
            // The listeners below reach the row's views through this final copy.
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.tvcast_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int newPos) {
                    RecyclerView.LayoutManager layoutManager = finalViewHolder.three_recyclerview.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        // getChildAt takes an index among laid-out children, so newPos - firstPos
                        // turns the adapter position into a child index, and lastPos - newPos
                        // picks the child mirrored from the end of the visible run. For example,
                        // firstPos 2, lastPos 5 and newPos 4 give child 2 and child 1. An index
                        // out of range gives null, which leaves that left at 0.
                        int lastPos = linearManager.findLastVisibleItemPosition();
                        int firstPos = linearManager.findFirstVisibleItemPosition();
                        //滚动栏目列表，让选中的栏目靠近中间
                        int selectedLeft = 0;
                        if (finalViewHolder.three_recyclerview.getChildAt(newPos - firstPos) != null)
                            selectedLeft = finalViewHolder.three_recyclerview.getChildAt(newPos - firstPos).getLeft();
                        int mirroredLeft = 0;
                        if (finalViewHolder.three_recyclerview.getChildAt(lastPos - newPos) != null)
                            mirroredLeft = finalViewHolder.three_recyclerview.getChildAt(lastPos - newPos).getLeft();
                        // Worked example: selectedLeft = 600 and mirroredLeft = 200 pass 200. Integer division
                        // truncates toward zero, so -5 / 2 gives -2.
                        finalViewHolder.three_recyclerview.smoothScrollBy((selectedLeft - mirroredLeft) / 2, 0);
                        threeColumnAdapter.setSelectedPosition(newPos);
                        threeColumnAdapter.notifyDataSetChanged();

                        // Here position is the row index captured by getView, not a page. The
                        // stored page is what the restore step reads on the next bind of this row.
                        positionMap.put(position,newPos);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
            // Shows or hides the arrow buttons as the name strip moves. The left arrow is visible
            // whenever firstCompletelyVisible is not 0.
            viewHolder.three_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean scrolled = false;
                private boolean rightVisible = false;
                private boolean firstCheck = true;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int lastVisible = linearManager.findLastVisibleItemPosition();
                        int lastCompletelyVisible = linearManager.findLastCompletelyVisibleItemPosition();
                        int firstCompletelyVisible = linearManager.findFirstCompletelyVisibleItemPosition();
                        AppLogger.log("tvcast", "第一个是否可见：" + firstCompletelyVisible);
                        AppLogger.log("tvcast", "最后一个是否可见：" + lastVisible);
                        // findFirstCompletelyVisibleItemPosition gives -1 when no name is fully
                        // visible, and that also shows the left arrow.
                        if (firstCompletelyVisible != 0)
                            finalViewHolder.tvcast_left_btn.setVisibility(View.VISIBLE);
                        else
                            finalViewHolder.tvcast_left_btn.setVisibility(View.GONE);
                        // On the first callback, the right arrow shows when the last name is not
                        // laid out or not fully visible. If it was fully visible then,
                        // rightVisible stays false, and later scrolls never change the arrow for
                        // this listener.
                        if (firstCheck) {
                            if (linearManager.findViewByPosition(listNames.size() - 1)
                                    == null || lastCompletelyVisible != listNames.size() - 1) {
                                //不是最后一个
                                finalViewHolder.tvcast_right_btn.setVisibility(View.VISIBLE);
                                rightVisible = true;
                            } else {
                                //是最后一个了
                                finalViewHolder.tvcast_right_btn.setVisibility(View.GONE);
                                rightVisible = false;
                            }
                            firstCheck = false;
                        }
                        if (rightVisible) {
                            // After the first check, the right arrow hides exactly when
                            // lastCompletelyVisible equals the last name index.
                            if (lastCompletelyVisible == listNames.size() - 1) {
                                finalViewHolder.tvcast_right_btn.setVisibility(View.GONE);
                            } else {
                                finalViewHolder.tvcast_right_btn.setVisibility(View.VISIBLE);
                            }
                        }

                        if (dx > 0) {
                            scrolled = true;
                        } else {
                            scrolled = false;
                        }
                    }
                }
            });
            // A tapped name centers itself with the same half-difference scroll, then moves the
            // pager. When pos differs from the current page, setCurrentItem also fires
            // onPageSelected above, which repeats the centering and stores pos in positionMap.
            threeColumnAdapter.setOnItemClickListener(new ThreeColumnAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View convertView) {
                    RecyclerView.LayoutManager layoutManager = finalViewHolder.three_recyclerview.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int lastPos = linearManager.findLastVisibleItemPosition();
                        int firstPos = linearManager.findFirstVisibleItemPosition();
                        int selectedLeft = finalViewHolder.three_recyclerview.getChildAt(pos - firstPos).getLeft();
                        int mirroredLeft = finalViewHolder.three_recyclerview.getChildAt(lastPos - pos).getLeft();
                        finalViewHolder.three_recyclerview.smoothScrollBy((selectedLeft - mirroredLeft) / 2, 0);
                        finalViewHolder.tvcast_viewpager.setCurrentItem(pos);
                        threeColumnAdapter.setSelectedPosition(pos);
                        threeColumnAdapter.notifyDataSetChanged();
                    }
                }
            });
            //还原位置，滚动到上次位置
            Integer savedPage = positionMap.get(position);
            // Runs after the listeners are attached, so setCurrentItem also triggers
            // onPageSelected for this row. Page 0 is skipped because a freshly set pager adapter
            // already starts there.
            if(savedPage != null && savedPage != 0){
                finalViewHolder.tvcast_viewpager.setCurrentItem(savedPage);
                RecyclerView.LayoutManager layoutManager = finalViewHolder.three_recyclerview.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int lastPos = linearManager.findLastVisibleItemPosition();
                    int firstPos = linearManager.findFirstVisibleItemPosition();
                    // If the strip has no laid-out children yet, getChildAt returns null, both
                    // lefts stay 0 and the scroll amount is 0.
                    int selectedLeft = 0;
                    if (finalViewHolder.three_recyclerview.getChildAt(savedPage - firstPos) != null)
                        selectedLeft = finalViewHolder.three_recyclerview.getChildAt(savedPage - firstPos).getLeft();
                    int mirroredLeft = 0;
                    if (finalViewHolder.three_recyclerview.getChildAt(lastPos - savedPage) != null)
                        mirroredLeft = finalViewHolder.three_recyclerview.getChildAt(lastPos - savedPage).getLeft();
                    finalViewHolder.three_recyclerview.smoothScrollBy((selectedLeft - mirroredLeft) / 2, 0);
                    finalViewHolder.tvcast_viewpager.setCurrentItem(savedPage);
                    threeColumnAdapter.setSelectedPosition(savedPage);
                    threeColumnAdapter.notifyDataSetChanged();
                }
                AppLogger.log("tvcast","还原上次pos："+String.valueOf(positionMap.get(position)));
            }
        }

        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.splite_line)
        View splite_line;
        @Bind(R.id.three_column_layout)
        FrameLayout three_column_layout;
        @Bind(R.id.tv_two_column_name)
        TypefaceTextView tv_two_column_name;
        @Bind(R.id.tvcast_viewpager)
        ViewPager tvcast_viewpager;
        @Bind(R.id.three_recyclerview)
        RecyclerView three_recyclerview;
        @Bind(R.id.tvcast_left_btn)
        ImageView tvcast_left_btn;
        @Bind(R.id.tvcast_right_btn)
        ImageView tvcast_right_btn;
        ViewHolder(View view) {
            splite_line = view.findViewById(R.id.splite_line);
            tv_two_column_name = (TypefaceTextView) view.findViewById(R.id.tv_two_column_name);
            three_column_layout = (FrameLayout) view.findViewById(R.id.three_column_layout);
            tvcast_left_btn = (ImageView) view.findViewById(R.id.tvcast_left_btn);
            tvcast_right_btn = (ImageView) view.findViewById(R.id.tvcast_right_btn);
            tvcast_viewpager = (ViewPager) view.findViewById(R.id.tvcast_viewpager);
            three_recyclerview = (RecyclerView) view.findViewById(R.id.three_recyclerview);
        }
    }

    /**
     * Pages are the prebuilt ImageViews themselves. instantiateItem adds the view at that position
     * and returns it as the page key, and isViewFromObject matches by identity. destroyItem
     * removes the view again, so the same view returns if the pager brings that page back.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private List<ImageView> imageViews;

        public ImagePagerAdapter(List<ImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews == null ? 0 : imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }
    }
}
