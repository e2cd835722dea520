package com.galvovex.diyijiaoyu.subscribe.adapter;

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
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.util.DrawableTintUtil;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.util.ViewUtil;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.galvovex.diyijiaoyuCommon.log.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * List adapter for a column's articles, which also serves as the data source for SubItemAdapter.
 */
public class SubAdapter extends BaseAdapter implements SubItemAdapter.AdapterDataSource {

    /**
     * Click handler for one article row.
     */
    public class ItemClickListener implements View.OnClickListener {
        TextView titleView;
        HashMap<String, String> itemData;
        int position;

        /**
         * The title, data and position are captured when the row is bound, so a recycled row needs
         * a new listener.
         */
        public ItemClickListener(TextView title, HashMap<String, String> data, int pos) {
            titleView = title;
            itemData = data;
            position = pos;
        }

        @Override
        public void onClick(View view) {
            // The clicked item and its position are stored on the adapter before openArticle runs.
            SubAdapter.this.setCurrentItem(itemData);
            SubAdapter.this.setPosition(position);
            // This is a static flag on the fragment class, shared by every instance, and it is
            // raised before the article opens.
            NewsViewPagerFragment.isItemClicked = true;
            SubAdapter.this.openArticle(titleView, itemData);
        }
    }

    /**
     * Holds the header view so a recycled header row can be rebound without a new lookup.
     */
    private static class HeaderHolder {
        NewHeaderView headerView;
    }

    private String footerText;
    private SubItemAdapter subItemAdapter;
    private ArrayList<HashMap<String, String>> subList;
    private ViewHolderRec recHolder;
    private HeaderHolder headerHolder;
    private int position;
    private HashMap<String, String> currentItem;
    public ArrayList<NewColumn> newColumns;
    String columnName;
    String columnFullName;

    // item view types
    private final int viewTypeHeader = 26;
    private final int viewTypeHeader2 = 0;
    private final int viewTypeSmallImage = 1;
    private final int viewTypeTitleOnly = 2;
    private final int viewTypeThreeImage = 3;
    private final int viewTypeImageBig = 4;
    private final int viewTypeAudio = 5;
    private final int viewTypeVideo = 6;
    private final int viewTypeLive = 7;
    private final int viewTypeSpecial = 8;
    private final int viewTypeLiveStart = 16;
    private final int viewTypeLiveEnd = 17;
    private final int viewTypeRecommend = 18;
    private final int viewTypeCampaign = 19;
    private final int viewTypeTopic = 20;
    private final int viewTypeNotice = 9;
    private final int viewTypeActivityStart = 10;
    private final int viewTypeActivity = 11;
    private final int viewTypeLiveBanner = 12;
    private final int viewTypeLiveImage = 13;
    private final int viewTypeLiveText = 14;
    private final int viewTypeLiveVideo = 15;
    private final int viewTypeQuestion = 21;
    private final int viewTypeExtraA = 22;
    private final int viewTypeExtraB = 23;
    private final int viewTypeExtraC = 24;
    private final int viewTypeExtraD = 25;

