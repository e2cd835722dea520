package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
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
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.common.MapHelper;
import com.galvovex.diyijiaoyu.common.TrackerManager;
import com.galvovex.diyijiaoyu.common.reminder.ReminderAlarmHelper;
import com.galvovex.diyijiaoyu.common.reminder.ReminderBean;
import com.galvovex.diyijiaoyu.common.reminder.ReminderStore;
import com.galvovex.diyijiaoyu.digital.utils.ClickGuard;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.memberCenter.ui.NewLoginActivity;
import com.galvovex.diyijiaoyu.memberCenter.ui.NewRegisterActivity2;
import com.galvovex.diyijiaoyu.subscribe.ui.NewSubDetailActivityK;
import com.galvovex.diyijiaoyu.subscribe.ui.SubDetailActivityK;
import com.galvovex.diyijiaoyu.util.DateUtils;
import com.galvovex.diyijiaoyu.util.RoundAngleFrameLayout;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.util.ViewUtil;
import com.galvovex.diyijiaoyu.view.CircleImageView;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.galvovex.diyijiaoyu.widget.RippleView;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyuCommon.utils.AppLogger;
import com.galvovex.diyijiaoyuCommon.utils.ToastUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SubAdapter extends BaseAdapter implements AdapterCallbacks.AdapterDataSource {
    private Context context;
    private Activity activity;
    private Column column;
    public ArrayList<NewColumn> columns;
    private ThemeData theme;
    public boolean hasNewData;
    private int position;          // 选中位置
    private HashMap<String, String> currentItem;    // 当前文章

    private final int itemWidth;
    private final int itemHeight;

    private String livingStartTimeKey;
    private String livingEndTimeKey;
    private String eventStartTimeKey;
    private String eventEndTimeKey;
    private String voteStartTimeKey;
    private String voteEndTimeKey;
    private String askStartTimeKey;
    private String askEndTimeKey;

    private ArrayList<HashMap<String, String>> dataList;

    private Drawable listImageDrawable;
    private String columnFullName;

    private boolean isReadCount;
    private boolean isLiveReadCount;
    private boolean isPublishTime;

    private boolean isHideReadCount;

    public int headerCount;
    public int currentIndex;

    private HeaderHolder headerHolder;
    private ViewHolderQuick quickHolder;
    private ViewHolderRec recHolder;

    private String imageSuffix;
    private String imageGifSuffix;

    private AdapterCallbacks adapterCallback;
    private ArrayList<HashMap<String, String>> cacheList;
    private String listTitle;
    private boolean isFirst;

    @Override
    public int getViewTypeCount() {
        // getItemViewType must return values from 0 to 25 only; a value outside that range breaks
        // the ListView's view recycling.
        return 26;
    }


    private static class HeaderHolder {
        NewHeaderView headerView;
    }

    /**
     * With isFirst false no network load happens and every image shows listImageDrawable only.
     * Once isFirst is true the URL gets imageGifSuffix when it ends in ".gif" or ".GIF" (case
     * checked only in those two forms) and imageSuffix otherwise.
     */
    private void loadImage(String imgUrl, ImageView imgView) {
        if (!isFirst) {
            imgView.setImageDrawable(listImageDrawable);
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgView.setAdjustViewBounds(true);
        } else {
            if (theme.themeGray == 1) {//灰色模式
                Glide.c(context)
                        .load(imgUrl + (imgUrl != null && (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")) ? imageGifSuffix : imageSuffix)).c()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始数据
                        .a(listImageDrawable)
                        .into(imgView);
                // Gray mode loads the same URL as normal mode and then desaturates on the client:
                // saturation 0 turns the ImageView's output to grayscale, animated frames
                // included.
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                imgView.setColorFilter(new ColorMatrixColorFilter(cm));
            } else {
                Glide.c(context)
                        .load(imgUrl + (imgUrl != null && (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")) ? imageGifSuffix : imageSuffix)).c()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始数据
                        .a(listImageDrawable)
                        .into(imgView);
            }
        }
    }

    /**
     * 快速订阅-开启跑马灯
     */
    public void startMarquee() {
        // This does nothing until the quick-subscribe holder and its marquee are bound;
        // stopMarquee behaves the same way.
        if (quickHolder != null && quickHolder.quickMarquee != null)
            quickHolder.quickMarquee.startScroll();
    }

    /**
     * 快速订阅-关闭跑马灯
     */
    public void stopMarquee() {
        if (quickHolder != null && quickHolder.quickMarquee != null)
            quickHolder.quickMarquee.stopScroll();
    }

    /**
     * 计算阅读数和发布时间的显示开关
     */
    private void updateDisplayFlags() {
        // Precedence for read counts: a theme-wide hide wins, then the column flag showColRead
        // "1", then the string resources, where only "0" hides and an empty value counts as shown.
        String isShowReadCount = context.getString(R.string.isShowReadCount);
        String isShowLiveReadCount = context.getString(R.string.isShowLiveReadCount);
        if (theme != null && theme.isHideAllReadCount) {
            isReadCount = false;
            isLiveReadCount = false;
        } else if (theme != null && !theme.isHideAllReadCount) {
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                isReadCount = false;
                isLiveReadCount = false;
            } else {
                if (!StringUtils.isEmpty(isShowReadCount) && isShowReadCount.equals("0")) {
                    isReadCount = false;
                } else {
                    isReadCount = true;
                }
                if (!StringUtils.isEmpty(isShowLiveReadCount) && isShowLiveReadCount.equals("0")) {
                    isLiveReadCount = false;
                } else {
                    isLiveReadCount = true;
                }
            }
        } else {
            // isHideReadCount is read only when theme is null; with a theme present it is ignored.
            if (!StringUtils.isEmpty(isShowReadCount) && isShowReadCount.equals("0")) {
                isReadCount = false;
            } else {
                isReadCount = !isHideReadCount;
            }
            if (!StringUtils.isEmpty(isShowLiveReadCount) && isShowLiveReadCount.equals("0")) {
                isLiveReadCount = false;
            } else {
                isLiveReadCount = !isHideReadCount;
            }
        }
        // Publish time follows the same precedence: theme-wide hide, then column showColPubTime
        // "1", then the resource, where only "0" hides.
        String isShowPublishTime = context.getString(R.string.isShowPublishTime);
        if (theme != null && theme.isHideAllPublishDate) {
            isPublishTime = false;
        } else if (theme != null && !theme.isHideAllPublishDate) {
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                isPublishTime = false;
            } else {
                if (!StringUtils.isEmpty(isShowPublishTime) && isShowPublishTime.equals("0")) {
                    isPublishTime = false;
                } else {
                    isPublishTime = true;
                }
            }
        } else {
            if (!StringUtils.isEmpty(isShowPublishTime) && isShowPublishTime.equals("0")) {
                isPublishTime = false;
            } else {
                isPublishTime = true;
            }
        }
    }

    /**
     * 更新滚动时间
     */
    public void updateHeaderPlayDelay() {
        if (headerHolder != null && headerHolder.headerView != null) {
            // The resource must hold a plain integer; Integer.parseInt throws
            // NumberFormatException otherwise.
            headerHolder.headerView.bannerPager.setPlayDelay(Integer.parseInt(context.getResources().getString(R.string.headrViewIsAutoScrollTime)));
        }
    }

    /**
     * 自动轮播起始
     */
    public void startHeaderScroll() {
        // Auto-play starts only once the header holder and its view exist; before that the call
        // does nothing.
        if (headerHolder != null && headerHolder.headerView != null) {
            headerHolder.headerView.bannerPager.startAutoPlay();
        }
    }

    // 打开详情
    private void openArticle(TextView titleTextView, HashMap<String, String> itemData) {

        if (titleTextView != null) {

            // The title is recolored before navigation, so it changes even when no detail screen
            // matches the type.
            titleTextView.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }
        String articleType = MapHelper.getString(itemData, "articleType");
        String signBack = itemData.get(askStartTimeKey);

        // With no articleType nothing opens and no click is tracked. An unknown type opens nothing
        // but is still logged and tracked.
        if (articleType != null) {
            String newsListColumn = "";
            if (!StringUtils.isEmpty(columnFullName)) {
                newsListColumn = columnFullName;
            } else if (!StringUtils.isEmpty(column.getFullNodeName())) {
                newsListColumn = column.getFullNodeName();
            }
            String logoUrl = itemData.get("suburl");
            itemData.put("columnFullColumn", newsListColumn);
            // Both forms ask for a 480x480 fill resize. Only non-gif logos also get format,webp
            // appended. The result is written into the caller's map, so the navigator and any
            // later reader of that item see "logourl" and "columnFullColumn".
            itemData.put("logourl", logoUrl + (logoUrl != null && (logoUrl.endsWith(".gif") || logoUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                    : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
            // Order matters: a type "4" item whose ask start time is present, non-empty and not
            // the text "null" opens ask detail. Every other "4" falls through to the link branch
            // below, so this test must stay ahead of it.
            if (articleType.equalsIgnoreCase("4") && signBack != null
                    && !"null".equalsIgnoreCase(signBack) && signBack.length() > 0) {
                ColumnNavigator.openAskDetail(context, itemData);
            } else if (articleType.equalsIgnoreCase("0")) {
                ColumnNavigator.openNewsDetail(context, itemData, currentIndex);
            } else if (articleType.equalsIgnoreCase("2")) {
                ColumnNavigator.openVideoDetail(context, itemData);
            } else if (articleType.equalsIgnoreCase("1")) {
                ColumnNavigator.openImageGallery(context, itemData, currentIndex);
            } else if (articleType.equalsIgnoreCase("3")) {
                ColumnNavigator.openSpecialDetail(context, itemData);
            } else if (articleType.equalsIgnoreCase("4")) {
                ColumnNavigator.openLinkDetail(context, itemData, articleType);
            } else if (articleType.equalsIgnoreCase("6")) {
                ColumnNavigator.openLivingDetail(context, itemData);
            } else if (articleType.equals("7")) {
                ColumnNavigator.openNewsDetail(context, itemData, currentIndex);
            } else if (articleType.equals("8")) {
                ColumnNavigator.openLinkDetail(context, itemData, articleType);
            }

            AppLogger.debug("SubAdapter", "SubAdapter-news-list-item-onClick-data-" + itemData);

            // The tracked node name is the same resolved column name that was put into the item;
            // it is empty when neither name source has text.
            String nodeName = newsListColumn;
            String fileId = MapHelper.getString(itemData, "fileID");
            TrackerManager.getInstance().trackArticleClick(nodeName, fileId);
        }
    }

    private HashMap<String, String> parseJsonToMap(String pJsonContent) {

        HashMap<String, String> parseDataMap = new HashMap<String, String>();
        try {
            // Input that is not a JSON object yields an empty map instead of an exception.
            JSONObject jsonObject = new JSONObject(pJsonContent);
            Iterator<?> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next().toString();
                Object value = jsonObject.get(key);
                // Every value is stored as its string form: nested objects and arrays become JSON
                // text and JSON null becomes "null".
                parseDataMap.put(key, value.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parseDataMap;
    }

    public void setPosition(int postion) {
        position = postion;
    }

    public void setCurrentItem(HashMap dataItem) {
        this.currentItem = dataItem;
    }

    /**
     * 计算直播状态信息
     */
    private HashMap<String, String> sortLivingListData(HashMap<String, String> pLivingStateMap, String pType) {
        HashMap<String, String> livingDataMap = new HashMap<String, String>();
        String startTimeStr = "";
        String endTimeStr = "";
        if ("living".equalsIgnoreCase(pType)) {
            startTimeStr = pLivingStateMap.get(livingStartTimeKey);
            endTimeStr = pLivingStateMap.get(livingEndTimeKey);
        } else if ("active".equalsIgnoreCase(pType)) {
            startTimeStr = pLivingStateMap.get(eventStartTimeKey);
            endTimeStr = pLivingStateMap.get(eventEndTimeKey);
        } else if ("vote".equalsIgnoreCase(pType)) {
            startTimeStr = pLivingStateMap.get(voteStartTimeKey);
            endTimeStr = pLivingStateMap.get(voteEndTimeKey);
        } else if ("ask".equals(pType)) {
            startTimeStr = pLivingStateMap.get(askStartTimeKey);
            endTimeStr = pLivingStateMap.get(askEndTimeKey);
        }
        // An unknown pType leaves both times empty, so it returns an empty map, as do missing or
        // unparseable times or an end not after the start. The "ask" match is case-sensitive,
        // unlike the other three.
        if (StringUtils.isEmpty(startTimeStr) || StringUtils.isEmpty(endTimeStr)) {
            return livingDataMap;
        }
        AppLogger.debug("SubAdapter", "SubAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
        Date now = DateUtils.parseDate(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        Date startDate = DateUtils.parseDate(startTimeStr, "yyyy-MM-dd HH:mm");
        Date endDate = DateUtils.parseDate(endTimeStr, "yyyy-MM-dd HH:mm");
        if (startDate == null || endDate == null) {
            return livingDataMap;
        }
        if (!endDate.after(startDate)) {
            return livingDataMap;
        } else {
            // Status codes: "0" means not started and showTime counts to the start. "1" means
            // running and showTime counts to the end. "2" means ended and has no showTime.
            if (now.before(startDate)) {
                String showTime = DateUtils.getTimeDifference(null, now, startDate);
                livingDataMap.put("livingStatus", "0");
                livingDataMap.put("showTime", showTime);
                AppLogger.debug("SubAdapter", "SubAdapter-sortLivingListData-1-" + showTime);
            } else if (now.after(startDate) && now.before(endDate)) {
                String showTime = DateUtils.getTimeDifference(null, now, endDate);
                livingDataMap.put("livingStatus", "1");
                livingDataMap.put("showTime", showTime);
            } else if (now.after(endDate)) {
                DateUtils.getTimeDifference(null, now, endDate);
                livingDataMap.put("livingStatus", "2");
            } else {
                livingDataMap.put("livingStatus", "");
            }
        }

        return livingDataMap;
    }

    @Override
    public void toggleSelection(int position) {
        if (theme.isLogins) {//已经登录的才能进行
            // A logged-in user with uType above 0 and no mobile is sent to phone binding when
            // isMustBingPhone is "1", and the selection is left unchanged.
            if (theme.getAccountInfo() != null && theme.getAccountInfo().getuType() > 0
                    && StringUtils.isEmpty(theme.getAccountInfo().getMobile())
                    && context.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBingPhone", true);
                bundle.putBoolean("isChangePhone", false);
                intent.putExtras(bundle);
                intent.setClass(context, NewRegisterActivity2.class);
                context.startActivity(intent);
                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.please_bing_phone_msg));
            } else {
                // Every cacheList entry must carry a "state" of "true" or "false"; a missing key
                // throws here or in the loop below.
                if (cacheList.get(position).get("state").equals("true")) {
                    cacheList.get(position).put("state", "false");
                    listTitle = "";
                } else {
                    cacheList.get(position).put("state", "true");
                }

                // 重新拼接所有已选中项的 id
                listTitle = "";
                // Example: entries with ids 3 and 7 selected build ",3,7", and the leading comma
                // is then cut to give "3,7".
                for (int i = 0; i < cacheList.size(); i++) {
                    if (cacheList.get(i).get("state").equals("true")) {
                        listTitle = listTitle + "," + cacheList.get(i).get("id");
                    }
                }
                // hasNewData and the button text track whether any entry is selected. recHolder
                // must already be bound before this runs.
                if (listTitle != null && !listTitle.equals("")) {
                    if (listTitle.substring(0, 1).equals(",")) {
                        listTitle = listTitle.substring(1, listTitle.length());
                    }
                    recHolder.subRecommendTv.setText(context.getResources().getString(R.string.sub_explore_finish));
                    hasNewData = true;
                } else {
                    hasNewData = false;
                    recHolder.subRecommendTv.setText(context.getResources().getString(R.string.sub_explore_more));
                }
                adapterCallback.notifyDataSetChanged();
            }
        } else {
            context.startActivity(new Intent(context, NewLoginActivity.class));
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.please_login));
        }
    }

    // 按主题色设置边框和文字颜色
    private void applyThemeStyle(TextView textView) {
        if (context == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // The stroke is 0.5dp with 3dp corners. Outside gray mode, theme.themeColor must be a
        // color string Color.parseColor accepts, or it throws IllegalArgumentException.
        drawable.setStroke(ViewUtil.dp2px(context, 0.5F),
                theme.themeGray == 1 ? context.getResources().getColor(R.color.one_key_grey)
                : Color.parseColor(theme.themeColor));
        drawable.setCornerRadius(ViewUtil.dp2px(context, 3.0F));
        textView.setBackgroundDrawable(drawable);
        textView.setTextColor(theme.themeGray == 1 ? context.getResources().getColor(R.color.one_key_grey)
                : Color.parseColor(theme.themeColor));
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list content changes.
        return position;
    }

    public class AlertClickListener implements View.OnClickListener {
        TextView alertTextView;
        HashMap<String, String> itemData;
        Date startDate;

        public AlertClickListener(TextView alertTextView, HashMap<String, String> itemData) {
            this.alertTextView = alertTextView;
            this.itemData = itemData;
            // The start time is parsed once, when the listener is created; later edits to the
            // item's start time do not move the reminder.
            startDate = DateUtils.parseDate(itemData.get(livingStartTimeKey), "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View v) {
            ReminderBean bean = new ReminderBean();
            // fileID and linkID must be integer strings, or Integer.valueOf throws
            // NumberFormatException.
            bean.setFileId(Integer.valueOf(itemData.get("fileID")));
            bean.setLinkID(Integer.valueOf(itemData.get("linkID")));
            bean.setTitle(itemData.get("title"));
            bean.setAlarm(startDate.getTime());
            // The click toggles: with no alarm for this fileID it schedules one and stores the
            // bean; otherwise it removes the stored bean and cancels the alarm, both matched by
            // the bean built above.
            if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(itemData.get("fileID")).intValue())) {
                // 开始前两分钟提醒
                ReminderAlarmHelper.setAlarm(context, bean, startDate.getTime() - 120000L);
                ReminderStore.getInstance().add(bean);
                alertTextView.setText(ReaderApplication.getInstace().getResources()
                        .getString(R.string.special_alert_start));
                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                        ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                ReminderStore.getInstance().remove(bean);
                ReminderAlarmHelper.cancelAlarm(context, bean);
                alertTextView.setText(ReaderApplication.getInstace().getResources()
                        .getString(R.string.special_add_alert));
                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                        ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));
            }
        }
    }

    public class ItemClickListener implements View.OnClickListener {

        TextView mTitleTextView;
        HashMap<String, String> itemData;
        int position;

        public ItemClickListener(TextView pTitleTextView, HashMap<String, String> pDataMap, int position) {
            this.mTitleTextView = pTitleTextView;
            this.itemData = pDataMap;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            setCurrentItem(itemData);
            setPosition(position);
            // The static flag and the remembered item and position are set before navigation so
            // they are in place while the detail screen opens.
            NewsViewPagerFragment.isItemClicked = true;
            openArticle(mTitleTextView, itemData);
        }

    }

    public class ImageClickListener implements View.OnClickListener {

        ImageView imgView;
        HashMap<String, String> itemData;
        Bundle extras;
        int position;

        public ImageClickListener(ImageView imgView, HashMap<String, String> pDataMap, int position, Bundle extras) {
            this.itemData = pDataMap;
            this.extras = extras;
            this.imgView = imgView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            setCurrentItem(itemData);
            setPosition(position);
            final String columnID = MapHelper.getString(itemData, "columnID");
            ActivityOptionsCompat options;
            // The shared-element name is the item's columnID. The options are built on every
            // click, even one the double-click guard then drops.
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    Pair.create((View) imgView, MapHelper.getString(itemData, "columnID")));
            if (!ClickGuard.isFastDoubleClick()) {
                final int mSubstyle = context.getResources().getInteger(R.integer.Subscribe_style);
                Intent intent = new Intent();
                // Subscribe_style 0 selects SubDetailActivityK; any other value selects
                // NewSubDetailActivityK.
                if (mSubstyle == 0) {
                    AppLogger.info("zzz", "SubDetailActivityK得到订阅的样式值：" + mSubstyle);
                    intent.setClass(context, SubDetailActivityK.class);
                } else {
                    AppLogger.info("zzz", "NewSubDetailActivityK得到订阅的样式值：" + mSubstyle);
                    intent.setClass(context, NewSubDetailActivityK.class);
                }
                intent.putExtra("cid", columnID);
                intent.putExtras(extras);
                // The transition bundle is passed only on API 16 and above, where startActivity
                // accepts an options Bundle.
                if (Build.VERSION.SDK_INT >= 16) {
                    context.startActivity(intent, options.toBundle());
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * 推荐订阅
     */
    static class ViewHolderOneSubRec {

        @Bind(R.id.news_list_item_one_subscribe_recommend_layout)
        LinearLayout newsListItemOneSubscribeRecommendLayout;//整体布局

        @Bind(R.id.sub_col_item_iv)
        CircleImageView subColItemIv;
        @Bind(R.id.sub_col_item_dy_iv)
        TypefaceTextView subColItemDyIv;
        @Bind(R.id.sub_col_item_dy_rv)
        RippleView subColItemDyRv;
        @Bind(R.id.sub_col_item_name_iv)
        TypefaceTextView subColItemNameIv;
        @Bind(R.id.sub_col_item_des_iv)
        TypefaceTextView subColItemDesIv;

        //栏目
        @Bind(R.id.sub_col_item_click)
        LinearLayout subColItemClick;

        @Bind(R.id.news_list_item_one_subscribe_recommend_article)
        LinearLayout newsListItemOneSubscribeRecommendArticle;

        @Bind(R.id.fl_news_list_nomal_left_round_image)
        ImageView flNewsListNomalLeftRoundImage;//左侧图标

        @Bind(R.id.tv_news_item_title)
        TypefaceTextView tvNewsItemTitle; //标题

        @Bind(R.id.tv_news_item_abstract_show)
        TypefaceTextView tvNewsItemAbstractShow; //描述

        @Bind(R.id.img_news_list_item_big_riv_image)
        ImageView imgNewsListItemBigRivImage;

        @Bind(R.id.tv_news_item_publish_time)
        TypefaceTextView tvNewsItemPublishTime; //发布时间

        @Bind(R.id.include_news_list_item_include_nomal_three_images)
        LinearLayout includeNewsListItemIncludeNomalThreeImages;//包含三张图的布局
        @Bind(R.id.sa_img_news_raf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @Bind(R.id.sa_img_news_round_image1)
        ImageView saImgNewsRoundImage1;
        @Bind(R.id.sa_img_news_raf)
        RoundAngleFrameLayout saImgNewsRaf;
        @Bind(R.id.sa_img_news_round_image2)
        ImageView saImgNewsRoundImage2;
        @Bind(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @Bind(R.id.sa_img_news_round_image3)
        ImageView saImgNewsRoundImage3;
        @Bind(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;

        @Bind(R.id.include_news_list_item_include_big_image)
        RatioFrameLayout includeNewsListItemIncludeBigImage;//包含大图的布局


        @Bind(R.id.include_news_list_item_include_nomal)
        RelativeLayout includeNewsListItemIncludeNomal;


        ViewHolderOneSubRec(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
