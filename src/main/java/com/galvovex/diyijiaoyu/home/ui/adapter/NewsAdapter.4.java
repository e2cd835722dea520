package com.galvovex.diyijiaoyu.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.common.ArticleClickRecorder;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.common.MapUtils;
import com.galvovex.diyijiaoyu.common.reminder.ReminderAlarms;
import com.galvovex.diyijiaoyu.common.reminder.ReminderBean;
import com.galvovex.diyijiaoyu.common.reminder.ReminderCache;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.util.DateUtils;
import com.galvovex.diyijiaoyu.util.RoundAngleFrameLayout;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.util.ViewUtil;
import com.galvovex.diyijiaoyu.view.CircleImageView;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.galvovex.diyijiaoyu.widget.RippleView;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsAdapter extends BaseAdapter {
    private Context context;
    private Drawable defaultDrawable;
    private ThemeData theme;

    private String extraParams;

    /* 其它变量*/
    public ArrayList<NewColumn> columns;
    public int columnIndex;
    public int selectedPosition;
    private int pageIndex;

    private Column column;

    // 阅读数
    private boolean showReadCount;
    private boolean showLiveReadCount;
    private boolean hideReadCount;
    // 发布时间
    private boolean showPublishTime;

    // 控制图片是否自动加载
    private boolean autoPlay;  // false为不自动加载

    private HashMap<String, String> extraData;   // 其它数据

    /**
     * Final, so it is fixed when the adapter is created.
     */
    private final int pageSize;
    /**
     * 后缀
     */
    private String imageSuffix2;
    private String threeImageSuffix;
    // 直播
    private String liveStartLabel;
    // 活动
    private String activeKey;
    private String activeEndKey;
    // 投票
    private String askKey;
    private String livingKey;
    // 问政
    private String askStartKey;
    private String askEndKey;
    // 直播结束的key
    private String liveEndLabel;
    private String liveTitleKey;
    /**
     * Final pixel padding, fixed when the adapter is created.
     */
    private final int paddingPx;
    /**
     * Kept so the marquee can be started and stopped from outside getView. It stays null while no
     * quick row is bound.
     */
    private ViewHolderQuick quickHolder;
    private HeaderHolder headerHolder;

    /**
     * 加载图片
     */
    private void loadImage(String url, ImageView iv) {
        // With auto-loading off, no request is made and every image shows the default drawable,
        // centre-cropped.
        if (autoPlay == false) {
            iv.setImageDrawable(defaultDrawable);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setAdjustViewBounds(true);
        } else {
            if (theme.themeGray == 1) {
                // GIF URLs (either case) get threeImageSuffix and all others get imageSuffix2; the
                // default drawable is passed to Glide as well.
                Glide.with(context).load(url + (url != null && (url.endsWith(".gif") || url.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2)).c().diskCacheStrategy(
                        DiskCacheStrategy.SOURCE).a(defaultDrawable)
                        .into(iv);
                //置灰
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 turns the loaded image grayscale. The filter is set only when
                // themeGray is 1.
                cm.setSaturation(0);
                iv.setColorFilter(new ColorMatrixColorFilter(cm));
            } else {
                Glide.with(context).load(url + (url != null && (url.endsWith(".gif") || url.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2)).c().diskCacheStrategy(
                        DiskCacheStrategy.SOURCE).a(defaultDrawable)
                        .into(iv);
            }
        }
    }

    /**
     * Holder for a single-subscription row: title, icon and a "more" area.
     */
    static class ViewHolderSingleSub {
        @Bind(com.galvovex.diyijiaoyu.R.id.item_single_sub_title_tv)
        TypefaceTextView singleSubTv;
        @Bind(com.galvovex.diyijiaoyu.R.id.item_single_sub_title_civ)
        ImageView itemSingleSubTitleCiv;
        @Bind(com.galvovex.diyijiaoyu.R.id.rl_news_item_single_subscribe_more)
        RelativeLayout singleSubMore;

        ViewHolderSingleSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a special-topic row: title, count and "more" text.
     */
    static class ViewHolderSpecial {
        @Bind(com.galvovex.diyijiaoyu.R.id.news_special_item_title_tv)
        TextView tvSpecialTitle;
        @Bind(com.galvovex.diyijiaoyu.R.id.news_special_item_num_tv)
        TextView tvSpecialNum;
        @Bind(com.galvovex.diyijiaoyu.R.id.news_special_item_more_tv)
        TextView tvSpecialMore;

        ViewHolderSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a recommended-subscription row. It binds normal, three-image and big-image
     * article layouts together with the subscription header.
     */
    static class ViewHolderOneSubRec {
        @Bind(com.galvovex.diyijiaoyu.R.id.news_list_item_one_subscribe_recommend_layout)
        LinearLayout newsListItemOneSubscribeRecommendLayout;
        @Bind(com.galvovex.diyijiaoyu.R.id.include_news_list_item_include_nomal)
        RelativeLayout includeNewsListItemIncludeNomal;
        @Bind(com.galvovex.diyijiaoyu.R.id.include_news_list_item_include_nomal_three_images)
        LinearLayout includeNewsListItemIncludeNomalThreeImages;
        @Bind(com.galvovex.diyijiaoyu.R.id.include_news_list_item_include_big_image)
        RatioFrameLayout includeNewsListItemIncludeBigImage;
        @Bind(com.galvovex.diyijiaoyu.R.id.sa_img_news_round_image1)
        ImageView saImgNewsRoundImage1;
        @Bind(com.galvovex.diyijiaoyu.R.id.sa_img_news_round_image2)
        ImageView saImgNewsRoundImage2;
        @Bind(com.galvovex.diyijiaoyu.R.id.sa_img_news_round_image3)
        ImageView saImgNewsRoundImage3;
        @Bind(com.galvovex.diyijiaoyu.R.id.img_news_list_item_big_riv_image)
        ImageView imgNewsListItemBigRivImage;
        /* 普通新闻 */
        @Bind(com.galvovex.diyijiaoyu.R.id.tv_news_item_abstract_show)
        TypefaceTextView tvNewsItemAbstractShow;
        @Bind(com.galvovex.diyijiaoyu.R.id.tv_news_item_title)
        TypefaceTextView tvNewsItemTitle;
        @Bind(com.galvovex.diyijiaoyu.R.id.tv_news_item_publish_time)
        TypefaceTextView tvNewsItemPublishTime;

        @Bind(com.galvovex.diyijiaoyu.R.id.sub_col_item_click)
        LinearLayout subColItemClick;
        @Bind(com.galvovex.diyijiaoyu.R.id.sub_col_item_iv)
        CircleImageView subColItemIv;
        @Bind(com.galvovex.diyijiaoyu.R.id.sub_col_item_name_iv)
        TypefaceTextView subColItemNameIv;
        @Bind(com.galvovex.diyijiaoyu.R.id.sub_col_item_des_iv)
        TypefaceTextView subColItemDesIv;
        @Bind(com.galvovex.diyijiaoyu.R.id.sub_col_item_dy_rv)
        RippleView subColItemDyRv;
        @Bind(com.galvovex.diyijiaoyu.R.id.sub_col_item_dy_iv)
        TypefaceTextView subColItemDyIv;

        @Bind(com.galvovex.diyijiaoyu.R.id.fl_news_list_nomal_left_round_image)
        ImageView flNewsListNomalLeftRoundImage;

        @Bind(com.galvovex.diyijiaoyu.R.id.sa_img_news_raf)
        RoundAngleFrameLayout saImgNewsRaf;
        @Bind(com.galvovex.diyijiaoyu.R.id.sa_img_news_raf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @Bind(com.galvovex.diyijiaoyu.R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @Bind(com.galvovex.diyijiaoyu.R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        @Bind(com.galvovex.diyijiaoyu.R.id.news_list_item_one_subscribe_recommend_article)
        LinearLayout newsListItemOneSubscribeRecommendArticle;

        ViewHolderOneSubRec(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder and the next two each bind only ll_gallery, so each layout using them must
     * contain that id.
     */
    static class ViewHolderMoreSpecial {
        @Bind(com.galvovex.diyijiaoyu.R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 专题一题
     */
    static class ViewHolderSingleSpecial {
        @Bind(com.galvovex.diyijiaoyu.R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRecSub {
        @Bind(com.galvovex.diyijiaoyu.R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the header view so scroll delay and playback can be driven from outside getView.
     */
    private static class HeaderHolder {
        NewHeaderView headerView;
    }

    /**
     * 开始跑马灯
     */
    public void startQuickMarquee() {
        // Does nothing until a quick holder with a marquee exists.
        if (quickHolder != null && quickHolder.quickMarquee != null) {
            quickHolder.quickMarquee.startFlip();
        }
    }

    /**
     * 停止跑马灯
     */
    public void stopQuickMarquee() {
        if (quickHolder != null && quickHolder.quickMarquee != null) {
            quickHolder.quickMarquee.stopFlip();

        }
    }

    /**
     * 判断阅读数等属性是否显示
     */
    private void updateVisibilityFlags() {
        String isShowReadCount = context.getString(com.galvovex.diyijiaoyu.R.string.isShowReadCount);
        String isShowLiveReadCount = context.getString(com.galvovex.diyijiaoyu.R.string.isShowLiveReadCount);
        //     判断  主题配置文件
        if (theme != null && theme.isHideAllReadCount) {
            showReadCount = false;
            showLiveReadCount = false;
        } else if (theme != null && !theme.isHideAllReadCount) {
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                showReadCount = false;
                showLiveReadCount = false;
            } else {
                if (!StringUtils.isEmpty(isShowReadCount) && isShowReadCount.equals("0")) {
                    showReadCount = false;
                } else {
                    showReadCount = true;
                }
                if (!StringUtils.isEmpty(isShowLiveReadCount) && isShowLiveReadCount.equals("0")) {
                    showLiveReadCount = false;
                } else {
                    showLiveReadCount = true;
                }
            }
        } else {
            if (!StringUtils.isEmpty(isShowReadCount) && isShowReadCount.equals("0")) {
                showReadCount = false;
            } else {
                showReadCount = !hideReadCount;
            }
            if (!StringUtils.isEmpty(isShowLiveReadCount) && isShowLiveReadCount.equals("0")) {
                showLiveReadCount = false;
            } else {
                showLiveReadCount = !hideReadCount;
            }
        }

        String isShowLiveTime = context.getString(com.galvovex.diyijiaoyu.R.string.isShowPublishTime);
        if (theme != null && theme.isHideAllPublishDate) {
            showPublishTime = false;
        } else if (theme != null && !theme.isHideAllPublishDate) {
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                showPublishTime = false;
            } else if (!StringUtils.isEmpty(isShowLiveTime) && isShowLiveTime.equals("0")) {
                showPublishTime = false;
            } else {
                showPublishTime = true;
            }
        } else if (!StringUtils.isEmpty(isShowLiveTime) && isShowLiveTime.equals("0")) {
            showPublishTime = false;
        } else {
            showPublishTime = true;
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        TextView textView;
        HashMap<String, String> article;
        int position;

        public ItemClickListener(TextView iv, HashMap<String, String> node,
                                 int position) {
            super();
            this.textView = iv;
            this.article = node;
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            // The item and its position are stored before navigation, so getExtraData and
            // getPosition reflect the last clicked item.
            setExtraData(article);
            setPosition(position);
            // Static flag that NewsViewPagerFragment reads.
            NewsViewPagerFragment.isItemClicked = true;
            if (textView != null) {
                textView.setTextColor(context.getResources().getColor(
                        com.galvovex.diyijiaoyu.R.color.dark_gray));
            }

            // Marks the title as read with dark gray before opening.
            openArticle(textView, article);
        }
    }

    /**
     * 点击新闻条目，按文章类型打开文章
     *
     * @param data
     */
    private void openArticle(TextView textView, HashMap<String, String> data) {
        String articleType;
        if (textView != null) {
            textView.setTextColor(context.getResources().getColor(
                    com.galvovex.diyijiaoyu.R.color.dark_gray));
        }
        articleType = MapUtils.getString(data, "articleType");
        String startTimeStr = data.get(askStartKey);
        if (articleType != null) {
            String fullColumn = "";
            // extraParams wins over the column's full node name. If both are empty,
            // "columnFullColumn" is stored as "".
            if (!StringUtils.isEmpty(extraParams)) {
                fullColumn = extraParams;
            } else if (!StringUtils.isEmpty(column.getFullNodeName())) {
                fullColumn = column.getFullNodeName();
            }
            // This writes into the caller's map, so the item's own data gains the key.
            data.put("columnFullColumn", fullColumn);
            // A type "4" item with a non-empty start time other than "null" opens the ask detail.
            // Otherwise it falls through to the later "4" branch and opens by type.
            if (articleType.equalsIgnoreCase("4") && startTimeStr != null
                    && !"null".equalsIgnoreCase(startTimeStr) && startTimeStr.length() > 0) {
                ColumnNavigator.openAskDetail(context, data);
            } else if (articleType.equalsIgnoreCase("0")) {
                ColumnNavigator.openNewsDetail(context, data, selectedPosition);
            } else if (articleType.equalsIgnoreCase("2")) {
                ColumnNavigator.openCommentDetail(context, data);
            } else if (articleType.equalsIgnoreCase("1")) {
                ColumnNavigator.openSpecialDetail(context, data, selectedPosition);
            } else if (articleType.equalsIgnoreCase("3")) {
                ColumnNavigator.openActivityDetail(context, data);
            } else if (articleType.equalsIgnoreCase("4")) {
                ColumnNavigator.openDetailByType(context, data, articleType);
            } else if (articleType.equalsIgnoreCase("6")) {
                ColumnNavigator.openPublicDetail(context, data);
            } else if (articleType.equals("7")) {
                ColumnNavigator.openNewsDetail(context, data, selectedPosition);
            } else if (articleType.equals("8")) {
                ColumnNavigator.openDetailByType(context, data, articleType);
            }
            AppLogger.debug("NewsAdapter", "NewsAdapter-news-list-item-onClick-data-" + data);
            // 计数
            ArticleClickRecorder.getInstance().record(fullColumn, MapUtils.getString(data, "fileID"));
        }

    }

    /**
     * 将json字符串解析为Map
     */
    private HashMap<String, String> parseJsonToMap(String data) {

        JSONObject jsonobject;
        HashMap<String, String> reslutMap = new HashMap<String, String>();

        try {
            // Invalid JSON is caught and an empty map is returned. Nested objects and arrays
            // become their JSON text through toString.
            jsonobject = new JSONObject(data);//将json字符串转换为json对象
            Iterator<String> it = jsonobject.keys();//获取json对象中的所有key
            while (it.hasNext()) {//遍历jsonObject数据，添加到Map对象
                String key = it.next().toString();
                reslutMap.put(key, jsonobject.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reslutMap;
    }

    /**
     * Returns pageIndex, which is set by clicks and is separate from selectedPosition.
     */
    public int getPosition() {
        return pageIndex;
    }

    public void setPosition(int position) {
        this.pageIndex = position;
    }

    /**
     * 获取文章数据
     */
    public HashMap<String, String> getExtraData() {
        return extraData;
    }

    public void setExtraData(HashMap data) {
        this.extraData = data;
    }

    /**
     * 计算活动等的状态
     *
     * @param data
     */
    private HashMap<String, String> buildTimeStatus(HashMap<String, String> data, String articleType) {
        String startTimeStr = "";
        String endTimeStr = "";
        HashMap<String, String> resultMap = new HashMap<String, String>();
        // Only "ask" is matched case-sensitively. Any other type leaves both strings empty and
        // returns an empty map.
        if ("living".equalsIgnoreCase(articleType)) {
            startTimeStr = data.get(liveStartLabel);
            endTimeStr = data.get(liveEndLabel);
        } else if ("active".equalsIgnoreCase(articleType)) {
            startTimeStr = data.get(activeKey);
            endTimeStr = data.get(activeEndKey);
        } else if ("vote".equalsIgnoreCase(articleType)) {
            startTimeStr = data.get(askKey);
            endTimeStr = data.get(livingKey);
        } else if ("ask".equals(articleType)) {
            startTimeStr = data.get(askStartKey);
            endTimeStr = data.get(askEndKey);
        }

        // 判断活动时间
        if (!StringUtils.isEmpty(startTimeStr) && !StringUtils.isEmpty(endTimeStr)) {
            AppLogger.debug("NewsAdapter", "NewsAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
            // "now" goes through the same "yyyy-MM-dd HH:mm" pattern, so all three times are
            // compared at whole-minute precision.
            Date now = DateUtils.parseDate(DateUtils.currentTimeString(), "yyyy-MM-dd HH:mm");
            Date start = DateUtils.parseDate(startTimeStr, "yyyy-MM-dd HH:mm");
            Date end = DateUtils.parseDate(endTimeStr, "yyyy-MM-dd HH:mm");
            // 判断活动时间
            if (start != null && end != null && end.after(start)) {
                // Status "0" means not started, with the time until start. "1" means running, with
                // the time until end. "2" means ended, with no showTime.
                if (now.before(start)) {
                    String showStr = DateUtils.formatTimeSpan(null, now,
                            start);
                    resultMap.put("livingStatus", "0");
                    resultMap.put("showTime", showStr);
                    AppLogger.debug("NewsAdapter", "NewsAdapter-sortLivingListData-1-" + showStr);
                } else if (now.after(start)
                        && now.before(end)) {
                    String showStr = DateUtils.formatTimeSpan(null, now,
                            end);
                    resultMap.put("livingStatus", "1");
                    resultMap.put("showTime", showStr);
                } else if (now.after(end)) {
                    DateUtils.formatTimeSpan(null, now,
                            end);
                    resultMap.put("livingStatus", "2");
                } else {
                    resultMap.put("livingStatus", "");
                }
            }
        }

        return resultMap;
    }

    /**
     * 设置首页头部推荐的滚动间隔
     */
    public void updateHeaderScrollDelay() {
        // Does nothing until a header holder with a header view exists.
        if (headerHolder != null && headerHolder.headerView != null) {
            // parseInt throws NumberFormatException if this string resource is not a plain
            // integer.
            int time = Integer.parseInt(context.getResources().getString(com.galvovex.diyijiaoyu.R.string.headrViewIsAutoScrollTime));
            headerHolder.headerView.headerPager.setPlayDelay(time);
        }
    }

    /**
     * 首页头部推荐开始滚动
     */
    public void startHeaderScroll() {
        if (headerHolder != null && headerHolder.headerView != null) {
            headerHolder.headerView.headerPager.startPlay();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when items are inserted or removed.
        return position;
    }

    public class AlarmClickListener implements View.OnClickListener {
        HashMap<String, String> item;
        TextView titleView;
        Date alarmTime;

        public AlarmClickListener(TextView action, HashMap<String, String> item) {
            this.titleView = action;
            this.item = item;
            String startTimeStr = item.get(liveStartLabel);
            // The start time is parsed once, when the listener is built. Later changes to the
            // item's start time are not seen.
            alarmTime = DateUtils.parseDate(startTimeStr, "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View action) {
            ReminderBean reminder = new ReminderBean();
            // Integer.valueOf throws NumberFormatException if fileID or linkID is missing or not
            // numeric.
            reminder.setFileId(Integer.valueOf(item.get("fileID")));
            reminder.setLinkID(Integer.valueOf(item.get("linkID")));
            reminder.setTitle(item.get("title"));
            reminder.setAlarm(alarmTime.getTime());

            // Toggles the reminder. If none is set for this fileID, it is scheduled and cached.
            // Otherwise it is removed from the cache and cancelled.
            if (!ReminderAlarms.isAlarmSet(context, Integer.valueOf(item.get("fileID")))) {
                // 1000*60*2 = 120000 ms, so a 20:00 start rings at 19:58. The bean's own alarm
                // field keeps the start time itself.
                ReminderAlarms.setAlarm(context, reminder, alarmTime.getTime()-1000*60*2);    // 设定开始两分钟进行提醒
                ReminderCache.getInstance().add(reminder);
                titleView.setText(ReaderApplication.getInstace().getResources()
                        .getString(com.galvovex.diyijiaoyu.R.string.special_alert_start));
                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources()
                        .getString(com.galvovex.diyijiaoyu.R.string.special_alert_start));

            } else {
                ReminderCache.getInstance().remove(reminder);
                ReminderAlarms.cancelAlarm(context, reminder);
                titleView.setText(ReaderApplication.getInstace().getResources()
                        .getString(com.galvovex.diyijiaoyu.R.string.special_add_alert));
                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources()
                        .getString(com.galvovex.diyijiaoyu.R.string.special_cancle_alert));
            }
        }
    }

    /**
     * 设置订阅按钮的边框和文字颜色
     */
    private void styleSubscribeButton(TextView subscribeTextView) {
        GradientDrawable gd1 = new GradientDrawable();
        // Stroke is 0.5 dp and the radius is 3 dp. Gray themes use one_key_grey. Otherwise
        // themeColor must be a color string Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        gd1.setStroke(ViewUtil.dip2px(context, 0.5f),
                theme.themeGray == 1 ? context.getResources().getColor(
                        com.galvovex.diyijiaoyu.R.color.one_key_grey) : Color.parseColor(theme.themeColor));
        gd1.setCornerRadius(ViewUtil.dip2px(context, 3));    // 弧度
        subscribeTextView.setBackgroundDrawable(gd1);

        subscribeTextView.setTextColor(theme.themeGray == 1 ? context
                .getResources().getColor(com.galvovex.diyijiaoyu.R.color.one_key_grey) : Color.parseColor(theme.themeColor));
        // Forced visible because the view may have been hidden in an earlier binding.
        subscribeTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getViewTypeCount()//返回view类型的总数
    {
        // getItemViewType must return values in 0 to 25. A value outside that range breaks
        // BaseAdapter's view recycling.
        return 26;
    }

}