    private int imageFlag = -1;
    private ArrayList<HashMap<String, String>> allArticles = new ArrayList<>();
    private ArrayList<HashMap<String, String>> headerList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> normalArticles = new ArrayList<>();
    private ArrayList<HashMap<String, String>> extraArticles = new ArrayList<>();
    public int currentIndex = 0;
    private String columnId = "";
    /**
     * Query fragment that is followed by the column id.
     */
    private String columnIdParam = "&columnId=";
    private int bigPicFlag = 0;
    private int gridColumns = 4;
    private String lifeBackground = "";
    private String liveStartLabel = "\u76f4\u64ad\u5f00\u59cb\u65f6\u95f4";
    private String liveStartHint = "\u76f4\u64ad\u5f00\u59cb\u65f6\u95f4";
    private String liveEndLabel = "\u76f4\u64ad\u7ed3\u675f\u65f6\u95f4";
    private String liveEndHint = "\u76f4\u64ad\u7ed3\u675f\u65f6\u95f4";
    private String activeKey = "\u6d3b\u52a8\u5f00\u59cb\u65f6\u95f4";
    private String activeEndKey = "\u6d3b\u52a8\u7ed3\u675f\u65f6\u95f4";
    private String voteKey = "\u6295\u7968\u5f00\u59cb\u65f6\u95f4";
    private String voteEndKey = "\u6295\u7968\u7ed3\u675f\u65f6\u95f4";
    private String askKey = "\u63d0\u95ee\u5f00\u59cb\u65f6\u95f4";
    private String askEndKey = "\u63d0\u95ee\u7ed3\u675f\u65f6\u95f4";
    /**
     * The cache is tied to the application context, so it outlives the activity passed in.
     */
    public CacheManager cache = CacheManager.get(ReaderApplication.applicationContext);
    private boolean showReadCount = true;
    private boolean showLiveReadCount = true;
    private boolean showPublishTime = true;
    private String defaultImageFlag = "1";
    private boolean hasHeaderItem = false;
    private boolean hideReadCount = false;
    private boolean imageOnLeft = true;
    private int itemPaddingDp = 28;
    String lastSubscribeId = null;
    HashMap<String, String> currentItem2 = null;
    int columnIndex = 0;
    int displayMode = 1;
    boolean editable = true;
    private int banReloadNet = 0;
    private boolean firstLoad = true;
    private ThemeData theme = (ThemeData) ReaderApplication.applicationContext;
    private ViewHolderQuick quickHolder = null;
    private boolean hasNewData = false;
    private boolean hasSubscribed = false;
    private Activity activity;
    private Context context;
    public int headerCount;
    private Column column;
    private int liveVideoFlag;
    private String imageSuffixSmall;
    private String gifSuffixSmall;
    private int defaultImageRes;
    private Drawable leftImageDrawable;
    private Drawable bigImageDrawable;
    private Drawable adImageDrawable;
    private Drawable discussImageDrawable;
    private Drawable defaultLeftDrawable;
    private Drawable voiceIconDrawable;
    private Drawable videoIconDrawable;
    private int screenWidth;
    private float imageRatio;
    private String imageSuffix;
    private String gifSuffix;
    private Drawable listImageDrawable;
    private int imageWidth;
    private int imageHeight;
    private String defaultText;

