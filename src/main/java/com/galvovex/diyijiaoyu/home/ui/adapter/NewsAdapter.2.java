package com.galvovex.diyijiaoyu.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.MapUtils;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.util.ImageUtils;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.util.ViewUtil;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.galvovex.diyijiaoyuCommon.log.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class NewsAdapter extends BaseAdapter {
    private final int typeCode26 = 26;
    private final int pageSize = 0;

    private final int typeCode1 = 1;
    private final int typeCode2 = 2;
    private final int typeCode3 = 3;
    private final int sourceType = 4;
    private final int typeCode5 = 5;
    private final int typeCode6 = 6;
    private final int typeCode7 = 7;
    private final int typeCode8 = 8;
    private final int columnStyle = 16;//栏目样式
    private final int paddingPx = 18;
    private final int typeCode19 = 19;
    private final int typeCode20 = 20;
    private final int typeCode9 = 9;
    private final int typeCode10 = 10;
    private final int typeCode11 = 11;
    private final int typeCode12 = 12;
    private final int typeCode13 = 13;
    private final int typeCode14 = 14;
    private final int typeCode15 = 15;
    private final int sectionStyle = 21;
    private final int typeCode22 = 22;
    private final int typeCode23 = 23;
    private final int typeCode24 = 24;
    private final int typeCode25 = 25;

    private Context context;
    private ArrayList<HashMap<String, String>> articles = new ArrayList<>();
    private ArrayList<HashMap<String, String>> headerMaps=new ArrayList<>();
    private ArrayList<HashMap<String, String>> adItems=new ArrayList<>();
    public int selectedPosition = 0;
    private Activity activity;
    private String defaultText = "", columnIdParam = "&columnId=";
    private int bigPicFlag = 0;


    private int gridColumns=4;
    private String emptyText="";

    private String liveStartLabel="直播开始时间";
    private String liveStartHint="直播开始时间";
    private String liveEndLabel="直播结束时间";
    private String liveEndHint="直播结束时间";

    private String activeKey="活动开始时间";
    private String activeEndKey="活动结束时间";
    private String askKey="投票开始时间";
    private String livingKey="投票结束时间";
    private String askStartKey="提问开始时间";
    private String askEndKey="提问结束时间";
    public CacheManager cache = CacheManager.getInstance(ReaderApplication.applicationContext);
    private Column column;
    public int columnIndex;
    public ArrayList<NewColumn> columns;
    private String source, imageSuffixWebp, imageSuffix;
    private boolean showReadCount = true;
    private boolean showLiveReadCount = true;
    private boolean showPublishTime = true;
    private String imageMode = "1";
    private boolean hasHeader = false;
    private boolean hideReadCount =false;
    private boolean imageOnLeft=true;
    private int paddingDp=28;
    private int placeholderResId,loadedCount=0,livingShowVideo;
    private Drawable defaultImageLeft, defaultImageBig, defaultImageMd43;
    private Drawable voicePlayIcon, videoTagIcon;
    private int imageWidth;
    private int imageHeight;
    private boolean autoPlay = true;
    private ThemeData theme = ((ThemeData) ReaderApplication.applicationContext);
    private String threeImageSuffixWebp;
    private String threeImageSuffix;
    private Drawable defaultDrawable;
    private int displayWidth;
    private float threeImageRatio;
    private ViewHolderQuick quickHolder = null;
    private int lastClickPosition = -1;

    public class TitleClickListener implements View.OnClickListener {
        TextView titleView;
        HashMap<String, String> article;
        int position;

        public TitleClickListener(TextView titleView, HashMap<String, String> article, int position) {
            this.titleView = titleView;
            this.article = article;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Read state and the clicked position are recorded before the article opens.
            NewsAdapter.this.markAsRead(article);
            NewsAdapter.this.setClickedPosition(position);
            NewsViewPagerFragment.isItemClicked = true;
            if (titleView != null) {
                // A null titleView skips the colour change, but the article still opens.
                titleView.setTextColor(NewsAdapter.this.context.getResources().getColor(R.color.dark_gray));
            }
            NewsAdapter.this.openArticle(titleView, article);
        }
    }

    private static class HeaderViewHolder {
        NewHeaderView headerView;
    }

    public NewsAdapter(Context context, ArrayList<HashMap<String, String>> articles, int columnIndex, String source, Column column) {
        // context must be an Activity. It is cast here and its window manager is used below to
        // read the screen width.
        this.activity = (Activity) context;
        this.context = context;
        this.articles = articles;
        this.source = source;
        this.columnIndex = columnIndex;
        this.column = column;
        try {
            // If the setting does not parse, livingShowVideo stays 0.
            livingShowVideo = Integer.parseInt(ReaderApplication.getInstace().getResources()
                    .getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
            // keep the default when the setting is not a number
        }
        imageMode = context.getResources().getString(R.string.isShowArticleDefaultImage);
        // Splitting depends on columnIndex, so columnIndex must be set before this call.
        splitArticles(articles);
        initConfig();
        String leftImageRatio = context.getResources().getString(R.string.leftImageShowNormalRatio);
        // Only the exact strings "1.3334" and "1.7778" are matched. Any other value gets the
        // 240x180 settings. 240 / 180 ≈ 1.333 and 240 / 135 ≈ 1.778, so the server crop matches
        // the ratio.
        if (leftImageRatio.equals("1.3334")) {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_left;
            // The cached theme placeholder is used only when the theme names one and its file
            // already exists. Otherwise the bundled drawable is used.
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg)
                    && new File(AppConfig.cacheDir + "/bitmap_md43.png").exists()) {
                defaultImageLeft = new BitmapDrawable(ImageUtils.decodeFile(AppConfig.cacheDir + "/bitmap_md43.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (leftImageRatio.equals("1.7778")) {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_big;
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg)
                    && new File(AppConfig.cacheDir + "/bitmap_md169.png").exists()) {
                defaultImageLeft = new BitmapDrawable(ImageUtils.decodeFile(AppConfig.cacheDir + "/bitmap_md169.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_left;
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg)
                    && new File(AppConfig.cacheDir + "/bitmap_md43.png").exists()) {
                defaultImageLeft = new BitmapDrawable(ImageUtils.decodeFile(AppConfig.cacheDir + "/bitmap_md43.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }
        voicePlayIcon = context.getResources().getDrawable(R.drawable.icon_voice_play2);
        videoTagIcon = context.getResources().getDrawable(R.drawable.new_item_video_tag);
        AppLogger.debug("NewsAdapter", "NewsAdapter-1-00000-");
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        displayWidth = point.x;
        AppLogger.debug("NewsAdapter", "NewsAdapter-displayWith-" + displayWidth);
        // Unlike the setting above, a non-numeric ratio here is not caught and throws
        // NumberFormatException from the constructor.
        threeImageRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        String threeImageRatioText = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        if (threeImageRatioText.equals("1.3334")) {
            threeImageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            defaultDrawable = defaultImageMd43;
        } else if (threeImageRatioText.equals("1.7778")) {
            threeImageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            defaultDrawable = defaultImageBig;
        } else {
            threeImageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            defaultDrawable = defaultImageMd43;
        }
        // Three images share the screen width minus 28dp of padding, and the height follows the
        // ratio, truncated. Example: 1080px at density 3 gives (1080 - 84) / 3 = 332 wide and 332
        // / 1.3334 = 248 high.
        imageWidth = (displayWidth - ViewUtil.dp2px(context, paddingDp)) / 3;
        imageHeight = (int) (imageWidth / threeImageRatio);
        AppLogger.debug("NewsAdapter",
                "NewsAdapter-1-displayWith-" + imageWidth + "，listThreeImageHeightPx：" + imageHeight);
    }

    public void setArticles(ArrayList<HashMap<String, String>> articles) {
        this.articles = articles;
        splitArticles(articles);
    }
    public void setTopCount(int count){
        // This does not re-split the list. The new count applies on the next set call, and
        // splitting may lower it.
        columnIndex=count;
    }

    public void setArticlesWithSource(ArrayList<HashMap<String, String>> articles, String source) {
        this.articles = articles;
        this.source = source;
        splitArticles(articles);
    }

    public void setArticlesWithOffset(ArrayList<HashMap<String, String>> articles, int loadedCount) {
        this.articles = articles;
        this.loadedCount = loadedCount;
        splitArticles(articles);
    }

    public void updateReadCountVisibility(boolean hideReadCount) {
        this.hideReadCount = hideReadCount;
        String isShowReadCount = context.getString(R.string.isShowReadCount);
        // A theme-wide hide wins over everything. Next, a column with showColRead "1" hides
        // counts. Otherwise the resource value "0" hides them, and any other or empty value shows
        // them.
        if (theme != null && theme.isHideAllReadCount) {
            showReadCount = false;
        } else if (theme != null && !theme.isHideAllReadCount) {
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                showReadCount = false;
            } else if (StringUtils.isEmpty(isShowReadCount) || !isShowReadCount.equals("0")) {
                showReadCount = true;
            } else {
                showReadCount = false;
            }
        } else {
            if (StringUtils.isEmpty(isShowReadCount) || !isShowReadCount.equals("0")) {
                // The hideReadCount argument only takes effect when there is no theme.
                showReadCount = !hideReadCount;
            } else {
                showReadCount = false;
            }
        }
    }


    /**
     * 在columnIndex==0 的时候
     * 全部直接添加进入非头部集合
     * columnIndex!=0 的时候：
     * 1、条目若为0到8的类型 则按顺序添加进入头部，后续头部添加规则按下面遵循
     * 2、头部没添加满 但条目不满足0-8 则不添加，放入非头部集合（如：连续出现一个或多个不支持的类型，如10，11，这些都不添加进头部，放入非头部集合）
     * 3、头部添加满后，不再添加，放入非头部集合
     */
    private void splitArticles(ArrayList<HashMap<String, String>> articles){
        if (columnIndex==0) {
            // adItems becomes the same list as articles, not a copy.
            this.adItems=articles;
        }else{
            int min =Math.min(columnIndex,articles.size());
            headerMaps.clear();
            adItems.clear();
            for (int i = 0; i < articles.size(); i++) {
                HashMap<String, String> item = articles.get(i);
                String articleType = MapUtils.getValue(item,"articleType");
                // Only digit-only types from 0 to 8 can fill the header, and only until min slots
                // are used.
                if (headerMaps.size() < min &&StringUtils.isDigits(articleType)&&
                        Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8) {
                    headerMaps.add(item);
                } else {
                    adItems.add(item);
                }
            }
            // columnIndex is reduced to the number of items actually placed in the header. If none
            // qualify it becomes 0, and later splits take the first branch. Example: columnIndex 3
            // with types "0","10","2","5","1" puts items 0, 2 and 3 in the header, the rest in
            // adItems, and keeps columnIndex at 3.
            columnIndex=Math.min(columnIndex,headerMaps.size());
        }
    }

    @Override
    public int getCount() {
        if (null == columns || columns.size() <= 0) {
            // Without columns, the first columnIndex articles collapse into one header row.
            // Example: 10 articles with columnIndex 3 give 10 - 3 + 1 = 8 rows, and 3 or fewer
            // articles give 1 row. Null or empty articles give 0.
            return articles == null || articles.size() == 0 ? 0 : (columnIndex > 0 ? ((articles.size() > columnIndex)?(articles.size() - columnIndex + 1):1) : articles.size());
        } else {
            // With columns, one extra row holds the column strip, so 10 articles with columnIndex
            // 3 give 9 rows. With no header it is articles.size() + 1. Null articles still give 1
            // or 2 rows.
            return columnIndex <= 0 ? ((articles != null)?(articles.size() + 1):1) : ((articles != null && articles.size() > columnIndex)?(articles.size() - columnIndex + 2):2);

        }
    }

    @Override
    public int getItemViewType(int position) {
        int theType = 0;
        // With a header (columnIndex > 0), row 0 always reports type 0.
        if (position==0){
            if (columnIndex==0) {
                theType = getAbsViewType(position,true);
            }
        }else{
            // hasHeader is set only inside getAbsViewType when the column row is queried, and is
            // never reset here. This remapping therefore applies only after that row's type has
            // been requested once.
            if (columnIndex>0&&hasHeader && columns != null && columns.size() > 0) {
                if (columnIndex==1&&position==2){
                    return getAbsViewType(1,false);
                }else if (position>=2) {
                    // With a column row and a header, row 0 is the header and row 1 is the column
                    // row. Row p >= 2 maps to article p - 2 + columnIndex; with columnIndex 3, row
                    // 2 maps to article 3.
                    position -= 2;
                    position = position + columnIndex;
                }
            }
            if(columnIndex==0&&hasHeader && columns != null && columns.size() > 0&&position>0){
                return getAbsViewType(position-1,false);
            }else if(columns != null && columns.size() > 0) {//带栏目
            } else {//不带栏目
                if (columnIndex != 0) {
                    if (columnIndex > 0) {
                        // Without columns, row 0 is the header, so row p maps to article p - 1 +
                        // columnIndex; with columnIndex 3, row 1 maps to article 3.
                        position -= 1;
                        position = position + columnIndex;
                    }
                }
            }
            theType = getAbsViewType(position,true);
        }
        return theType;
    }
    private int getAbsViewType(int position,boolean isHead) {
        int realViewType = 99;
        HashMap itemModel = null;
        if (position == 0) {
            itemModel = articles != null && articles.size() > 0 ? articles.get(position) : null;
            if (columns != null && columns.size() > 0 && columnIndex==0) {
                if (isHead){
                    hasHeader = true;
                    realViewType = columnStyle;
                }
            }
        } else {
            if (columnIndex==0){
                itemModel = articles != null && articles.size() > 0 ? articles.get(position) : null;
                if (columns != null && columns.size() > 0 && position == 0) {
                    if (isHead) {
                        hasHeader = true;
                        realViewType = columnStyle;
                    }
                }
            }else {
                // When position equals articles.size(), the previous article is used, so the last
                // row repeats its type. Past the end, itemModel stays null and the result is 99.
                if (articles.size() < position) {
                    itemModel = null;
                } else {
                    if (articles.size() == position) {
                        if (articles.size() >= position - 1) {
                            itemModel = articles.get(position - 1);
                        } else {
                            itemModel = articles.get(position);
                        }
                    } else {
                        itemModel = articles.get(position);
                    }
                }
                if (columns != null && columns.size() > 0 && position == 1 && isHead) {
                    hasHeader = true;
                    realViewType = columnStyle;
                }
            }
        }
        // The column row never takes an article type. Items that are missing or match no case also
        // return 99.
        if (realViewType != columnStyle && itemModel != null) {

            String articleType = MapUtils.getValue(itemModel, "articleType");

            // bigPicFlag is a field, so an item without "bigPic" keeps the value parsed for an
            // earlier item. A non-numeric value throws NumberFormatException.
            if (!StringUtils.isEmpty(MapUtils.getValue(itemModel, "bigPic"))) {
                bigPicFlag = Integer.parseInt(MapUtils.getValue(itemModel, "bigPic"));
            }
            switch (articleType) {
                case "0":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode9 : typeCode1;
                    break;
                case "1":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode10 : typeCode2;
                    break;
                case "2":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode11 : typeCode3;
                    break;
                case "3":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode12 : sourceType;
                    break;
                case "4":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode13 : typeCode5;
                    String startTime = MapUtils.getValue(itemModel, askKey);
                    String endTime = MapUtils.getValue(itemModel, askStartKey);
                    if ((startTime != null && !"null".equalsIgnoreCase(startTime) && startTime.length() > 0) ||
                            (endTime != null && !"null".equalsIgnoreCase(endTime) && endTime.length() > 0)) {
                        realViewType = typeCode7;
                    }
                    break;
                case "5":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode9 : typeCode1;
                    break;
                case "6":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode14 : typeCode6;
                    break;
                case "7":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode15 : typeCode7;
                    break;
                case "8":
                    realViewType = typeCode8;
                    break;
                case "9":
                    realViewType = typeCode20;
                    break;
                case "10":
                    realViewType = sectionStyle;
                    break;
                case "11":
                    realViewType = typeCode22;
                    break;
                case "12":
                    realViewType = typeCode23;
                    break;
                case "13":
                    realViewType = typeCode24;
                    break;
                case "14":
                    realViewType = typeCode25;
                    break;
                case "110":
                    realViewType = paddingPx;
                    break;
                case "111":
                    realViewType = typeCode19;
                    break;
            }

            // Any item with a non-empty activity start, vote start or question start time becomes
            // typeCode7 whatever its articleType, overriding the switch above, including types 8
            // to 14. A value of "null" in any case counts as empty.
            String startTimes = MapUtils.getValue(itemModel, activeKey);
            String endTimes = MapUtils.getValue(itemModel, askKey);
            String endTime = MapUtils.getValue(itemModel, askStartKey);
            if ((startTimes != null && !"null".equalsIgnoreCase(startTimes) && startTimes.length() > 0) ||
                    (endTimes != null && !"null".equalsIgnoreCase(endTimes) && endTimes.length() > 0) ||
                    (endTime != null && !"null".equalsIgnoreCase(endTime) && endTime.length() > 0)) {
                realViewType = typeCode7;
            }
        }
        return realViewType;
    }
    @Override
    public Object getItem(int position) {
        if (columns == null || columns.size() < 0) {
            // Row 0 with a header returns article columnIndex - 1.
            position = columnIndex == 0 ? position : position + columnIndex - 1;
            return articles.get(position);
        } else {
            // With no header, row 0 is the column strip and has no article.
            if (columnIndex == 0 && position == 0) {
                return null;
            } else {
                position = columnIndex == 0 ? position : position + columnIndex - 2;
                return articles.get(position);
            }
        }
    }

}