    public SubAdapter(
            Context context, ArrayList<HashMap<String, String>> allArticles, int headerCount, Column column, int columnIndex, int displayMode, boolean editable) {
        // context must be an Activity, because this cast throws for any other Context and the
        // window manager is read from it.
        activity = (Activity) context;
        this.context = context;
        this.allArticles = allArticles;
        this.headerCount = headerCount;
        this.column = column;
        this.columnIndex = columnIndex;
        this.displayMode = displayMode;
        this.editable = editable;

        // section--->固定一行显示的栏目数量（一般为3或4），即gridColumns
        if (!StringUtils.isEmpty(column.keyword)) {
            // Malformed keyword JSON is swallowed, so gridColumns stays 4 and hideReadCount stays
            // false.
            try {
                JSONObject object = new JSONObject(column.keyword);
                if (object.has("showCols")) {
                    gridColumns = object.getInt("showCols");
                }
                // getInt throws when hideReadCount is absent, but showCols has already been read
                // by then, so the catch below keeps the parsed column count and leaves
                // hideReadCount false.
                if (1 == object.getInt("hideReadCount")) {
                    hideReadCount = true;
                }
            } catch (Exception e) {
            }
        }

        try {
            // If the resource is not an integer, liveVideoFlag stays at its default of 0.
            liveVideoFlag = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }

        // 是否显示 文章的默认图片
        defaultImageFlag = context.getResources().getString(R.string.isShowArticleDefaultImage);

        splitTopItems(allArticles);

        updateDisplayFlags();

        String leftImage_ratio = context.getResources().getString(R.string.leftImageShowNormalRatio);
        // The ratio is matched as an exact string, so any value other than these two falls through
        // to the 4:3 branch.
        if (leftImage_ratio.equals("1.3334")) {//4:3
            // Both suffixes ask the image service to crop-fill to 240x180 (4:3). The gif variant
            // leaves out the webp conversion.
            imageSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            gifSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            defaultImageRes = R.drawable.new_list_nomal_item_image_left;//4:3
            // The theme placeholder replaces the bundled drawable only when theme.placeholderImg
            // is non-empty and the file is on disk. Otherwise the packaged resource is used.
            if ((theme != null) && (!StringUtils.isEmpty(theme.placeholderImg)) && (new File(AppConfig.themeFileDir + "/bitmap_md43.png").exists())) {//正常采用客户端的
                leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.themeFileDir + "/bitmap_md43.png"));
            } else {
                leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (leftImage_ratio.equals("1.7778")) {//16:9
            // Same request at 240x135, matching 16:9.
            imageSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            gifSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            defaultImageRes = R.drawable.new_list_nomal_item_image_big;//16:9
            if ((theme != null) && (!StringUtils.isEmpty(theme.placeholderImg)) && (new File(AppConfig.themeFileDir + "/bitmap_md169.png").exists())) {//正常采用客户端的
                leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.themeFileDir + "/bitmap_md169.png"));
            } else {
                leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        } else {
            imageSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            gifSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            defaultImageRes = R.drawable.new_list_nomal_item_image_left;//4:3
            if ((theme != null) && (!StringUtils.isEmpty(theme.placeholderImg)) && (new File(AppConfig.themeFileDir + "/bitmap_md43.png").exists())) {//正常采用客户端的
                leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.themeFileDir + "/bitmap_md43.png"));
            } else {
                leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        // imageOnLeft is true only when the configured string is exactly "0".
        imageOnLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0");

        // 默认大图片
        if ((theme != null) && (!StringUtils.isEmpty(theme.placeholderImg)) && (new File(AppConfig.themeFileDir + "/bitmap_md169.png").exists())) {
            bigImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.themeFileDir + "/bitmap_md169.png"));
        } else {
            bigImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        // 默认AD图片
        if ((theme != null) && (!StringUtils.isEmpty(theme.placeholderImg)) && (new File(AppConfig.themeFileDir + "/bitmap_md31.png").exists())) {
            adImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.themeFileDir + "/bitmap_md31.png"));
        } else {
            adImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }

        // 默认话题图片
        if ((theme != null) && (!StringUtils.isEmpty(theme.placeholderImg)) && (new File(AppConfig.themeFileDir + "/bitmap_md11.png").exists())) {
            discussImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.themeFileDir + "/bitmap_md11.png"));
        } else {
            discussImageDrawable = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }

        // 默认左图
        if ((theme != null) && (!StringUtils.isEmpty(theme.placeholderImg)) && (new File(AppConfig.themeFileDir + "/bitmap_md43.png").exists())) {
            defaultLeftDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.themeFileDir + "/bitmap_md43.png"));
        } else {
            defaultLeftDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
        }

        // 声音和视频图标
        voiceIconDrawable = context.getResources().getDrawable(R.drawable.icon_sub_voice);
        videoIconDrawable = context.getResources().getDrawable(R.drawable.icon_sub_video);

        // lifeBackground is never null, even when the column or its colLifeBg is null.
        if (column != null && column.colLifeBg != null) {
            lifeBackground = column.colLifeBg;
        } else {
            lifeBackground = "";
        }

        ////========获取屏幕宽度和根据屏幕宽度及间距算出图片的宽和高========
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getSize reports the window width in pixels, and that width drives the image sizes below.
        Point size = new Point();
        display.getSize(size);
        int displayWith = size.x;
        screenWidth = displayWith;
        AppLogger.log("SubAdapter", "SubAdapter-displayWith-" + screenWidth);

        // The same resource string is parsed here as the height divisor and compared below as
        // text. A non-numeric value throws here, before the comparisons run.
        imageRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        String listThreeImageRatio = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        //根据设置的缩略图大小，取最相近的，减小流量
        if (listThreeImageRatio.equals("1.3334")) {//4:3
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            gifSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            // The list placeholder reuses the drawable picked for the matching ratio, so 16:9 gets
            // the big image and everything else gets the 4:3 left image.
            listImageDrawable = defaultLeftDrawable;
        } else if (listThreeImageRatio.equals("1.7778")) {//16:9
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            gifSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            listImageDrawable = bigImageDrawable;
        } else {
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            gifSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            listImageDrawable = defaultLeftDrawable;
        }

        // 三图模式下每张图片的宽高
        imageWidth = (displayWith - ViewUtil.dp2px(context, itemPaddingDp)) / 3;
        // Three-image width splits the screen minus 28dp of padding into thirds, and the height
        // follows the configured ratio. For example, 1080px at density 3 gives (1080 - 84) / 3 =
        // 332, and 332 / 1.3334 = 248.98, which the int cast truncates to 248.
        imageHeight = (int) ((imageWidth / imageRatio));
        AppLogger.log("SubAdapter", "SubAdapter-0-displayWith-" + imageWidth + "，listThreeImageHeightPx：" + imageHeight);
    }
}
