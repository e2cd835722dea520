package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.ColumnConverter;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.bean.NoticeColumn;
import com.galvovex.diyijiaoyu.bean.RecSubColumn;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.common.MapHelper;
import com.galvovex.diyijiaoyu.common.RatioHelper;
import com.galvovex.diyijiaoyu.common.ReadRecordUtils;
import com.galvovex.diyijiaoyu.common.ArticleClickRecorder;
import com.galvovex.diyijiaoyu.common.reminder.ReminderAlarmHelper;
import com.galvovex.diyijiaoyu.common.reminder.ReminderBean;
import com.galvovex.diyijiaoyu.common.reminder.ReminderStore;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.digital.utils.ClickGuard;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsColumnListActivity;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.home.utils.SignUtil;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;
import com.galvovex.diyijiaoyu.memberCenter.ui.NewLoginActivity;
import com.galvovex.diyijiaoyu.memberCenter.ui.NewRegisterActivity2;
import com.galvovex.diyijiaoyu.newsdetail.bean.NewsSpecialDataResponse;
import com.galvovex.diyijiaoyu.subscribe.bean.FolSubscribeBean;
import com.galvovex.diyijiaoyu.subscribe.ui.NewSubDetailActivityK;
import com.galvovex.diyijiaoyu.subscribe.ui.SubDetailActivityK;
import com.galvovex.diyijiaoyu.subscribe.ui.SubHomeMoreActivityK;
import com.galvovex.diyijiaoyu.subscribe.ui.SubMoreActivity;
import com.galvovex.diyijiaoyu.util.DateUtils;
import com.galvovex.diyijiaoyu.util.DrawableTintUtil;
import com.galvovex.diyijiaoyu.util.NetworkUtils;
import com.galvovex.diyijiaoyu.util.RoundAngleFrameLayout;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.util.DensityUtils;
import com.galvovex.diyijiaoyu.view.CircleImageView;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.widget.MarqueeView;
import com.galvovex.diyijiaoyu.widget.MoreSpecialHorizotalList;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.galvovex.diyijiaoyu.widget.RippleView;
import com.galvovex.diyijiaoyu.widget.RoundedCornersTransform;
import com.galvovex.diyijiaoyu.widget.SingleSpecialHorizotalList;
import com.galvovex.diyijiaoyu.widget.SubHorizotalList;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyu.widget.ViewPagerGridView;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import java.io.File;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter for the subscription home feed. Each row type, 0 to 25, has its own layout and
 * holder. All rows read from dataList, whose front holds the header carousel entries. Several
 * fields are rewritten while rows are bound, so some values carry from one row to the next.
 * It also serves as the data source for AdapterCallbacks.
 */
public class SubAdapter extends BaseAdapter implements AdapterCallbacks.AdapterDataSource {

    private String footerText;
    private AdapterCallbacks adapterCallback;
    /**
     * Rebuilt on every logged-out bind of a type 17 row and handed to a new AdapterCallbacks.
     */
    private ArrayList<HashMap<String, String>> cachedList;
    private String selectedIds;
    /**
     * The holder of the type 17 row last bound; toggleSelection updates its button.
     */
    private ViewHolderRec recHolder;
    private HeaderHolder headerHolder;
    private int position;          // 选中位置
    private HashMap<String, String> currentItem;    // 当前文章
    /**
     * The list is public, so it can be replaced or changed from outside this class.
     * A non-empty list shifts the position mapping in getView and feeds the type 16 grid.
     */
    public ArrayList<NewColumn> columns;
    String columnName;
    private String columnFullName;

    // item view types
    private final int viewTypeHeader = 26;
    private final int viewTypeHeader2 = 0;
    private final int viewTypeSmallImage = 1;
    private final int viewTypeGallery = 2;
    private final int viewTypeVideo = 3;
    private final int viewTypeSpecial = 4;
    private final int viewTypeLink = 5;
    private final int viewTypeLiving = 6;
    private final int viewTypeLive = 7;
    private final int viewTypeAd = 8;
    private final int viewTypeColumns = 16;
    private final int viewTypeRecommend = 17;
    private final int viewTypeQuick = 18;
    private final int viewTypeSpecialColumn = 19;
    private final int viewTypeRecSubs = 20;
    private final int viewTypeBigNews = 9;
    private final int viewTypeBigGallery = 10;
    private final int viewTypeBigVideo = 11;
    private final int viewTypeBigSpecial = 12;
    private final int viewTypeBigLink = 13;
    private final int viewTypeBigLiving = 14;
    private final int viewTypeBigLive = 15;
    private final int viewTypeSingleSub = 21;
    private final int viewTypeExtraA = 22;
    private final int viewTypeExtraB = 23;
    private final int viewTypeExtraC = 24;
    private final int viewTypeExtraD = 25;

    /**
     * Row-level divider flag. -1 when the row's isflag is blank; 0 selects the thin inset divider.
     */
    private int flagValue = -1;
    /**
     * Feed rows as string maps. The header carousel entries come first, headerCount of them.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> headerList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> normalArticles = new ArrayList<>();
    /**
     * Source of the type 17 recommendations. Logged-in users see up to four; the logged-out grid
     * takes up to 20.
     */
    private ArrayList<HashMap<String, String>> extraArticles = new ArrayList<>();
    public int currentIndex = 0;
    private String columnId = "";
    /**
     * Query fragment that is followed by the column id.
     */
    private String columnIdParam = "&columnId=";
    /**
     * The bigPic of the row last typed or bound, 0 when it has none.
     */
    private int bigPicFlag = 0;
    private int gridColumns = 4;
    private String lifeBackground = "";
    private String liveStartLabel = "\u76f4\u64ad\u5f00\u59cb\u65f6\u95f4";
    private String liveStartHint = "\u76f4\u64ad\u5f00\u59cb\u65f6\u95f4";
    private String liveEndLabel = "\u76f4\u64ad\u7ed3\u675f\u65f6\u95f4";
    private String liveEndHint = "\u76f4\u64ad\u7ed3\u675f\u65f6\u95f4";
    /**
     * Names of the item keys read for type 7 rows; a value of "null" counts as absent.
     */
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
    /**
     * Rewritten by every type 19 row and read by later rows.
     */
    private boolean showReadCount = true;
    private boolean showLiveReadCount = true;
    private boolean showPublishTime = true;
    /**
     * "1" hides slots without a picture, "2" keeps them with a fixed image, and any other value
     * hides them.
     */
    private String defaultImageFlag = "1";
    /**
     * Together with headerCount and columns, decides how list positions map onto dataList.
     */
    private boolean hasHeaderItem = false;
    private boolean hideReadCount = false;
    /**
     * Chooses the left or the right image frame in single-image rows.
     */
    private boolean imageOnLeft = true;
    private int itemPaddingDp = 28;
    String subLogoUrl = null;
    /**
     * The row last bound. Kept when the next position has no matching entry.
     */
    HashMap<String, String> currentItem2 = null;
    int columnIndex = 0;       //位于栏目树的位置
    /**
     * 2 zeroes the inner image corners and shows the ad separator.
     */
    int displayMode = 1;
    /**
     * When true, the subscription title bars on feed rows are hidden.
     */
    boolean editable = true;
    private int loadedCount = 0;
    /**
     * Recomputed at the start of every getView. False shows fixed drawables instead of remote
     * images.
     */
    private boolean firstLoad = true;
    private ThemeData theme = (ThemeData) ReaderApplication.applicationContext;
    private ViewHolderQuick quickHolder = null;
    /**
     * True sends the follow request from the recommendation button; false makes it open
     * SubMoreActivity.
     */
    public boolean hasNewData;
    /**
     * Set to true when any cid in a follow response succeeds.
     */
    private boolean hasSubscribed = false;
    /**
     * Used for shared-element transitions; all other Android calls go through context.
     */
    private Activity activity;
    private Context context;
    /**
     * Number of carousel entries at the front of dataList.
     */
    public int headerCount;
    /**
     * Its columnId is what SubMoreActivity receives.
     */
    private Column column;
    /**
     * 0 shows the reminder button on rows that have not started yet.
     */
    private int liveVideoFlag;
    /**
     * Suffixes for single-image rows; the GIF variant is picked by file extension.
     */
    private String imageSuffixSmall;
    private String gifSuffixSmall;
    private int defaultImageRes;
    /**
     * Fixed image for the single-image rows.
     */
    private Drawable leftImageDrawable;
    private Drawable bigImageDrawable;
    /**
     * Fixed image for 3:1 boxes and ad images.
     */
    private Drawable adImageDrawable;
    /**
     * Fixed image for subscription logos and recommendation icons.
     */
    private Drawable discussImageDrawable;
    private Drawable defaultLeftDrawable;
    /**
     * Turned into bitmaps on every getView and shown as the tag icon.
     */
    private Drawable voiceIconDrawable;
    private Drawable videoIconDrawable;
    private int screenWidth;
    private float imageRatio;
    /**
     * Suffixes for the three-image slots; the GIF variant is picked by file extension.
     */
    private String imageSuffix;
    private String gifSuffix;
    /**
     * Fixed image for the three-image slots.
     */
    private Drawable listImageDrawable;
    /**
     * Size given to each of the three image slots.
     */
    private int imageWidth;
    private int imageHeight;
    private String defaultText;

    public SubAdapter(
            Context context, ArrayList<HashMap<String, String>> allArticles, int headerCount, Column column, int columnIndex, int displayMode, boolean editable) {
        // context must be an Activity, because this cast throws for any other Context and the
        // window manager is read from it.
        activity = (Activity) context;
        this.context = context;
        this.dataList = allArticles;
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
        imageWidth = (displayWith - DensityUtils.dp2px(context, itemPaddingDp)) / 3;
        // Three-image width splits the screen minus 28dp of padding into thirds, and the height
        // follows the configured ratio. For example, 1080px at density 3 gives (1080 - 84) / 3 =
        // 332, and 332 / 1.3334 = 248.98, which the int cast truncates to 248.
        imageHeight = (int) ((imageWidth / imageRatio));
        AppLogger.log("SubAdapter", "SubAdapter-0-displayWith-" + imageWidth + "，listThreeImageHeightPx：" + imageHeight);
    }

	@SuppressWarnings("deprecation")
	public SubAdapter(Context context, ArrayList<HashMap<String, String>> articles, int headerCount, String columnFullName, ArrayList<HashMap<String, String>> arg, int displayMode, boolean editable, Column column) {
		// context must be an Activity, because it is cast and its window supplies the screen width
		// below.
		this.activity = (Activity) context;
		this.context = context;
		this.dataList = articles;
		this.columnFullName = columnFullName;
		this.headerCount = headerCount;
		this.extraArticles = arg;
		this.displayMode = displayMode;
		this.editable = editable;
		this.column = column;
		// If the flag string is not an integer, liveVideoFlag stays 0.
		try {
			liveVideoFlag = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
		} catch (Exception e) {
		}
		defaultImageFlag = context.getResources().getString(R.string.isShowArticleDefaultImage);
		splitTopItems(articles);
		updateDisplayFlags();
		String ratio = context.getResources().getString(R.string.leftImageShowNormalRatio);
		if (ratio.equals("1.3334")) {
			imageSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			gifSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			defaultImageRes = R.drawable.new_list_nomal_item_image_left;
			// A themed placeholder file is used only when the theme sets placeholderImg and the
			// file exists on disk; otherwise the bundled drawable is used.
			if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir +  "/bitmap_md43.png").exists()) {
				leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.imageDir + "/bitmap_md43.png"));
			} else {
				leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
			}
		} else if (ratio.equals("1.7778")) {
			imageSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
			gifSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
			defaultImageRes = R.drawable.new_list_nomal_item_image_big;
			if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir +  "/bitmap_md169.png").exists()) {
				leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.imageDir + "/bitmap_md169.png"));
			} else {
				leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
			}
		} else {
			imageSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			gifSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			defaultImageRes = R.drawable.new_list_nomal_item_image_left;
			if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir +  "/bitmap_md43.png").exists()) {
				leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.imageDir + "/bitmap_md43.png"));
			} else {
				leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
			}
		}

		if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir + "/bitmap_md169.png").exists()) {
			bigImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.imageDir + "/bitmap_md169.png"));
		} else {
			bigImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
		}

		if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir + "/bitmap_md31.png").exists()) {
			adImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.imageDir + "/bitmap_md31.png"));
		} else {
			adImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
		}
		if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir + "/bitmap_md11.png").exists()) {
			discussImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.imageDir + "/bitmap_md11.png"));
		} else {
			discussImageDrawable = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
		}

		if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir + "/bitmap_md43.png").exists()) {
			defaultLeftDrawable = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.imageDir + "/bitmap_md43.png"));
		} else {
			defaultLeftDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
		}
		voiceIconDrawable = context.getResources().getDrawable(R.drawable.icon_sub_voice);
		videoIconDrawable = context.getResources().getDrawable(R.drawable.icon_sub_video);

		// imageOnLeft is true only when the config string is "0".
		imageOnLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0");

		// An empty string stands in when the column or its colLifeBg is null.
		lifeBackground = column != null && column.colLifeBg != null ? column.colLifeBg : "";
		// screen width
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		// The config string must parse as a float, since it divides imageWidth below.
		imageRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
		// 动态获取三幅图片大小
		String imgRatio = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
		if (imgRatio.equals("1.3334")) {
			imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			gifSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			listImageDrawable = defaultLeftDrawable;
		} else if (imgRatio.equals("1.7778")) {
			imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
			gifSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
			listImageDrawable = bigImageDrawable;
		} else {
			imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			gifSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			listImageDrawable = defaultLeftDrawable;
		}
		// Three images share the screen width minus 28dp of padding. For example, 1080px at
		// density 3 gives (1080 - 84) / 3 = 332px wide, and at ratio 1.3334 the height is 248px
		// after int truncation.
		imageWidth = (screenWidth - DensityUtils.dp2px(context, itemPaddingDp)) / 3;
		imageHeight = (int) (imageWidth / imageRatio);

	}

	public void setData(ArrayList<HashMap<String, String>> list) {
		this.dataList = list;
		splitTopItems(list);
	}

	public void setDataFrom(ArrayList<HashMap<String, String>> list, int loadedCount) {
		this.dataList = list;
		this.loadedCount = loadedCount;
		splitTopItems(list);
	}

	public void setTopCount(int count) {
		this.headerCount = count;
	}

	/**
	 * Precedence is: the theme hiding all read counts, then the column's showColRead "1", then the
	 * config value "0". The parameter affects showReadCount only when there is no theme.
	 */
	public void updateReadCountVisibility(boolean hideReadCount) {
		this.hideReadCount = hideReadCount;
		String showRead = context.getString(R.string.isShowReadCount);
		if (theme != null && theme.isHideAllReadCount) {
			// 主题设置全屏都隐藏阅读数
			showReadCount = false;
		} else if (theme != null && !theme.isHideAllReadCount) {
			//全屏不隐藏阅读数后，判断栏目是否隐藏阅读数 
			if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
				showReadCount = false;
			} else {
				//全屏不隐藏阅读数，栏目显示阅读数，再判断配置文件是否隐藏阅读数
				if (!StringUtils.isEmpty(showRead) && showRead.equals("0")) {
					showReadCount = false;
				} else {
					showReadCount = true;
				}
			}
		} else {
			if (!StringUtils.isEmpty(showRead) && showRead.equals("0")) {
				showReadCount = false;
			} else {
				showReadCount = !hideReadCount;
			}
		}
	}

	/**
	 * Headers are the first articles whose articleType is numeric and between 0 and 8, up to
	 * headerCount of them; every other article goes to normalArticles in its original order. The
	 * isNumeric check runs before parseInt, so a non-numeric type never reaches the parse. For
	 * example, with headerCount 3 and types [9,0,2,1,5], the headers are 0,2,1 and the normal list
	 * is 9,5. If only two types qualify, headerCount drops to 2.
	 */
	private void splitTopItems(ArrayList<HashMap<String, String>> articles) {
		if (headerCount == 0) {
			// With no headers, normalArticles is the same list object as articles, not a copy.
			normalArticles = articles;
		} else {
			int actualHeaderCount = Math.min(headerCount, articles.size());

			headerList.clear();
			normalArticles = new ArrayList<>();
			for (int i = 0; i < articles.size(); i++) {
				HashMap<String, String> article = articles.get(i);
				String articleType = MapHelper.getString(article, "articleType");
				if (headerList.size() >= actualHeaderCount || !StringUtils.isNumeric(articleType)
						|| !(Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8)) {
					normalArticles.add(article);
				} else {
					headerList.add(article);
				}
			}
			// headerCount can only shrink here. Call setTopCount before setData to restore a
			// larger count for new data.
			headerCount = Math.min(headerCount, headerList.size());
			// Rows index dataList past its first headerCount entries, so it holds the headers first.
			dataList = new ArrayList<>(headerList);
			dataList.addAll(normalArticles);
		}
	}

	@Override
	public int getCount() {
		// With columns, one extra row holds the column strip, plus one for the header block when
		// headerCount > 0. For example, 10 articles with 3 headers give 2 + 7 = 9 rows, or 8 rows
		// without columns. With columns the count is at least 1 or 2 even when dataList is empty.
		if (columns != null && columns.size() > 0) {
			hasHeaderItem = true; // the list asks the count before any row, whichever row it lays out first
			if (headerCount <= 0) {
				return dataList != null ? 1 + dataList.size() : 1;
			}
			return dataList != null && dataList.size() > headerCount ? 2 + (dataList.size() - headerCount) : 2;
		}
		if(dataList == null || (dataList != null && dataList.size() == 0)){
			return 0;
		}
		return headerCount > 0 ? (dataList.size() > headerCount ? 1 + (dataList.size() - headerCount) : 1) : dataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return headerCount == 0 ? resolveViewType(position, true) : viewTypeHeader2;
		} else if (headerCount > 0 && hasHeaderItem) {
			// With columns, row 1 is the column row and rows from 2 map to index position - 2 +
			// headerCount. hasHeaderItem is set by getCount once there are columns (or by
			// resolveViewType).
			if (columns != null && columns.size() > 0) {
				// flag false keeps index 1 from being taken for the column row, which
				// resolveViewType marks only when flag is true.
				if (headerCount == 1 && position == 2) {
					return resolveViewType(1, false);
				} else if (position >= 2) {
					position = position - 2 + headerCount ;
				}
			}
		}
		if (headerCount == 0 && hasHeaderItem && columns != null && columns.size() > 0) {
			return position > 0 ? resolveViewType(position - 1, false) : resolveViewType(position, true);
		} else if ((columns == null || columns.size() <= 0) && headerCount != 0 && headerCount > 0) {
			position = headerCount + position - 1;
		}
		return resolveViewType(position, true);
	}

	/**
	 * flag true means this position may be the column row. In that case hasHeaderItem is set and
	 * the row gets viewTypeColumns, and its article is not used for the type.
	 */
	private int resolveViewType(int position, boolean flag) {
		HashMap<String, String> article = null;
		// 99 is returned when there is no article or its articleType matches no case, unless a
		// start time below forces viewTypeLive.
		int type = 99;
		if (position == 0) {
			article = dataList.size() > 0 ? dataList.get(position) : null;
			if (columns != null && columns.size() > 0 && headerCount == 0 && flag && position == 0) {
				hasHeaderItem = true;
				type = viewTypeColumns;
			}
		} else if (headerCount == 0) {
			article = dataList.get(position);
			if (columns != null && columns.size() > 0 && flag && position == 0) {
				hasHeaderItem = true;
				type = viewTypeColumns;
			}
		} else if (dataList.size() < position) {
			article = null;
		} else {
			// A position equal to the size reads the last article rather than indexing one past
			// the end.
			if (dataList.size() == position && dataList.size() >= position - 1) {
				article = dataList.get(position - 1);
			} else {
				article = dataList.get(position);
			}
			if (columns != null && columns.size() > 0 && position == 1 && flag) {
				hasHeaderItem = true;
				type = viewTypeColumns;
			}
		}
		// the header row is not typed by its article
		if (type == viewTypeColumns) {
			article = null;
		}
		if (article != null) {
			String type_score = MapHelper.getString(article, "articleType");
			// An article without bigPic counts as 0. A value of 1 or 2 selects the large-picture
			// variant in the cases below.
			bigPicFlag = 0;
			if (!StringUtils.isEmpty(MapHelper.getString(article, "bigPic"))) bigPicFlag = Integer.parseInt(MapHelper.getString(article, "bigPic"));
			switch (type_score) {
			case "0":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeBigNews : viewTypeSmallImage;
				break;
			case "1":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeBigGallery : viewTypeGallery;
				break;
			case "2":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeBigVideo : viewTypeVideo;
				break;
			case "3":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeBigSpecial : viewTypeSpecial;
				break;
			case "4": {
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeBigLink : viewTypeLink;
				String vStart = MapHelper.getString(article, voteKey);
				String qStart = MapHelper.getString(article, askKey);
				if ((vStart != null && !"null".equalsIgnoreCase(vStart) && vStart.length() > 0)
						|| (qStart != null && !"null".equalsIgnoreCase(qStart) && qStart.length() > 0)){
					type = viewTypeLive;
				}
				break;
			}
			case "5":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeBigNews : viewTypeSmallImage;
				break;
			case "6":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeBigLiving : viewTypeLiving;
				break;
			case "7":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeBigLive : viewTypeLive;
				break;
			case "8":
				type = viewTypeAd;
				break;
			case "9":
				type = viewTypeRecSubs;
				break;
			case "10":
				type = viewTypeSingleSub;
				break;
			case "11":
				type = viewTypeExtraA;
				break;
			case "12":
				type = viewTypeExtraB;
				break;
			case "13":
				type = viewTypeExtraC;
				break;
			case "14":
				type = viewTypeExtraD;
				break;
			case "109":
				type = viewTypeRecommend;
				break;
			case "110":
				type = viewTypeQuick;
				break;
			case "111":
				type = viewTypeSpecialColumn;
				break;
			default:
				break;
			}
			// 有活动、投票或提问开始时间的都显示直播样式
			String start = MapHelper.getString(article, activeKey);
			String vStart = MapHelper.getString(article, voteKey);
			String qStart = MapHelper.getString(article, askKey);
			// An activity, vote or ask start time overrides whatever the switch chose, including
			// the type 8 to 111 cases.
			if ((start != null && !"null".equalsIgnoreCase(start) && start.length() > 0)
					|| (vStart != null && !"null".equalsIgnoreCase(vStart) && vStart.length() > 0)
					|| (qStart != null && !"null".equalsIgnoreCase(qStart) && qStart.length() > 0)){
				type = viewTypeLive;
			}
		}
		return type;
	}

	@Override
	public Object getItem(int position) {
		if (columns != null && columns.size() > 0) {
			if (headerCount == 0 && position == 0) {
				return null;
			}
			// Rows after the header block and the column row start at headerCount + position - 2.
			return dataList.get(position = headerCount != 0 ? headerCount + position - 2 : position - 1);
		} else {
			return dataList.get(position = headerCount != 0 ? headerCount + position - 1 : position);
		}
	}

    @Override
    public int getViewTypeCount() {
        // getItemViewType must return values from 0 to 25 only; a value outside that range breaks
        // the ListView's view recycling.
        return 26;
    }

    /**
     * With firstLoad false no network load happens and every image shows listImageDrawable only.
     * Once firstLoad is true the URL gets gifSuffix when it ends in ".gif" or ".GIF" (case
     * checked only in those two forms) and imageSuffix otherwise.
     */
    private void loadImage(String imgUrl, ImageView imgView) {
        if (!firstLoad) {
            imgView.setImageDrawable(listImageDrawable);
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgView.setAdjustViewBounds(true);
        } else {
            if (theme.themeGray == 1) {//灰色模式
                Glide.with(context)
                        .load(imgUrl + (imgUrl != null && (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")) ? gifSuffix : imageSuffix)).crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始数据
                        .placeholder(listImageDrawable)
                        .into(imgView);
                // Gray mode loads the same URL as normal mode and then desaturates on the client:
                // saturation 0 turns the ImageView's output to grayscale, animated frames
                // included.
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                imgView.setColorFilter(new ColorMatrixColorFilter(cm));
            } else {
                Glide.with(context)
                        .load(imgUrl + (imgUrl != null && (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")) ? gifSuffix : imageSuffix)).crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始数据
                        .placeholder(listImageDrawable)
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
            quickHolder.quickMarquee.startFlipping();
    }

    /**
     * 快速订阅-关闭跑马灯
     */
    public void stopMarquee() {
        if (quickHolder != null && quickHolder.quickMarquee != null)
            quickHolder.quickMarquee.stopFlipping();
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
            // hideReadCount is read only when theme is null; with a theme present it is ignored.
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
        // Publish time follows the same precedence: theme-wide hide, then column showColPubTime
        // "1", then the resource, where only "0" hides.
        String isShowPublishTime = context.getString(R.string.isShowPublishTime);
        if (theme != null && theme.isHideAllPublishDate) {
            showPublishTime = false;
        } else if (theme != null && !theme.isHideAllPublishDate) {
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                showPublishTime = false;
            } else {
                if (!StringUtils.isEmpty(isShowPublishTime) && isShowPublishTime.equals("0")) {
                    showPublishTime = false;
                } else {
                    showPublishTime = true;
                }
            }
        } else {
            if (!StringUtils.isEmpty(isShowPublishTime) && isShowPublishTime.equals("0")) {
                showPublishTime = false;
            } else {
                showPublishTime = true;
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
            headerHolder.headerView.headerPager.setPlayDelay(Integer.parseInt(context.getResources().getString(R.string.headrViewIsAutoScrollTime)));
        }
    }

    /**
     * 自动轮播起始
     */
    public void startHeaderScroll() {
        // Auto-play starts only once the header holder and its view exist; before that the call
        // does nothing.
        if (headerHolder != null && headerHolder.headerView != null) {
            headerHolder.headerView.headerPager.startAutoPlay();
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
        String askStart = itemData.get(askKey);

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
            if (articleType.equalsIgnoreCase("4") && askStart != null
                    && !"null".equalsIgnoreCase(askStart) && askStart.length() > 0) {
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
            ArticleClickRecorder.getInstance().record(nodeName, fileId);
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
    private HashMap<String, String> computeLivingStatus(HashMap<String, String> data, String pType) {
        HashMap<String, String> livingDataMap = new HashMap<String, String>();
        String startTimeStr = "";
        String endTimeStr = "";
        if ("living".equalsIgnoreCase(pType)) {
            startTimeStr = data.get(liveStartLabel);
            endTimeStr = data.get(liveEndLabel);
        } else if ("active".equalsIgnoreCase(pType)) {
            startTimeStr = data.get(activeKey);
            endTimeStr = data.get(activeEndKey);
        } else if ("vote".equalsIgnoreCase(pType)) {
            startTimeStr = data.get(voteKey);
            endTimeStr = data.get(voteEndKey);
        } else if ("ask".equals(pType)) {
            startTimeStr = data.get(askKey);
            endTimeStr = data.get(askEndKey);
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
                String showTime = DateUtils.formatTimeSpan(null, now, startDate);
                livingDataMap.put("livingStatus", "0");
                livingDataMap.put("showTime", showTime);
                AppLogger.debug("SubAdapter", "SubAdapter-sortLivingListData-1-" + showTime);
            } else if (now.before(endDate)) {
                String showTime = DateUtils.formatTimeSpan(null, now, endDate);
                livingDataMap.put("livingStatus", "1");
                livingDataMap.put("showTime", showTime);
            } else if (!now.before(endDate)) {
                DateUtils.formatTimeSpan(null, now, endDate);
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
                // Every cachedList entry must carry a "state" of "true" or "false"; a missing key
                // throws here or in the loop below.
                if (cachedList.get(position).get("state").equals("true")) {
                    cachedList.get(position).put("state", "false");
                    selectedIds = "";
                } else {
                    cachedList.get(position).put("state", "true");
                }

                // 重新拼接所有已选中项的 id
                selectedIds = "";
                // Example: entries with ids 3 and 7 selected build ",3,7", and the leading comma
                // is then cut to give "3,7".
                for (int i = 0; i < cachedList.size(); i++) {
                    if (cachedList.get(i).get("state").equals("true")) {
                        selectedIds = selectedIds + "," + cachedList.get(i).get("id");
                    }
                }
                // hasNewData and the button text track whether any entry is selected. recHolder
                // must already be bound before this runs.
                if (selectedIds != null && !selectedIds.equals("")) {
                    if (selectedIds.substring(0, 1).equals(",")) {
                        selectedIds = selectedIds.substring(1, selectedIds.length());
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
    private void styleTextButton(TextView textView) {
        if (context == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // The stroke is 0.5dp with 3dp corners. Outside gray mode, theme.themeColor must be a
        // color string Color.parseColor accepts, or it throws IllegalArgumentException.
        drawable.setStroke(DensityUtils.dp2px(context, 0.5F),
                theme.themeGray == 1 ? context.getResources().getColor(R.color.one_key_grey)
                : Color.parseColor(theme.themeColor));
        drawable.setCornerRadius(DensityUtils.dp2px(context, 3.0F));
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

    /**
     * Builds or reuses the row for position. Row-dependent values are computed first, then the
     * type switch fills the holder, and finally a row click listener is attached unless a case has
     * already returned.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int dataPosition = position;
        View itemView = convertView;
        ViewHolderSingleSub singleSubHolder = null;
        // Pill-shaped outline for the type labels, 45px radius with a 1px stroke in the theme
        // color, shared by every label bound in this call.
        GradientDrawable typeBackground = new GradientDrawable();
        typeBackground.setCornerRadius(45.0F);
        Bitmap voiceBitmap = DrawableTintUtil.drawableToBitmap(voiceIconDrawable);
        Bitmap videoBitmap = DrawableTintUtil.drawableToBitmap(videoIconDrawable);
        int themeColor;
        // themeGray 1 uses grey, 0 uses theme.themeColor, and any other value uses
        // R.color.theme_color. The same three-way split recurs throughout getView.
        if (theme.themeGray == 1) {
            typeBackground.setStroke(1, context.getResources().getColor(R.color.one_key_grey));
            themeColor = context.getResources().getColor(R.color.one_key_grey);
        } else if (theme.themeGray == 0) {
            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
            // string.
            typeBackground.setStroke(1, Color.parseColor(theme.themeColor));
            themeColor = Color.parseColor(theme.themeColor);
        } else {
            typeBackground.setStroke(1, context.getResources().getColor(R.color.theme_color));
            themeColor = context.getResources().getColor(R.color.theme_color);
        }
        BitmapDrawable voiceDrawable = new BitmapDrawable(voiceBitmap);
        BitmapDrawable videoDrawable = new BitmapDrawable(videoBitmap);
        // Images are only loaded over Wi-Fi when the theme asks for it
        if (theme != null && theme.isWiFi) {
            // False makes every image branch below set its fixed drawable instead of requesting
            // the remote picture.
            firstLoad = NetworkUtils.isWifiConnected(context);
        } else {
            firstLoad = true;
        }
        int itemType;
        ViewHolderOneSubRec oneSubRecHolder = null;
        ViewHolderSpecial specialHolder = null;
        ViewHolderRecSub recSubHolder = null;
        ViewHolderSubColumn subColumnHolder = null;
        ViewHolderAd adHolder = null;
        ViewHolderBig activeHolder = null;
        ViewHolderNomal nomalHolder = null;
        ViewHolderBig bigHolder = null;
        ViewHolderSingleSpecial singleSpecialHolder = null;
        ViewHolderMoreSpecial moreSpecialHolder = null;
        ViewHolderImageNomal imageNomalHolder = null;
        // A recycled view carries its row type under WHAT_TYPE_TAG and its holder under the plain
        // tag. The type is read from the view rather than recomputed, so the holder cast always
        // matches the layout that view was inflated with.
        if (convertView != null && convertView.getTag() != null) {
            // Every view built in the else branch sets both tags. A view with a plain tag but no
            // WHAT_TYPE_TAG would make this unboxing throw NullPointerException.
            itemType = (Integer) convertView.getTag(R.id.WHAT_TYPE_TAG);
            switch (itemType) {
                case 0:
                    headerHolder = (HeaderHolder) convertView.getTag();
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    nomalHolder = (ViewHolderNomal) convertView.getTag();
                    break;
                case 2:
                    imageNomalHolder = (ViewHolderImageNomal) convertView.getTag();
                    break;
                case 7:
                    activeHolder = (ViewHolderBig) convertView.getTag();
                    break;
                case 8:
                    adHolder = (ViewHolderAd) convertView.getTag();
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    bigHolder = (ViewHolderBig) convertView.getTag();
                    break;
                case 16:
                    subColumnHolder = (ViewHolderSubColumn) convertView.getTag();
                    break;
                case 17:
                    recHolder = (ViewHolderRec) convertView.getTag();
                    break;
                case 18:
                    quickHolder = (ViewHolderQuick) convertView.getTag();
                    break;
                case 19:
                    specialHolder = (ViewHolderSpecial) convertView.getTag();
                    break;
                case 20:
                    recSubHolder = (ViewHolderRecSub) convertView.getTag();
                    break;
                case 21:
                    singleSubHolder = (ViewHolderSingleSub) convertView.getTag();
                    break;
                case 22:
                case 25:
                    singleSpecialHolder = (ViewHolderSingleSpecial) convertView.getTag();
                    break;
                case 23:
                    moreSpecialHolder = (ViewHolderMoreSpecial) convertView.getTag();
                    break;
                case 24:
                    oneSubRecHolder = (ViewHolderOneSubRec) convertView.getTag();
                    break;
                default:
                    break;
            }
        } else {
            // Fresh view: the type picks both the layout and the holder class. Each case ends by
            // storing the holder and the type on the view, which the reuse branch above depends
            // on.
            itemType = getItemViewType(position);
            switch (itemType) {
                case 0: {
                    // showCount is headerCount capped by the entries actually present. Example:
                    // headerCount 5 with 3 entries gives 3.
                    int showCount = Math.min(this.headerCount, headerList.size());
                    // The headrViewRatio string resource must be numeric; Double.parseDouble
                    // throws otherwise.
                    itemView = new NewHeaderView(context, showCount, currentIndex,
                            Double.valueOf(Double.parseDouble(context.getResources().getString(R.string.headrViewRatio))),
                            hideReadCount, column);
                    headerHolder = new HeaderHolder();
                    headerHolder.headerView = (NewHeaderView) itemView;
                    itemView.setTag(headerHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                }
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Inflated against parent without attaching, so the layout params from the XML
                    // are kept.
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_home_nomal, parent, false);
                    nomalHolder = new ViewHolderNomal(itemView);
                    itemView.setTag(nomalHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 2:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_home_nomal_image, parent, false);
                    imageNomalHolder = new ViewHolderImageNomal(itemView);
                    itemView.setTag(imageNomalHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 7:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_home_active, parent, false);
                    activeHolder = new ViewHolderBig(itemView);
                    itemView.setTag(activeHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 8:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_home_ad, parent, false);
                    adHolder = new ViewHolderAd(itemView);
                    itemView.setTag(adHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_home_big, parent, false);
                    bigHolder = new ViewHolderBig(itemView);
                    itemView.setTag(bigHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                // Type 15 shares the ViewHolderBig fields with 9 to 14 but inflates the active
                // layout.
                case 15:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_home_active, parent, false);
                    bigHolder = new ViewHolderBig(itemView);
                    itemView.setTag(bigHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 16:
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_list_subcolumn_item, parent, false);
                    subColumnHolder = new ViewHolderSubColumn(itemView);
                    itemView.setTag(subColumnHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 17:
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_home_rec, parent, false);
                    recHolder = new ViewHolderRec(itemView);
                    itemView.setTag(recHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 18:
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_list_quick_item, parent, false);
                    quickHolder = new ViewHolderQuick(itemView);
                    itemView.setTag(quickHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 19:
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_list_special_item, parent, false);
                    specialHolder = new ViewHolderSpecial(itemView);
                    itemView.setTag(specialHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 20:
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_list_subcolumn_item, parent, false);
                    recSubHolder = new ViewHolderRecSub(itemView);
                    itemView.setTag(recSubHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 21:
                    AppLogger.warn("zzz", "TYPES_21");
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_list_item_single_subscribe, parent, false);
                    singleSubHolder = new ViewHolderSingleSub(itemView);
                    itemView.setTag(singleSubHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 22:
                case 25:
                    AppLogger.warn("zzz", "TYPES_22");
                    // Types 22 and 25 share a layout and a holder and are bound the same way.
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_list_subcolumn_item, parent, false);
                    singleSpecialHolder = new ViewHolderSingleSpecial(itemView);
                    itemView.setTag(singleSpecialHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 23:
                    AppLogger.warn("zzz", "TYPES_23");
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_list_subcolumn_item, parent, false);
                    moreSpecialHolder = new ViewHolderMoreSpecial(itemView);
                    itemView.setTag(moreSpecialHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                case 24:
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_list_item_one_subscribe_recommend, parent, false);
                    oneSubRecHolder = new ViewHolderOneSubRec(itemView);
                    itemView.setTag(oneSubRecHolder);
                    itemView.setTag(R.id.WHAT_TYPE_TAG, Integer.valueOf(itemType));
                    break;
                default:
                    break;
            }
        }
        // Fresh per call and final, so listeners created below keep this row's lists.
        final List<RecSubColumn.RecSubsBean> recSubs = new ArrayList<>();
        final List<RecSubColumn.RecArticlesBean> recArticles = new ArrayList<>();
        // The index in recArticles of recArticles' first entry, the article a type 24 row shows.
        int recArticleIndex = 0;
        // Translate the list position into a position in the data list
        if (this.headerCount > 0 && hasHeaderItem && columns != null && columns.size() > 0 && position >= 2) {
            dataPosition = position - 2;
        }
        // With sub-columns but headerCount 0, only position 0 is not a feed row, so every later
        // position drops by one. Example: position 2 becomes dataPosition 1.
        if (this.headerCount == 0 && hasHeaderItem && columns != null && columns.size() > 0 && dataPosition > 0) {
            dataPosition--;
        }
        // Without sub-columns but with a positive headerCount, one list row holds the carousel, so
        // feed rows begin one position later. Example: position 1 gives adjustedPosition 0.
        int adjustedPosition = (columns == null || columns.size() <= 0) && headerCount != 0 && headerCount > 0
                ? dataPosition - 1 : dataPosition;
        // dataList keeps the carousel entries at its front, so headerCount is added back to reach
        // feed entries. Example: headerCount 2 and dataPosition 1 give pos 3; headerCount 2 and
        // adjustedPosition 0 give pos 2, the first entry after the two carousel entries.
        int pos = headerCount + adjustedPosition;
        // When pos is past the end of dataList, currentItem2 keeps the row bound by the previous
        // getView call, and every value read below comes from that earlier row.
        if (dataList.size() > pos) {
            currentItem2 = dataList.get(pos);
        }
        String title = null;
        String tag = null;
        String noticeJson = null;
        String specialJson = null;
        String specialSub = null;
        String recName = null;
        String recType = null;
        String parentID = null;
        String recTag = null;
        String publishTime = null;
        String realPublishTime = null;
        String isCopyright = null;
        String pic1 = null;
        String pic2 = null;
        String pic3 = null;
        String imgUrl = null;
        String articleType = null;
        String countText = null;
        if (currentItem2 != null) {
            currentItem2.get("fileID");
            title = currentItem2.get("title");
            tag = currentItem2.get("tag");
            // Tags are cut to eight characters. Example: a ten-character tag keeps its first
            // eight.
            if (tag != null && tag.length() > 8) {
                tag = tag.substring(0, 8);
            }
            if (currentItem2.containsKey("noticeJson")) {
                noticeJson = currentItem2.get("noticeJson");
            }
            specialJson = currentItem2.containsKey("specialJson") ? currentItem2.get("specialJson") : null;
            specialSub = currentItem2.containsKey("specialSub") ? currentItem2.get("specialSub") : null;
            recName = currentItem2.containsKey("recName") ? currentItem2.get("recName") : null;
            recType = currentItem2.containsKey("recType") ? currentItem2.get("recType") : null;
            parentID = currentItem2.containsKey("parentID") ? currentItem2.get("parentID") : null;
            recTag = currentItem2.containsKey("recTag") ? currentItem2.get("recTag") : null;
            if (currentItem2.containsKey("recID")) {
                String recId = currentItem2.get("recID");
            }
            if (currentItem2.containsKey("recSubs")) {
                // A null parse result leaves recSubs empty, and the list-based rows then hide
                // their gallery.
                List<RecSubColumn.RecSubsBean> recSubsBeans = RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(currentItem2.get("recSubs"));
                if (recSubsBeans != null) {
                    // drop hidden columns
                    recSubs.clear();
                    for (int i = 0; i < recSubsBeans.size(); i++) {
                        if (recSubsBeans.get(i).getIsHide() == 0) {
                            recSubs.add(recSubsBeans.get(i));
                        }
                    }
                }
            }
            if (currentItem2.containsKey("recArticles")) {
                List<RecSubColumn.RecArticlesBean> recArticlesBeans = RecSubColumn.RecArticlesBean.arrayRecSubsBeanFromData(currentItem2.get("recArticles"));
                if (recArticlesBeans != null) {
                    // drop pinned articles
                    recArticles.clear();
                    for (int i = 0; i < recArticlesBeans.size(); i++) {
                        if (recArticlesBeans.get(i).getIsTop() == 0) {
                            if (recArticles.isEmpty()) {
                                recArticleIndex = i;
                            }
                            recArticles.add(recArticlesBeans.get(i));
                        }
                    }
                }
            }
            String rawPublishTime = currentItem2.get("publishTime");
            // A blank publish time becomes null, so later isBlank checks leave the time text
            // untouched.
            publishTime = rawPublishTime != null && !rawPublishTime.equals("") ? DateUtils.formatPublishTime(rawPublishTime) : null;
            String rawRealPublishTime = currentItem2.get("realPublishTime");
            realPublishTime = rawRealPublishTime != null && !rawRealPublishTime.equals("") ? DateUtils.formatPublishTime(rawRealPublishTime) : null;
            isCopyright = currentItem2.containsKey("isCopyright") ? currentItem2.get("isCopyright") : null;
            pic1 = currentItem2.get("pic1");
            pic2 = currentItem2.get("pic2");
            pic3 = currentItem2.get("pic3");
            imgUrl = currentItem2.get("imgUrl");
            articleType = currentItem2.get("articleType");
            // countClick must be blank or a decimal integer. Any other text makes Integer.parseInt
            // throw NumberFormatException out of getView.
            if (!StringUtils.isBlank(currentItem2.get("countClick"))) {
                int countClickValue = Integer.parseInt(currentItem2.get("countClick"));
                // Above 10000 clicks the count is shown in units of ten thousand with one decimal,
                // rounded half up, then the unit character and the label. Example: 12345 gives
                // 1.2345, shown as 1.2. Exactly 10000 is not above the limit and is shown as
                // 10000.
                if (countClickValue > 10000) {
                    // articleType "6" rows get the people_join label and all other rows get
                    // people_read. The short form below uses the same split.
                    if ("6".equals(articleType)) {
                        countText = new BigDecimal(countClickValue * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP) + "\u4e07"
                                + ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    } else {
                        countText = new BigDecimal(countClickValue * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP) + "\u4e07"
                                + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                } else {
                    countText = "6".equals(articleType)
                            ? currentItem2.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_join)
                            : currentItem2.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                }
            }
            // cid, subname and suburl are copied into fields only when the row carries them. A row
            // without them shows the title, logo and column id left behind by the last row that
            // had them.
            if (currentItem2.containsKey("cid")) {
                columnId = currentItem2.get("cid");
            }
            if (currentItem2.containsKey("subname")) {
                footerText = currentItem2.get("subname");
            }
            if (currentItem2.containsKey("suburl")) {
                // subLogoUrl holds the row's suburl. Below it is loaded as the subscription
                // logo and used as the base of the logourl extra.
                subLogoUrl = currentItem2.get("suburl");
            }
        }
        // isflag controls the divider under the row. A blank or missing value becomes -1; any
        // other text goes through StringUtils.toInt.
        String isFlag = "";
        if (dataList.size() > pos) {
            isFlag = dataList.get(pos).get("isflag");
        }
        if (StringUtils.isBlank(isFlag)) {
            flagValue = -1;
        } else {
            flagValue = StringUtils.toInt(isFlag);
        }
        TextView titleView = null;
        switch (itemType) {
            case 0:
                // The header view is reused between binds, so its data and count are set on every
                // bind.
                headerHolder.headerView.setHeaderData(headerList);
                headerHolder.headerView.setShowCount(this.headerCount);
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6: {
                ViewHolderNomal holder = nomalHolder;
                holder.ll_videoplayer.setVisibility(View.GONE);
                // Extras for opening the subscription from its title bar: name and full name are
                // both the row's subname.
                Bundle bundle = new Bundle();
                bundle.putString("news_title", footerText);
                bundle.putString("columnFullName", footerText);
                String logoSuffix;
                // logourl is suburl plus an OSS resize query for a 480x480 fill. GIFs keep their
                // format; other images get /format,webp as well. Only ".gif" and ".GIF" count as
                // GIF.
                if (subLogoUrl != null) {
                    if (subLogoUrl.endsWith(".gif") || subLogoUrl.endsWith(".GIF")) {
                        logoSuffix = "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0";
                    } else {
                        logoSuffix = "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp";
                    }
                } else {
                    logoSuffix = "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp";
                }
                bundle.putString("logourl", subLogoUrl + logoSuffix);
                // In editable mode the title bar is hidden and cannot be tapped.
                holder.layNewsNomalTitle.setVisibility(editable ? View.GONE : View.VISIBLE);
                holder.layNewsNomalTitle.setOnClickListener(new ImageClickListener(holder.ivTitleNomal, dataList.get(pos), pos, bundle));
                holder.tvTitleNomal.setText(footerText);
                // Without a remote load, the fixed drawable is set directly with center crop.
                if (!firstLoad) {
                    holder.ivTitleNomal.setImageDrawable(discussImageDrawable);
                    holder.ivTitleNomal.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.ivTitleNomal.setAdjustViewBounds(true);
                } else if (theme.themeGray == 1) {
                    Glide.with(context).load(subLogoUrl).crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivTitleNomal);
                } else {
                    Glide.with(context).load(subLogoUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivTitleNomal);
                }
                // Three images are used only for articleType "0" with pic1, pic2 and pic3 all
                // non-blank. Every other row uses the single-image layout.
                if (articleType != null && articleType.equals("0") && !StringUtils.isBlank(pic1) && !StringUtils.isBlank(pic2)
                        && !StringUtils.isBlank(pic3)) {
                    // three images layout
                    holder.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    holder.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                    // defaultImageFlag "1": a blank picture hides its slot. "2": the slot stays
                    // visible with the fixed image. Any other value hides the slot.
                    if ("1".equals(defaultImageFlag)) {
                        if (!StringUtils.isBlank(pic1)) {
                            holder.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                            if (!firstLoad) {
                                holder.saImgNewsImageRou1.setImageDrawable(listImageDrawable);
                                holder.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRou1.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou1);
                                // The gray theme also sets a zero-saturation color filter, so the
                                // picture is drawn in grayscale.
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                holder.saImgNewsImageRou1.setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou1);
                            }
                        } else {
                            holder.saImgNewsImageRou1.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(defaultImageFlag)) {
                        holder.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            holder.saImgNewsImageRou.setVisibility(View.VISIBLE);
                            if (!firstLoad) {
                                holder.saImgNewsImageRou1.setImageDrawable(listImageDrawable);
                                holder.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRou1.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou1);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                holder.saImgNewsImageRou1.setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou1);
                            }
                        } else {
                            holder.saImgNewsImageRou1.setImageDrawable(listImageDrawable);
                            holder.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.saImgNewsImageRou1.setAdjustViewBounds(true);
                        }
                    } else {
                        holder.saImgNewsImageRou1.setVisibility(View.GONE);
                    }
                    // Each slot is imageWidth by imageHeight. The first two get a 6dp right gap
                    // and the third none, so the gaps sit only between images.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    params1.rightMargin = DensityUtils.dp2px(context, 6.0F);
                    holder.saImgNewsImageRou1.setLayoutParams(params1);
                    if ("1".equals(defaultImageFlag)) {
                        if (!StringUtils.isBlank(pic2)) {
                            holder.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                            if (!firstLoad) {
                                holder.saImgNewsImageRou2.setImageDrawable(listImageDrawable);
                                holder.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRou2.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou2);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                holder.saImgNewsImageRou2.setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou2);
                            }
                        } else {
                            holder.saImgNewsImageRou2.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(defaultImageFlag)) {
                        holder.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic2)) {
                            holder.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                            if (!firstLoad) {
                                holder.saImgNewsImageRou2.setImageDrawable(listImageDrawable);
                                holder.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRou2.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou2);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                holder.saImgNewsImageRou2.setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou2);
                            }
                        } else {
                            holder.saImgNewsImageRou2.setImageDrawable(listImageDrawable);
                            holder.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.saImgNewsImageRou2.setAdjustViewBounds(true);
                        }
                    } else {
                        holder.saImgNewsImageRou2.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    params2.rightMargin = DensityUtils.dp2px(context, 6.0F);
                    holder.saImgNewsImageRou2.setLayoutParams(params2);
                    if ("1".equals(defaultImageFlag)) {
                        if (!StringUtils.isBlank(pic3)) {
                            holder.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                            if (!firstLoad) {
                                holder.saImgNewsImageRou3.setImageDrawable(listImageDrawable);
                                holder.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRou3.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou3);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                holder.saImgNewsImageRou3.setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou3);
                            }
                        } else {
                            holder.saImgNewsImageRou3.setVisibility(View.GONE);
                        }
                        // displayMode 2 zeroes the inner corners: the right corners of the first
                        // image, all corners of the middle one and the left corners of the third.
                        if (displayMode == 2) {
                            holder.saImgNewsRaf1.setDrawTopRight(0.0F);
                            holder.saImgNewsRaf1.setDrawBottomRight(0.0F);
                            holder.saImgNewsRaf2.setAllDiagonal(0.0F);
                            holder.saImgNewsRaf3.setDrawTopLeft(0.0F);
                            holder.saImgNewsRaf3.setDrawBottomLeft(0.0F);
                        }
                    } else if ("2".equals(defaultImageFlag)) {
                        holder.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic3)) {
                            holder.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                            if (!firstLoad) {
                                holder.saImgNewsImageRou3.setImageDrawable(listImageDrawable);
                                holder.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRou3.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou3);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                holder.saImgNewsImageRou3.setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.saImgNewsImageRou3);
                            }
                        } else {
                            holder.saImgNewsImageRou3.setImageDrawable(listImageDrawable);
                            holder.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.saImgNewsImageRou3.setAdjustViewBounds(true);
                        }
                        if (displayMode == 2) {
                            holder.saImgNewsRaf1.setDrawTopRight(0.0F);
                            holder.saImgNewsRaf1.setDrawBottomRight(0.0F);
                            holder.saImgNewsRaf2.setAllDiagonal(0.0F);
                            holder.saImgNewsRaf3.setDrawTopLeft(0.0F);
                            holder.saImgNewsRaf3.setDrawBottomLeft(0.0F);
                        }
                    } else {
                        holder.saImgNewsImageRou3.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    holder.saImgNewsImageRou3.setLayoutParams(params3);
                    // StringUtils.formatTitle runs before display; the same call is used in every
                    // layout.
                    holder.tvNewsItemTitle1.setText(StringUtils.formatTitle(title));
                    titleView = holder.tvNewsItemTitle1;
                    holder.tvNewsItemCopyright1.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                        styleTextButton(holder.tvNewsItemCopyright1);
                    }
                    // Live rows (articleType "6") follow showLiveReadCount; all others follow
                    // showReadCount.
                    if (articleType != null && articleType.equals("6")) {
                        holder.tvReadCount1.setVisibility(showLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        holder.tvReadCount1.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                    }
                    holder.tvReadCount1.setText(countText);
                    // Publish time text is replaced only when the row has one and showPublishTime
                    // is on.
                    if (!StringUtils.isBlank(publishTime) && showPublishTime) {
                        holder.tvNewsItemPublishTime1.setText(publishTime);
                    }
                    if (!StringUtils.isBlank(tag)) {
                        holder.tvNewsItemTag1.setVisibility(View.VISIBLE);
                        holder.tvNewsItemTag1.setText(tag);
                    } else {
                        holder.tvNewsItemTag1.setVisibility(View.GONE);
                    }
                    // articleType "2" shows the tag image. The key check below may change it
                    // again.
                    if (articleType != null && articleType.equals("2")) {
                        holder.imgNewsItemTag1.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgNewsItemTag1.setVisibility(View.GONE);
                    }
                    // The value under this key switches the tag to the voice icon when it is
                    // longer than three characters and ends in mp3 in any case, e.g. "a.MP3".
                    // Other endings hide the tag. A missing or short value sets the video icon but
                    // leaves visibility as set just above.
                    String audioFile = currentItem2.get("\u97f3\u9891\u6587\u4ef6");
                    if (audioFile != null && audioFile.length() > 3) {
                        String suffix = audioFile.substring(audioFile.length() - 3, audioFile.length());
                        AppLogger.info("subfix", suffix);
                        if (suffix != null && suffix.equalsIgnoreCase("mp3")) {
                            holder.imgNewsItemTag1.setVisibility(View.VISIBLE);
                            holder.imgNewsItemTag1.setImageDrawable(voiceDrawable);
                            holder.imgNewsItemTag1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.imgNewsItemTag1.setAdjustViewBounds(true);
                        } else {
                            holder.imgNewsItemTag1.setVisibility(View.GONE);
                        }
                    } else {
                        holder.imgNewsItemTag1.setImageDrawable(videoDrawable);
                        holder.imgNewsItemTag1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.imgNewsItemTag1.setAdjustViewBounds(true);
                    }
                    holder.tvNewsItemPublishTime1.setVisibility(showPublishTime ? View.VISIBLE : View.GONE);
                    // Titles of articles already read, looked up by fileID, are drawn in dark
                    // grey.
                    if (ReadRecordUtils.isRead(context, MapHelper.getString(currentItem2, "fileID"))) {
                        holder.tvNewsItemTitle1.setTextColor(context.getResources().getColor(R.color.dark_gray));
                    } else {
                        holder.tvNewsItemTitle1.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                    if (!StringUtils.isBlank(articleType) && articleType.equals("3")) {
                        if (ReadRecordUtils.isRead(context, MapHelper.getString(currentItem2, "fileID"))) {
                            holder.tvNewsItemTitle1.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        } else {
                            holder.tvNewsItemTitle1.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }
                } else {
                    // single image layout
                    String tagText = tag;
                    holder.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                    holder.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                    // Only one of the two image frames is shown, chosen by imageOnLeft.
                    holder.flNewsListNomalLeftImage.setVisibility(imageOnLeft ? View.VISIBLE : View.GONE);
                    holder.flNewsListNomalRightImage.setVisibility(imageOnLeft ? View.GONE : View.VISIBLE);
                    if ("1".equals(defaultImageFlag)) {
                        if (!StringUtils.isBlank(pic1)) {
                            (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou).setVisibility(View.VISIBLE);
                            if (!firstLoad) {
                                holder.saImgNewsImageRou.setImageDrawable(leftImageDrawable);
                                holder.saImgNewsImageRightRou.setImageDrawable(leftImageDrawable);
                                holder.saImgNewsImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRou.setAdjustViewBounds(true);
                                holder.saImgNewsImageRightRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRightRou.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                // Single-image rows use the small suffixes rather than the
                                // three-image ones.
                                Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffixSmall : imageSuffixSmall))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(leftImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou)
                                        .setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffixSmall : imageSuffixSmall))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(leftImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou);
                            }
                        } else {
                            (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou).setVisibility(View.GONE);
                            (imageOnLeft ? holder.flNewsListNomalLeftImage : holder.flNewsListNomalRightImage).setVisibility(View.GONE);
                        }
                    } else if ("2".equals(defaultImageFlag)) {
                        (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou).setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou).setVisibility(View.VISIBLE);
                            if (!firstLoad) {
                                holder.saImgNewsImageRou.setImageDrawable(leftImageDrawable);
                                holder.saImgNewsImageRightRou.setImageDrawable(leftImageDrawable);
                                holder.saImgNewsImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRou.setAdjustViewBounds(true);
                                holder.saImgNewsImageRightRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.saImgNewsImageRightRou.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffixSmall : imageSuffixSmall))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(leftImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou)
                                        .setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffixSmall : imageSuffixSmall))
                                        .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(leftImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou);
                            }
                        } else {
                            (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou).setImageDrawable(leftImageDrawable);
                            (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.saImgNewsImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.saImgNewsImageRou.setAdjustViewBounds(true);
                            holder.saImgNewsImageRightRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.saImgNewsImageRightRou.setAdjustViewBounds(true);
                        }
                    } else {
                        (imageOnLeft ? holder.saImgNewsImageRou : holder.saImgNewsImageRightRou).setVisibility(View.GONE);
                    }
                    holder.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                    titleView = holder.tvNewsItemTitle;
                    holder.tvNewsItemCopyright.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                        styleTextButton(holder.tvNewsItemCopyright);
                    }
                    // Live rows shorten the tag further, to four characters, after the
                    // eight-character cut at load. Example: a six-character tag keeps four.
                    if (articleType != null && articleType.equals("6")) {
                        if (!StringUtils.isBlank(tagText) && tagText.length() > 4) {
                            tagText = tagText.substring(0, 4);
                        }
                        holder.tvReadCount.setVisibility(showLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        holder.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                    }
                    holder.tvReadCount.setText(countText);
                    // Topic rows (articleType "3") prefer realPublishTime when it is set.
                    if ("3".equals(articleType) && !StringUtils.isBlank(realPublishTime)) {
                        holder.tvNewsItemPublishTime.setText(realPublishTime);
                    } else if (!StringUtils.isBlank(publishTime)) {
                        holder.tvNewsItemPublishTime.setText(publishTime);
                    }
                    holder.tvNewsItemPublishTime.setVisibility(showPublishTime ? View.VISIBLE : View.GONE);
                    if (!StringUtils.isBlank(tagText)) {
                        holder.tvNewsItemTag.setVisibility(View.VISIBLE);
                        holder.tvNewsItemTag.setText(tagText);
                    } else {
                        holder.tvNewsItemTag.setVisibility(View.GONE);
                    }
                    if (articleType != null && articleType.equals("2")) {
                        holder.imgNewsItemTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgNewsItemTag.setVisibility(View.GONE);
                    }
                    String audioFile = currentItem2.get("\u97f3\u9891\u6587\u4ef6");
                    if (audioFile != null && audioFile.length() > 3) {
                        String suffix = audioFile.substring(audioFile.length() - 3, audioFile.length());
                        AppLogger.info("subfix", suffix);
                        if (suffix != null && suffix.equalsIgnoreCase("mp3")) {
                            holder.imgNewsItemTag.setVisibility(View.VISIBLE);
                            holder.imgNewsItemTag.setImageDrawable(voiceDrawable);
                            holder.imgNewsItemTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.imgNewsItemTag.setAdjustViewBounds(true);
                        } else {
                            holder.imgNewsItemTag.setVisibility(View.GONE);
                        }
                    } else {
                        holder.imgNewsItemTag.setImageDrawable(videoDrawable);
                        holder.imgNewsItemTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.imgNewsItemTag.setAdjustViewBounds(true);
                    }
                    // Hidden by default; only the status branches below show it.
                    holder.tvNewsItemLivingTime.setVisibility(View.GONE);
                    // Topic rows get the special_title label and no status.
                    if (articleType != null && articleType.equals("3")) {
                        holder.tvNewsItemType.setVisibility(View.VISIBLE);
                        if (theme.themeGray == 1) {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else if (theme.themeGray == 0) {
                            holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_zt_text_color));
                            holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_zt);
                        }
                        holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                    } else if (articleType == null || !articleType.equals("6")) {
                        // Other non-live rows: articleType "0" with both of these time fields set
                        // takes the ask status. Failing that, "0" with the next two fields set
                        // takes the vote status. All remaining rows hide the label.
                        if (articleType != null && articleType.equals("0")
                                && !StringUtils.isBlank(dataList.get(pos).get("\u63d0\u95ee\u5f00\u59cb\u65f6\u95f4"))
                                && !StringUtils.isBlank(dataList.get(pos).get("\u63d0\u95ee\u7ed3\u675f\u65f6\u95f4"))) {
                            // question-and-answer status
                            HashMap<String, String> statusMap = computeLivingStatus(currentItem2, "ask");
                            AppLogger.info("askStatusMap", statusMap.get("showTime") + " : " + title + " : " + statusMap.get("livingStatus"));
                            // computeLivingStatus returns "livingStatus" and "showTime". Status 0
                            // means not started, 1 running, 2 ended. A blank status shows only the
                            // plain kind label.
                            if (!StringUtils.isBlank(statusMap.get("livingStatus"))) {
                                holder.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                holder.tvNewsItemLivingTime.setText(statusMap.get("showTime")
                                        + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                                if (theme.themeGray == 1) {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else if (theme.themeGray == 0) {
                                    holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else {
                                    holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                }
                                // A status that does not parse leaves -1 and falls to the
                                // plain-label branch.
                                int status = -1;
                                if (!StringUtils.isBlank(statusMap.get("livingStatus"))) {
                                    try {
                                        status = Integer.parseInt(statusMap.get("livingStatus"));
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (status == 0) {
                                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                                    if (theme.themeGray == 1) {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else if (theme.themeGray == 0) {
                                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_ks));
                                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                    }
                                    // Before start, the reminder button is shown only when
                                    // liveVideoFlag is 0.
                                    if (liveVideoFlag == 0) {
                                        (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.VISIBLE);
                                    } else {
                                        (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    }
                                    // fileID must be a decimal integer; Integer.valueOf throws
                                    // NumberFormatException for null or other text.
                                    if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(currentItem2.get("fileID")))) {
                                        (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                                .setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                    } else {
                                        (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                                .setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                    }
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                            .setOnClickListener(new LivingReminderListener(holder.tvNewsLivingReminder, currentItem2));
                                } else if (1 == status) {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    // Running ask rows use special_starting_ask; vote and live
                                    // rows each have their own running label.
                                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                                    if (theme.themeGray == 1) {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else if (theme.themeGray == 0) {
                                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_jx));
                                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                                    }
                                    // While running, the time view shows showTime followed by
                                    // special_end.
                                    holder.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                    holder.tvNewsItemLivingTime.setText(statusMap.get("showTime")
                                            + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                                } else if (2 == status) {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                                    if (theme.themeGray == 1) {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else if (theme.themeGray == 0) {
                                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.text_color_999));
                                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                                    }
                                    // Ended rows hide the time view.
                                    holder.tvNewsItemLivingTime.setVisibility(View.GONE);
                                } else {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                                    if (theme.themeGray == 1) {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else if (theme.themeGray == 0) {
                                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                    }
                                }
                            } else {
                                (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                                if (theme.themeGray == 1) {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else if (theme.themeGray == 0) {
                                    holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                    holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                }
                            }
                            // Every ask row shows the label and hides publish time, whatever its
                            // status.
                            holder.tvNewsItemType.setVisibility(View.VISIBLE);
                            holder.tvNewsItemPublishTime.setVisibility(View.GONE);
                        } else if (articleType != null && articleType.equals("0")
                                && !StringUtils.isBlank(dataList.get(pos).get("\u6295\u7968\u5f00\u59cb\u65f6\u95f4"))
                                && !StringUtils.isBlank(dataList.get(pos).get("\u6295\u7968\u7ed3\u675f\u65f6\u95f4"))) {
                            // vote status
                            HashMap<String, String> statusMap = computeLivingStatus(currentItem2, "vote");
                            AppLogger.info("voteStatusMap", statusMap.get("showTime") + " : " + title + " : " + statusMap.get("livingStatus"));
                            // Vote rows follow the same status rules as ask rows, with vote
                            // labels.
                            if (!StringUtils.isBlank(statusMap.get("livingStatus"))) {
                                holder.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                holder.tvNewsItemLivingTime.setText(statusMap.get("showTime")
                                        + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                                if (theme.themeGray == 1) {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else if (theme.themeGray == 0) {
                                    holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else {
                                    holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                }
                                int status = -1;
                                if (!StringUtils.isBlank(statusMap.get("livingStatus"))) {
                                    try {
                                        status = Integer.parseInt(statusMap.get("livingStatus"));
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (status == 0) {
                                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                                    if (theme.themeGray == 1) {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else if (theme.themeGray == 0) {
                                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_ks));
                                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                    }
                                    if (liveVideoFlag == 0) {
                                        (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.VISIBLE);
                                    } else {
                                        (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    }
                                    if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(currentItem2.get("fileID")))) {
                                        (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                                .setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                    } else {
                                        (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                                .setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                    }
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                            .setOnClickListener(new LivingReminderListener(holder.tvNewsLivingReminder, currentItem2));
                                } else if (1 == status) {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                                    if (theme.themeGray == 1) {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else if (theme.themeGray == 0) {
                                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_jx));
                                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                                    }
                                    holder.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                    holder.tvNewsItemLivingTime.setText(statusMap.get("showTime")
                                            + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                                } else if (2 == status) {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                                    if (theme.themeGray == 1) {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else if (theme.themeGray == 0) {
                                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.text_color_999));
                                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                                    }
                                    holder.tvNewsItemLivingTime.setVisibility(View.GONE);
                                } else {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                                    if (theme.themeGray == 1) {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else if (theme.themeGray == 0) {
                                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                    } else {
                                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                    }
                                }
                            } else {
                                (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                                if (theme.themeGray == 1) {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else if (theme.themeGray == 0) {
                                    holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                    holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                }
                            }
                            holder.tvNewsItemType.setVisibility(View.VISIBLE);
                            holder.tvNewsItemPublishTime.setVisibility(View.GONE);
                        } else {
                            holder.tvNewsItemType.setVisibility(View.GONE);
                        }
                    } else {
                        // live status
                        HashMap<String, String> statusMap = computeLivingStatus(currentItem2, "living");
                        AppLogger.info("livingStatusMap", statusMap.get("showTime") + " : " + title + " : " + statusMap.get("livingStatus"));
                        // Live rows follow the same status rules, with the live_prepare,
                        // live_going and live_gone labels.
                        if (!StringUtils.isBlank(statusMap.get("livingStatus"))) {
                            holder.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            holder.tvNewsItemLivingTime.setText(statusMap.get("showTime")
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            if (theme.themeGray == 1) {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else if (theme.themeGray == 0) {
                                holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else {
                                holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                            }
                            int status = -1;
                            if (!StringUtils.isBlank(statusMap.get("livingStatus"))) {
                                try {
                                    status = Integer.parseInt(statusMap.get("livingStatus"));
                                } catch (Exception ignored) {
                                }
                            }
                            if (status == 0) {
                                holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                                if (theme.themeGray == 1) {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else if (theme.themeGray == 0) {
                                    holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_ks));
                                    holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                }
                                // The reminder follows liveVideoFlag here as well.
                                if (liveVideoFlag == 0) {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.VISIBLE);
                                } else {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                }
                                if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(currentItem2.get("fileID")))) {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                            .setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                } else {
                                    (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                            .setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                }
                                (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight)
                                        .setOnClickListener(new LivingReminderListener(holder.tvNewsLivingReminder, currentItem2));
                            } else if (1 == status) {
                                (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                                if (theme.themeGray == 1) {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else if (theme.themeGray == 0) {
                                    holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_jx));
                                    holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                                }
                                holder.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                holder.tvNewsItemLivingTime.setText(statusMap.get("showTime")
                                        + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            } else if (2 == status) {
                                (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                                if (theme.themeGray == 1) {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else if (theme.themeGray == 0) {
                                    holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.text_color_999));
                                    holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                                }
                                holder.tvNewsItemLivingTime.setVisibility(View.GONE);
                            } else {
                                (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                                if (theme.themeGray == 1) {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else if (theme.themeGray == 0) {
                                    holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                    holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                                } else {
                                    holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                    holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                }
                            }
                        } else {
                            (imageOnLeft ? holder.tvNewsLivingReminder : holder.tvNewsLivingReminderRight).setVisibility(View.GONE);
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (theme.themeGray == 1) {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else if (theme.themeGray == 0) {
                                holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            }
                        }
                        // Live rows always show the label and hide publish time.
                        holder.tvNewsItemType.setVisibility(View.VISIBLE);
                        holder.tvNewsItemPublishTime.setVisibility(View.GONE);
                    }
                    if (ReadRecordUtils.isRead(context, MapHelper.getString(currentItem2, "fileID"))) {
                        holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                    } else {
                        holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                    if (!StringUtils.isBlank(articleType) && articleType.equals("3")) {
                        if (ReadRecordUtils.isRead(context, MapHelper.getString(currentItem2, "fileID"))) {
                            holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        } else {
                            holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }
                }
                // Tag text color is reset on every bind for both layouts.
                holder.tvNewsItemTag.setTextColor(context.getResources().getColor(R.color.sub_item_tag));
                holder.tvNewsItemTag1.setTextColor(context.getResources().getColor(R.color.sub_item_tag));
                // flagValue 0 draws a thin inset divider, 0.5dp high with 8dp side margins. Any
                // other value, including -1, draws a 4dp full-width block. Both branches write
                // height and both margins, so a recycled view never keeps the other style.
                if (flagValue == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.viewNomalLine.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 0.5F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 8.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 8.0F);
                    holder.viewNomalLine.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.viewNomalLine.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 4.0F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 0.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 0.0F);
                    holder.viewNomalLine.setLayoutParams(layoutParams);
                }
                break;
            }
            case 2: {
                // Image-list row: there are always three picture slots, and a blank picture shows
                // the fixed image rather than hiding its slot.
                ViewHolderImageNomal holder = imageNomalHolder;
                Bundle bundle = new Bundle();
                bundle.putString("news_title", footerText);
                bundle.putString("columnFullName", footerText);
                // Same 480x480 logourl rule as the feed row.
                bundle.putString("logourl", subLogoUrl
                        + (subLogoUrl != null && (subLogoUrl.endsWith(".gif") || subLogoUrl.endsWith(".GIF"))
                        ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                        : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                holder.layNewsNomalTitle.setVisibility(editable ? View.GONE : View.VISIBLE);
                holder.layNewsNomalTitle.setOnClickListener(new ImageClickListener(holder.ivTitleImageNomal, dataList.get(pos), pos, bundle));
                holder.tvTitleImageNomal.setText(footerText);
                if (!firstLoad) {
                    holder.ivTitleImageNomal.setImageDrawable(discussImageDrawable);
                    holder.ivTitleImageNomal.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.ivTitleImageNomal.setAdjustViewBounds(true);
                } else if (theme.themeGray == 1) {
                    Glide.with(context).load(subLogoUrl).crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivTitleImageNomal);
                } else {
                    Glide.with(context).load(subLogoUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivTitleImageNomal);
                }
                AppLogger.info("=========viewHolderImageNomal.subUrl=====", "==imgNewsItemBigImageRou=" + subLogoUrl);
                holder.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                titleView = holder.tvNewsItemTitle;
                holder.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                holder.tvReadCount.setText(countText);
                if (!StringUtils.isBlank(publishTime) && showPublishTime) {
                    holder.tvNewsItemPublishTime.setText(publishTime);
                }
                if (!StringUtils.isBlank(tag)) {
                    holder.tvNewsItemTag.setVisibility(View.VISIBLE);
                    holder.tvNewsItemTag.setText(tag);
                } else {
                    holder.tvNewsItemTag.setVisibility(View.GONE);
                }
                holder.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    styleTextButton(holder.tvNewsItemCopyright);
                }
                // No defaultImageFlag handling in this layout.
                if (!StringUtils.isBlank(pic1)) {
                    if (!firstLoad) {
                        holder.saImgNewsImageRou1.setImageDrawable(listImageDrawable);
                        holder.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.saImgNewsImageRou1.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        // In the gray theme an extra transformation array is passed; no color
                        // filter is set in this layout.
                        Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                .crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable).into(holder.saImgNewsImageRou1);
                    } else {
                        Glide.with(context).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable).into(holder.saImgNewsImageRou1);
                    }
                } else {
                    holder.saImgNewsImageRou1.setImageDrawable(listImageDrawable);
                    holder.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.saImgNewsImageRou1.setAdjustViewBounds(true);
                }
                AppLogger.info("=========viewHolderImageNomal.saImgNewsImageRou1=====", "==saImgNewsImageRou122222=" + pic1);
                if (!StringUtils.isBlank(pic2)) {
                    if (!firstLoad) {
                        holder.saImgNewsImageRou2.setImageDrawable(listImageDrawable);
                        holder.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.saImgNewsImageRou2.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context).load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                .crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable).into(holder.saImgNewsImageRou2);
                    } else {
                        Glide.with(context).load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable).into(holder.saImgNewsImageRou2);
                    }
                    AppLogger.info("=========viewHolderImageNomal.saImgNewsImageRou2=====", "==saImgNewsImageRou222222=" + pic2);
                } else {
                    holder.saImgNewsImageRou2.setImageDrawable(listImageDrawable);
                    holder.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.saImgNewsImageRou2.setAdjustViewBounds(true);
                }
                if (!StringUtils.isBlank(pic3)) {
                    if (!firstLoad) {
                        holder.saImgNewsImageRou3.setImageDrawable(listImageDrawable);
                        holder.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.saImgNewsImageRou3.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context).load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                .crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable).into(holder.saImgNewsImageRou3);
                    } else {
                        Glide.with(context).load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? gifSuffix : imageSuffix))
                                .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(listImageDrawable).into(holder.saImgNewsImageRou3);
                    }
                    AppLogger.info("=========viewHolderImageNomal.saImgNewsImageRou3=====", "==saImgNewsImageRou33333=" + pic3);
                } else {
                    holder.saImgNewsImageRou3.setImageDrawable(listImageDrawable);
                    holder.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.saImgNewsImageRou3.setAdjustViewBounds(true);
                }
                // Same inner-corner rule as the three-image feed row.
                if (displayMode == 2) {
                    holder.saImgNewsRaf1.setDrawTopRight(0.0F);
                    holder.saImgNewsRaf1.setDrawBottomRight(0.0F);
                    holder.saImgNewsRaf2.setAllDiagonal(0.0F);
                    holder.saImgNewsRaf3.setDrawTopLeft(0.0F);
                    holder.saImgNewsRaf3.setDrawBottomLeft(0.0F);
                }
                // Same sizing as the feed row: 6dp gaps after the first two slots only.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                params1.rightMargin = DensityUtils.dp2px(context, 6.0F);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                params2.rightMargin = DensityUtils.dp2px(context, 6.0F);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                holder.saImgNewsImageRou1.setLayoutParams(params1);
                holder.saImgNewsImageRou2.setLayoutParams(params2);
                holder.saImgNewsImageRou3.setLayoutParams(params3);
                if (ReadRecordUtils.isRead(context, MapHelper.getString(currentItem2, "fileID"))) {
                    holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                } else {
                    holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                holder.tvNewsItemTag.setTextColor(context.getResources().getColor(R.color.sub_item_tag));
                if (flagValue == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.newsListNomalImgView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 0.5F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 8.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 8.0F);
                    holder.newsListNomalImgView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.newsListNomalImgView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 4.0F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 0.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 0.0F);
                    holder.newsListNomalImgView.setLayoutParams(layoutParams);
                }
                break;
            }
            case 7: {
                // Active-style row bound through the ViewHolderBig fields.
                ViewHolderBig holder = activeHolder;
                AppLogger.debug("SubAdapter", "SubAdapter-TYPES_7-title" + title);
                Bundle bundle = new Bundle();
                bundle.putString("news_title", footerText);
                bundle.putString("columnFullName", footerText);
                bundle.putString("logourl", subLogoUrl
                        + (subLogoUrl != null && (subLogoUrl.endsWith(".gif") || subLogoUrl.endsWith(".GIF"))
                        ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                        : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                holder.layNewsBigTitle.setVisibility(editable ? View.GONE : View.VISIBLE);
                holder.layNewsBigTitle.setOnClickListener(new ImageClickListener(holder.ivTitleBig, dataList.get(pos), pos, bundle));
                holder.tvTitleBig.setText(footerText);
                if (!firstLoad) {
                    holder.ivTitleBig.setImageDrawable(discussImageDrawable);
                    holder.ivTitleBig.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.ivTitleBig.setAdjustViewBounds(true);
                } else if (theme.themeGray == 1) {
                    Glide.with(context).load(subLogoUrl).crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivTitleBig);
                } else {
                    Glide.with(context).load(subLogoUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivTitleBig);
                }
                AppLogger.info("=========viewHolderBigActive.ivTitleBig=====", "==subUrl=" + subLogoUrl);
                holder.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                titleView = holder.tvNewsItemTitle;
                holder.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                holder.tvReadCount.setText(countText);
                // The keys come from the activeKey through askEndKey fields; a value of "null" in
                // any case counts as absent.
                String activeEndValue = currentItem2.get(activeEndKey);
                String activeValue = currentItem2.get(activeKey);
                String voteValue = currentItem2.get(voteKey);
                String voteEndValue = currentItem2.get(voteEndKey);
                String askValue = currentItem2.get(askKey);
                String askEndValue = currentItem2.get(askEndKey);
                String kind = "";
                HashMap<String, String> statusMap;
                String showTime;
                String startTimeText;
                // Kind priority: active, then vote, then ask. With none, statusMap stays null and
                // the status block below is skipped.
                if (activeValue != null && !"null".equalsIgnoreCase(activeValue) && activeValue.length() > 0) {
                    kind = "active";
                    statusMap = computeLivingStatus(currentItem2, "active");
                    showTime = statusMap.get("showTime");
                    startTimeText = showTime;
                } else if (voteValue != null && !"null".equalsIgnoreCase(voteValue) && voteValue.length() > 0) {
                    kind = "vote";
                    statusMap = computeLivingStatus(currentItem2, "vote");
                    showTime = statusMap.get("showTime");
                    startTimeText = showTime;
                } else if (askValue == null || "null".equalsIgnoreCase(askValue) || askValue.length() <= 0) {
                    startTimeText = activeValue;
                    showTime = activeEndValue;
                    statusMap = null;
                } else {
                    kind = "ask";
                    statusMap = computeLivingStatus(currentItem2, "ask");
                    showTime = statusMap.get("showTime");
                    startTimeText = showTime;
                }
                holder.tvNewsItemType.setVisibility(View.VISIBLE);
                AppLogger.info("AAAAAAAAAA:", "" + currentItem2.get("title"));
                if (statusMap != null && !StringUtils.isBlank(statusMap.get("livingStatus"))) {
                    // Not started: wait label, and the start time with special_start when showTime
                    // is set.
                    if ("0".equals(statusMap.get("livingStatus"))) {
                        holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                        if (theme.themeGray == 1) {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else if (theme.themeGray == 0) {
                            holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_ks));
                            holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                        }
                        if (!StringUtils.isBlank(showTime)) {
                            holder.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            holder.tvNewsItemPublishTime.setText(startTimeText
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        }
                    } else if ("1".equals(statusMap.get("livingStatus"))) {
                        holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                        if (theme.themeGray == 1) {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else if (theme.themeGray == 0) {
                            holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_jx));
                            holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                        }
                        if (!StringUtils.isBlank(showTime)) {
                            holder.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            holder.tvNewsItemPublishTime.setText(showTime
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        // Running ask rows replace the running label with special_starting_ask.
                        if ("ask".equalsIgnoreCase(kind)) {
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                        }
                    } else if (statusMap.get("livingStatus").equals("2")) {
                        // The ended label depends on kind, and the time view ends up hidden.
                        if ("active".equalsIgnoreCase(kind)) {
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                        } else if ("vote".equalsIgnoreCase(kind)) {
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                        } else if ("ask".equalsIgnoreCase(kind)) {
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                        }
                        if (theme.themeGray == 1) {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else if (theme.themeGray == 0) {
                            holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else {
                            holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.text_color_999));
                        }
                        if (!StringUtils.isBlank(showTime)) {
                            holder.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            holder.tvNewsItemPublishTime.setText(showTime
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        holder.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else if ("active".equalsIgnoreCase(kind)) {
                        // Any other status shows the plain label for the kind.
                        holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active));
                    } else if ("vote".equalsIgnoreCase(kind)) {
                        holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                    } else if ("ask".equalsIgnoreCase(kind)) {
                        holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                    }
                }
                if (!StringUtils.isBlank(tag)) {
                    holder.tvNewsItemTag.setVisibility(View.VISIBLE);
                    holder.tvNewsItemTag.setText(tag);
                } else {
                    holder.tvNewsItemTag.setVisibility(View.GONE);
                }
                holder.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    styleTextButton(holder.tvNewsItemCopyright);
                }
                AppLogger.info("=======777=newPic1", "=" + pic1);
                // With a picture, the box ratio and URL follow the row's bigPic.
                if (!StringUtils.isBlank(pic1)) {
                    holder.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    // bigPic must be blank or an integer; otherwise parseInt throws. A row without
                    // bigPic counts as 0.
                    bigPicFlag = 0;
                    if (!StringUtils.isBlank(MapHelper.getString(currentItem2, "bigPic"))) {
                        bigPicFlag = Integer.parseInt(MapHelper.getString(currentItem2, "bigPic"));
                    }
                    int sizeScale;
                    // With a picture, bigPic 2 maps to sizeScale 3, 1 maps to 5, and any other
                    // value maps to 0.
                    if (bigPicFlag == 2) {
                        sizeScale = 3;
                    } else if (bigPicFlag == 1) {
                        sizeScale = 5;
                    } else {
                        sizeScale = 0;
                    }
                    AppLogger.debug("SubAdapter", "SubAdapter,TYPES_7_BIG-no-gif-isBigMode:" + bigPicFlag + ",sizeScale:" + sizeScale);
                    holder.rflNewsItemBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                    // sizeScale 3 requests a 720x240 crop (3:1); any other value requests 720x405
                    // (16:9). GIFs keep their format, and other images are also converted to webp.
                    String bigUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))
                            ? sizeScale == 3
                            ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0"
                            : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"
                            : sizeScale == 3
                            ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp"
                            : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp");
                    if (!firstLoad) {
                        // sizeScale 3 uses adImageDrawable and other values use bigImageDrawable,
                        // so the fixed image has the same shape as the box.
                        holder.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3 ? adImageDrawable : bigImageDrawable);
                        holder.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.imgNewsItemBigImageRou.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context).load(bigUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                .error(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                .transform(new BitmapTransformation[]{new CenterCrop(context),
                                        new RoundedCornersTransform(context, 5)})
                                .into(holder.imgNewsItemBigImageRou);
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0.0F);
                        holder.imgNewsItemBigImageRou.setColorFilter(new ColorMatrixColorFilter(matrix));
                    } else {
                        Glide.with(context).load(bigUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                .error(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                .transform(new BitmapTransformation[]{new CenterCrop(context),
                                        new RoundedCornersTransform(context, 5)})
                                .into(holder.imgNewsItemBigImageRou);
                    }
                    AppLogger.info("=========viewHolderBigActive.newPic1==isBigMode===" + bigPicFlag, "==imgNewsItemBigImageRou=" + bigUrl);
                } else {
                    bigPicFlag = 0;
                    if (!StringUtils.isBlank(MapHelper.getString(currentItem2, "bigPic"))) {
                        bigPicFlag = Integer.parseInt(MapHelper.getString(currentItem2, "bigPic"));
                    }
                    int sizeScale;
                    // Without a picture the mapping is not the same as above: bigPic 2 and 0 both
                    // give sizeScale 3, 1 gives 5, and anything else gives 0.
                    if (bigPicFlag != 2 && bigPicFlag != 0) {
                        if (bigPicFlag == 1) {
                            sizeScale = 5;
                        } else {
                            sizeScale = 0;
                        }
                    } else {
                        sizeScale = 3;
                    }
                    holder.rflNewsItemBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                    holder.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3 ? adImageDrawable : bigImageDrawable);
                    holder.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imgNewsItemBigImageRou.setAdjustViewBounds(true);
                }
                if (articleType != null && articleType.equals("2")) {
                    holder.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    holder.imgNewsItemTag.setVisibility(View.GONE);
                }
                // Any non-empty value under this key shows the voice icon here; there is no
                // extension check, unlike the single-image feed row.
                String audioFile = currentItem2.get("\u97f3\u9891\u6587\u4ef6");
                if (audioFile != null && audioFile.length() > 0) {
                    holder.imgNewsItemTag.setVisibility(View.VISIBLE);
                    holder.imgNewsItemTag.setImageDrawable(voiceDrawable);
                    holder.imgNewsItemTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imgNewsItemTag.setAdjustViewBounds(true);
                } else {
                    holder.imgNewsItemTag.setImageDrawable(videoDrawable);
                    holder.imgNewsItemTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imgNewsItemTag.setAdjustViewBounds(true);
                }
                holder.tvNewsItemLivingTime.setVisibility(View.GONE);
                holder.tvNewsItemType.setVisibility(View.VISIBLE);
                if (ReadRecordUtils.isRead(context, MapHelper.getString(currentItem2, "fileID"))) {
                    holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                } else {
                    holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                holder.tvNewsItemTag.setTextColor(context.getResources().getColor(R.color.sub_item_tag));
                if (flagValue == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.newsItemBigTopView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 0.5F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 8.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 8.0F);
                    holder.newsItemBigTopView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.newsItemBigTopView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 4.0F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 0.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 0.0F);
                    holder.newsItemBigTopView.setLayoutParams(layoutParams);
                }
                break;
            }
            case 8: {
                // Ad row: the subscription title bar plus one wide image.
                ViewHolderAd holder = adHolder;
                Bundle bundle = new Bundle();
                bundle.putString("news_title", footerText);
                bundle.putString("columnFullName", footerText);
                bundle.putString("logourl", subLogoUrl
                        + (subLogoUrl != null && (subLogoUrl.endsWith(".gif") || subLogoUrl.endsWith(".GIF"))
                        ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                        : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                if (theme.themeGray == 1) {
                    GradientDrawable adLabelBg = new GradientDrawable();
                    // Corner radii are x,y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so 40px rounds only the left side of the ad label.
                    adLabelBg.setCornerRadii(new float[]{40.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F, 40.0F, 40.0F});
                    adLabelBg.setColor(context.getResources().getColor(R.color.one_key_grey));
                    GradientDrawable actionImgBg = new GradientDrawable();
                    actionImgBg.setCornerRadii(new float[]{40.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F, 40.0F, 40.0F});
                    actionImgBg.setColor(Color.parseColor("#AAAAAA"));
                    holder.tvSubHomeAd.setBackgroundDrawable(adLabelBg);
                } else {
                    GradientDrawable adLabelBg = new GradientDrawable();
                    adLabelBg.setCornerRadii(new float[]{40.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F, 40.0F, 40.0F});
                    adLabelBg.setColor(Color.parseColor(theme.themeColor));
                    GradientDrawable actionImgBg = new GradientDrawable();
                    actionImgBg.setCornerRadii(new float[]{40.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F, 40.0F, 40.0F});
                    actionImgBg.setColor(Color.parseColor("#AAAAAA"));
                    holder.tvSubHomeAd.setBackgroundDrawable(adLabelBg);
                }
                // vSubHomeAd appears only in displayMode 2 and is also the divider sized at the
                // end.
                holder.vSubHomeAd.setVisibility(displayMode == 2 ? View.VISIBLE : View.GONE);
                holder.layNewsItemTitle.setVisibility(editable ? View.GONE : View.VISIBLE);
                holder.layNewsItemTitle.setOnClickListener(new ImageClickListener(holder.ivAdTitle, dataList.get(pos), pos, bundle));
                holder.tvAdTitle.setText(footerText);
                if (!firstLoad) {
                    holder.ivAdTitle.setImageDrawable(discussImageDrawable);
                    holder.ivAdTitle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.ivAdTitle.setAdjustViewBounds(true);
                } else if (theme.themeGray == 1) {
                    Glide.with(context).load(subLogoUrl).crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivAdTitle);
                } else {
                    Glide.with(context).load(subLogoUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivAdTitle);
                }
                AppLogger.info("=========viewHolderAd.saImgNewsImageRou3=====", "==subUrl=" + subLogoUrl);
                holder.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                titleView = holder.tvNewsItemTitle;
                String adUrl = imgUrl;
                // A blank imgUrl shows the ad fixed image.
                if (!StringUtils.isBlank(adUrl)) {
                    // GIFs load unchanged. Other images take the ratio from the row's sizeScale
                    // and always request a 720x240 webp crop.
                    if (!adUrl.endsWith(".gif") && !adUrl.endsWith(".GIF")) {
                        int sizeScale;
                        // sizeScale falls back to 3 when it is missing or not a number.
                        if (currentItem2 != null && !StringUtils.isBlank(MapHelper.getString(currentItem2, "sizeScale"))) {
                            try {
                                sizeScale = Integer.parseInt(currentItem2.get("sizeScale"));
                            } catch (Exception e) {
                                sizeScale = 3;
                            }
                        } else {
                            sizeScale = 3;
                        }
                        holder.layoutAdRatio.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                        adUrl = adUrl + (adUrl != null && (adUrl.endsWith(".gif") || adUrl.endsWith(".GIF"))
                                ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0"
                                : "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp");
                    }
                    if (!firstLoad) {
                        holder.imgNewsItemImage.setImageDrawable(adImageDrawable);
                        holder.imgNewsItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.imgNewsItemImage.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context).load(adUrl).crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(adImageDrawable).into(holder.imgNewsItemImage);
                    } else {
                        Glide.with(context).load(adUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(adImageDrawable).into(holder.imgNewsItemImage);
                    }
                    AppLogger.info("=========viewHolderAd=====", "==imgUrl=" + adUrl);
                } else {
                    holder.imgNewsItemImage.setImageDrawable(adImageDrawable);
                    holder.imgNewsItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imgNewsItemImage.setAdjustViewBounds(true);
                }
                if (flagValue == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vSubHomeAd.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 0.5F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 8.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 8.0F);
                    holder.vSubHomeAd.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vSubHomeAd.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 4.0F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 0.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 0.0F);
                    holder.vSubHomeAd.setLayoutParams(layoutParams);
                }
                break;
            }
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                // Big-image rows. Type 15 uses the active layout but the same holder fields.
                ViewHolderBig holder = bigHolder;
                Bundle bundle = new Bundle();
                bundle.putString("news_title", footerText);
                bundle.putString("columnFullName", footerText);
                bundle.putString("logourl", subLogoUrl
                        + (subLogoUrl != null && (subLogoUrl.endsWith(".gif") || subLogoUrl.endsWith(".GIF"))
                        ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                        : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                holder.layNewsBigTitle.setVisibility(editable ? View.GONE : View.VISIBLE);
                holder.layNewsBigTitle.setOnClickListener(new ImageClickListener(holder.ivTitleBig, dataList.get(pos), pos, bundle));
                holder.tvTitleBig.setText(footerText);
                if (!firstLoad) {
                    holder.ivTitleBig.setImageDrawable(discussImageDrawable);
                    holder.ivTitleBig.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.ivTitleBig.setAdjustViewBounds(true);
                } else if (theme.themeGray == 1) {
                    Glide.with(context).load(subLogoUrl).crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivTitleBig);
                } else {
                    Glide.with(context).load(subLogoUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(holder.ivTitleBig);
                }
                holder.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                titleView = holder.tvNewsItemTitle;
                // Live rows use showLiveReadCount; rows with no articleType count as non-live.
                if (articleType != null) {
                    if (articleType.equals("6")) {
                        holder.tvReadCount.setVisibility(showLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        holder.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                    }
                } else {
                    holder.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                }
                holder.tvReadCount.setText(countText);
                if ("3".equals(articleType) && !StringUtils.isBlank(realPublishTime)) {
                    holder.tvNewsItemPublishTime.setText(realPublishTime);
                } else if (!StringUtils.isBlank(publishTime)) {
                    holder.tvNewsItemPublishTime.setText(publishTime);
                }
                holder.tvNewsItemPublishTime.setVisibility(showPublishTime ? View.VISIBLE : View.GONE);
                if (!StringUtils.isBlank(tag)) {
                    holder.tvNewsItemTag.setVisibility(View.VISIBLE);
                    holder.tvNewsItemTag.setText(tag);
                } else {
                    holder.tvNewsItemTag.setVisibility(View.GONE);
                }
                holder.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    styleTextButton(holder.tvNewsItemCopyright);
                }
                holder.tvNewsItemLivingTime.setVisibility(View.GONE);
                // The reminder is hidden first. The live branch sets its text and listener but
                // keeps it hidden in this layout.
                holder.tvNewsLivingReminder.setVisibility(View.GONE);
                if (articleType != null && articleType.equals("3")) {
                    holder.tvNewsItemType.setVisibility(View.VISIBLE);
                    if (theme.themeGray == 1) {
                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                    } else if (theme.themeGray == 0) {
                        holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                        holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                    } else {
                        holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_zt_text_color));
                        holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_zt);
                    }
                    holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                } else if (articleType != null && articleType.equals("6")) {
                    // Live rows: same status labels as in the feed row, and the time view is shown
                    // for statuses 0 and 1.
                    HashMap<String, String> statusMap = computeLivingStatus(currentItem2, "living");
                    if (!StringUtils.isBlank(statusMap.get("livingStatus"))) {
                        holder.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        holder.tvNewsItemLivingTime.setText(statusMap.get("showTime")
                                + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        if (theme.themeGray == 1) {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else if (theme.themeGray == 0) {
                            holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else {
                            holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                        }
                        if ("0".equals(statusMap.get("livingStatus"))) {
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            if (theme.themeGray == 1) {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else if (theme.themeGray == 0) {
                                holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else {
                                holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_ks));
                            }
                            holder.tvNewsLivingReminder.setVisibility(View.GONE);
                            if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(currentItem2.get("fileID")))) {
                                holder.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                            } else {
                                holder.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                            }
                            holder.tvNewsLivingReminder.setOnClickListener(new LivingReminderListener(holder.tvNewsLivingReminder, currentItem2));
                        } else if ("1".equals(statusMap.get("livingStatus"))) {
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            if (theme.themeGray == 1) {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else if (theme.themeGray == 0) {
                                holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_item_text_jx));
                                holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                            }
                            holder.tvNewsLivingReminder.setVisibility(View.GONE);
                            holder.tvNewsItemLivingTime.setText(statusMap.get("showTime")
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        } else if ("2".equals(statusMap.get("livingStatus"))) {
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            holder.tvNewsItemLivingTime.setVisibility(View.GONE);
                            if (theme.themeGray == 1) {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else if (theme.themeGray == 0) {
                                holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.text_color_999));
                                holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                            }
                            holder.tvNewsLivingReminder.setVisibility(View.GONE);
                        } else {
                            holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (theme.themeGray == 1) {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else if (theme.themeGray == 0) {
                                holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                                holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                            } else {
                                holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                                holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            }
                            holder.tvNewsLivingReminder.setVisibility(View.GONE);
                        }
                    } else {
                        holder.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        if (theme.themeGray == 1) {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else if (theme.themeGray == 0) {
                            holder.tvNewsItemType.setTextColor(Color.parseColor(theme.themeColor));
                            holder.tvNewsItemType.setBackgroundDrawable(typeBackground);
                        } else {
                            holder.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.sub_lite_blue));
                            holder.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                        }
                    }
                    holder.tvNewsItemType.setVisibility(View.VISIBLE);
                    holder.tvNewsItemPublishTime.setVisibility(View.GONE);
                } else {
                    holder.tvNewsItemType.setVisibility(View.GONE);
                }
                if (!StringUtils.isBlank(pic1)) {
                    bigPicFlag = 0;
                    if (!StringUtils.isBlank(MapHelper.getString(currentItem2, "bigPic"))) {
                        bigPicFlag = Integer.parseInt(MapHelper.getString(currentItem2, "bigPic"));
                    }
                    int sizeScale;
                    // In the big layout any bigPic other than 2 gives sizeScale 5 when a picture
                    // exists, so 0 does not occur in this branch.
                    if (bigPicFlag == 2) {
                        sizeScale = 3;
                    } else {
                        sizeScale = 5;
                    }
                    AppLogger.debug("SubAdapter", "SubAdapter,TYPES_7_BIG-no-gif-isBigMode:" + bigPicFlag + ",sizeScale:" + sizeScale);
                    holder.rflNewsItemBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                    String bigUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))
                            ? sizeScale == 3
                            ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0"
                            : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"
                            : sizeScale == 3
                            ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp"
                            : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp");
                    if (!firstLoad) {
                        holder.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3 ? adImageDrawable : bigImageDrawable);
                        holder.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.imgNewsItemBigImageRou.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context).load(bigUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                .error(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                .transform(new BitmapTransformation[]{new CenterCrop(context),
                                        new RoundedCornersTransform(context, 5)})
                                .into(holder.imgNewsItemBigImageRou);
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0.0F);
                        holder.imgNewsItemBigImageRou.setColorFilter(new ColorMatrixColorFilter(matrix));
                    } else {
                        Glide.with(context).load(bigUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                .error(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                .transform(new BitmapTransformation[]{new CenterCrop(context),
                                        new RoundedCornersTransform(context, 5)})
                                .into(holder.imgNewsItemBigImageRou);
                    }
                } else {
                    // Same parsing rule as above: a non-numeric bigPic throws, and a missing one
                    // counts as 0.
                    bigPicFlag = 0;
                    if (!StringUtils.isBlank(MapHelper.getString(currentItem2, "bigPic"))) {
                        bigPicFlag = Integer.parseInt(MapHelper.getString(currentItem2, "bigPic"));
                    }
                    int sizeScale;
                    if (bigPicFlag != 2 && bigPicFlag != 0) {
                        if (bigPicFlag == 1) {
                            sizeScale = 5;
                        } else {
                            sizeScale = 0;
                        }
                    } else {
                        sizeScale = 3;
                    }
                    holder.rflNewsItemBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                    holder.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3 ? adImageDrawable : bigImageDrawable);
                    holder.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imgNewsItemBigImageRou.setAdjustViewBounds(true);
                }
                AppLogger.info("=========viewHolderBig.newPic1=====", "==imgNewsItemBigImageRou=" + pic1);
                if (articleType != null && articleType.equals("2")) {
                    holder.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    holder.imgNewsItemTag.setVisibility(View.GONE);
                }
                // As in the active row, any non-empty value under this key shows the voice icon.
                String audioFile = currentItem2.get("\u97f3\u9891\u6587\u4ef6");
                if (audioFile != null && audioFile.length() > 0) {
                    holder.imgNewsItemTag.setVisibility(View.VISIBLE);
                    holder.imgNewsItemTag.setImageDrawable(voiceDrawable);
                    holder.imgNewsItemTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imgNewsItemTag.setAdjustViewBounds(true);
                } else {
                    holder.imgNewsItemTag.setImageDrawable(videoDrawable);
                    holder.imgNewsItemTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imgNewsItemTag.setAdjustViewBounds(true);
                }
                if (ReadRecordUtils.isRead(context, MapHelper.getString(currentItem2, "fileID"))) {
                    holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                } else {
                    holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                if (!StringUtils.isBlank(articleType) && articleType.equals("3")) {
                    if (ReadRecordUtils.isRead(context, MapHelper.getString(currentItem2, "fileID"))) {
                        holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                    } else {
                        holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                }
                holder.tvNewsItemTag.setTextColor(context.getResources().getColor(R.color.sub_item_tag));
                if (flagValue == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.newsItemBigTopView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 0.5F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 8.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 8.0F);
                    holder.newsItemBigTopView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.newsItemBigTopView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(context, 4.0F);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 0.0F);
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 0.0F);
                    holder.newsItemBigTopView.setLayoutParams(layoutParams);
                }
                break;
            }
            case 16:
                // A new ViewPagerGridView is built on every bind. The gallery is emptied first so
                // a recycled row holds only one grid.
                if (columns != null && columns.size() > 0) {
                    ViewPagerGridView gridView = new ViewPagerGridView(context, columns, gridColumns, lifeBackground, flagValue);
                    if (subColumnHolder.layoutGallery != null) {
                        subColumnHolder.layoutGallery.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                        subColumnHolder.layoutGallery.removeAllViews();
                    }
                    if (gridView != null && subColumnHolder.layoutGallery.getChildCount() < 1) {
                        subColumnHolder.layoutGallery.addView(gridView);
                    }
                } else {
                    // With no columns the gallery is hidden.
                    subColumnHolder.layoutGallery.setVisibility(View.GONE);
                }
                // Returning here skips the row-level click listener at the end of getView.
                return itemView;
            case 17: {
                // Kept final for the follow button listener and stroke below.
                final int recColor = themeColor;
                if (extraArticles != null && extraArticles.size() > 0) {
                    // Logged-in users see the fixed slots; others see the grid with the follow
                    // button.
                    if (theme.isLogins) {
                        recHolder.itemSubHomeRecLogins.setVisibility(View.VISIBLE);
                        recHolder.itemSubHomeRecLogouts.setVisibility(View.GONE);
                        // Only the first four recommendations are shown. size decides which of
                        // slots 2 to 4 are visible, and slot 1 always shows entry 0.
                        int size = extraArticles.size();
                        if (size > 4) {
                            size = 4;
                        }
                        if (size == 4) {
                            recHolder.layRecItem2.setVisibility(View.VISIBLE);
                            recHolder.layRecItem3.setVisibility(View.VISIBLE);
                            recHolder.layRecItem4.setVisibility(View.VISIBLE);
                            recHolder.tvRecItem2.setText(extraArticles.get(1).get("columnName") != null
                                    && !extraArticles.get(1).get("columnName").equals("")
                                    ? extraArticles.get(1).get("columnName").toString() : "");
                            recHolder.tvRecItem3.setText(extraArticles.get(2).get("columnName") != null
                                    && !extraArticles.get(2).get("columnName").equals("")
                                    ? extraArticles.get(2).get("columnName").toString() : "");
                            recHolder.tvRecItem4.setText(extraArticles.get(3).get("columnName") != null
                                    && !extraArticles.get(3).get("columnName").equals("")
                                    ? extraArticles.get(3).get("columnName").toString() : "");
                            // Without a remote load every visible slot gets the fixed drawable.
                            if (!firstLoad) {
                                recHolder.ivRecItem2.setImageDrawable(discussImageDrawable);
                                recHolder.ivRecItem3.setImageDrawable(discussImageDrawable);
                                recHolder.ivRecItem4.setImageDrawable(discussImageDrawable);
                                recHolder.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                recHolder.ivRecItem2.setAdjustViewBounds(true);
                                recHolder.ivRecItem3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                recHolder.ivRecItem3.setAdjustViewBounds(true);
                                recHolder.ivRecItem4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                recHolder.ivRecItem4.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(extraArticles.get(1).get("imgUrl") != null && !extraArticles.get(1).get("imgUrl").equals("")
                                        ? extraArticles.get(1).get("imgUrl").toString() : "").crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem2);
                                Glide.with(context).load(extraArticles.get(2).get("imgUrl") != null && !extraArticles.get(2).get("imgUrl").equals("")
                                        ? extraArticles.get(2).get("imgUrl").toString() : "").crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem3);
                                Glide.with(context).load(extraArticles.get(3).get("imgUrl") != null && !extraArticles.get(3).get("imgUrl").equals("")
                                        ? extraArticles.get(3).get("imgUrl").toString() : "").crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem4);
                            } else {
                                Glide.with(context).load(extraArticles.get(1).get("imgUrl") != null && !extraArticles.get(1).get("imgUrl").equals("")
                                        ? extraArticles.get(1).get("imgUrl").toString() : "").crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem2);
                                Glide.with(context).load(extraArticles.get(2).get("imgUrl") != null && !extraArticles.get(2).get("imgUrl").equals("")
                                        ? extraArticles.get(2).get("imgUrl").toString() : "").crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem3);
                                Glide.with(context).load(extraArticles.get(3).get("imgUrl") != null && !extraArticles.get(3).get("imgUrl").equals("")
                                        ? extraArticles.get(3).get("imgUrl").toString() : "").crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem4);
                            }
                        } else if (size == 3) {
                            recHolder.layRecItem2.setVisibility(View.VISIBLE);
                            recHolder.layRecItem3.setVisibility(View.VISIBLE);
                            recHolder.layRecItem4.setVisibility(View.GONE);
                            recHolder.tvRecItem2.setText(extraArticles.get(1).get("columnName") != null
                                    && !extraArticles.get(1).get("columnName").equals("")
                                    ? extraArticles.get(1).get("columnName").toString() : "");
                            recHolder.tvRecItem3.setText(extraArticles.get(2).get("columnName") != null
                                    && !extraArticles.get(2).get("columnName").equals("")
                                    ? extraArticles.get(2).get("columnName").toString() : "");
                            if (!firstLoad) {
                                recHolder.ivRecItem2.setImageDrawable(discussImageDrawable);
                                recHolder.ivRecItem3.setImageDrawable(discussImageDrawable);
                                recHolder.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                recHolder.ivRecItem2.setAdjustViewBounds(true);
                                recHolder.ivRecItem3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                recHolder.ivRecItem3.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(extraArticles.get(1).get("imgUrl") != null && !extraArticles.get(1).get("imgUrl").equals("")
                                        ? extraArticles.get(1).get("imgUrl").toString() : "").crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem2);
                                Glide.with(context).load(extraArticles.get(2).get("imgUrl") != null && !extraArticles.get(2).get("imgUrl").equals("")
                                        ? extraArticles.get(2).get("imgUrl").toString() : "").crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem3);
                            } else {
                                Glide.with(context).load(extraArticles.get(1).get("imgUrl") != null && !extraArticles.get(1).get("imgUrl").equals("")
                                        ? extraArticles.get(1).get("imgUrl").toString() : "").crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem2);
                                Glide.with(context).load(extraArticles.get(2).get("imgUrl") != null && !extraArticles.get(2).get("imgUrl").equals("")
                                        ? extraArticles.get(2).get("imgUrl").toString() : "").crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem3);
                            }
                        } else if (size == 2) {
                            recHolder.layRecItem2.setVisibility(View.VISIBLE);
                            recHolder.layRecItem3.setVisibility(View.GONE);
                            recHolder.layRecItem4.setVisibility(View.GONE);
                            recHolder.tvRecItem2.setText(extraArticles.get(1).get("columnName") != null
                                    && !extraArticles.get(1).get("columnName").equals("")
                                    ? extraArticles.get(1).get("columnName").toString() : "");
                            if (!firstLoad) {
                                recHolder.ivRecItem2.setImageDrawable(discussImageDrawable);
                                recHolder.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                recHolder.ivRecItem2.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(extraArticles.get(1).get("imgUrl") != null && !extraArticles.get(1).get("imgUrl").equals("")
                                        ? extraArticles.get(1).get("imgUrl").toString() : "").crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem2);
                            } else {
                                Glide.with(context).load(extraArticles.get(1).get("imgUrl") != null && !extraArticles.get(1).get("imgUrl").equals("")
                                        ? extraArticles.get(1).get("imgUrl").toString() : "").crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem2);
                            }
                        } else if (size == 1) {
                            recHolder.layRecItem2.setVisibility(View.GONE);
                            recHolder.layRecItem3.setVisibility(View.GONE);
                            recHolder.layRecItem4.setVisibility(View.GONE);
                        }
                        // A missing or empty columnName shows as empty text.
                        recHolder.tvRecItem1.setText(extraArticles.get(0).get("columnName") != null
                                && !extraArticles.get(0).get("columnName").equals("")
                                ? extraArticles.get(0).get("columnName").toString() : "");
                        if (!firstLoad) {
                            recHolder.ivRecItem1.setImageDrawable(discussImageDrawable);
                            recHolder.ivRecItem1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            recHolder.ivRecItem1.setAdjustViewBounds(true);
                        } else if (theme.themeGray == 1) {
                            Glide.with(context).load(extraArticles.get(0).get("imgUrl") != null && !extraArticles.get(0).get("imgUrl").equals("")
                                    ? extraArticles.get(0).get("imgUrl").toString() : "").crossFade()
                                    .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem1);
                        } else {
                            Glide.with(context).load(extraArticles.get(0).get("imgUrl") != null && !extraArticles.get(0).get("imgUrl").equals("")
                                    ? extraArticles.get(0).get("imgUrl").toString() : "").crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable).into(recHolder.ivRecItem1);
                        }
                        final ImageView recImage1 = recHolder.ivRecItem1;
                        // Read once per bind and shared by all four slot listeners.
                        final int subscribeStyle = context.getResources().getInteger(R.integer.Subscribe_style);
                        // The listeners read extraArticles when tapped, not when bound, so they
                        // see the list as it stands at click time.
                        recHolder.layRecItem1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ClickGuard.isFastClick drops taps that come too soon after the
                                // previous one.
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("cid", SubAdapter.this.extraArticles.get(0).get("columnID") != null
                                            && !SubAdapter.this.extraArticles.get(0).get("columnID").equals("")
                                            ? SubAdapter.this.extraArticles.get(0).get("columnID").toString() : "");
                                    intent.putExtra("news_title", SubAdapter.this.extraArticles.get(0).get("columnName") != null
                                            && !SubAdapter.this.extraArticles.get(0).get("columnName").equals("")
                                            ? SubAdapter.this.extraArticles.get(0).get("columnName").toString() : "");
                                    intent.putExtra("columnFullName", SubAdapter.this.extraArticles.get(0).get("columnName") != null
                                            && !SubAdapter.this.extraArticles.get(0).get("columnName").equals("")
                                            ? SubAdapter.this.extraArticles.get(0).get("columnName").toString() : "");
                                    // logourl follows the 480x480 rule, with the GIF test on the
                                    // entry's imgUrl.
                                    intent.putExtra("logourl", SubAdapter.this.extraArticles.get(0).get("imgUrl").toString()
                                            + (SubAdapter.this.extraArticles.get(0).get("imgUrl") != null
                                            && (SubAdapter.this.extraArticles.get(0).get("imgUrl").toString().endsWith(".gif")
                                            || SubAdapter.this.extraArticles.get(0).get("imgUrl").toString().endsWith(".GIF"))
                                            ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                                            : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                    // The icon is the shared element, named by the entry's
                                    // columnID string.
                                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(SubAdapter.this.activity,
                                            Pair.create(recImage1, SubAdapter.this.extraArticles.get(0).get("columnID").toString()));
                                    // R.integer.Subscribe_style 0 opens SubDetailActivityK; any
                                    // other value opens NewSubDetailActivityK.
                                    if (subscribeStyle == 0) {
                                        AppLogger.warn("zzz", "SubDetailActivityK\u5f97\u5230\u8ba2\u9605\u7684\u6837\u5f0f\u503c\uff1a" + subscribeStyle);
                                        intent.setClass(SubAdapter.this.context, SubDetailActivityK.class);
                                    } else {
                                        AppLogger.warn("zzz", "NewSubDetailActivityK\u5f97\u5230\u8ba2\u9605\u7684\u6837\u5f0f\u503c\uff1a" + subscribeStyle);
                                        intent.setClass(SubAdapter.this.context, NewSubDetailActivityK.class);
                                    }
                                    // From API 16 the transition options go with startActivity;
                                    // older versions start without them.
                                    if (Build.VERSION.SDK_INT >= 16) {
                                        SubAdapter.this.context.startActivity(intent, compat.toBundle());
                                    } else {
                                        SubAdapter.this.context.startActivity(intent);
                                    }
                                }
                            }
                        });
                        final ImageView recImage2 = recHolder.ivRecItem2;
                        recHolder.layRecItem2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("cid", SubAdapter.this.extraArticles.get(1).get("columnID") != null
                                            && !SubAdapter.this.extraArticles.get(1).get("columnID").equals("")
                                            ? SubAdapter.this.extraArticles.get(1).get("columnID").toString() : "");
                                    intent.putExtra("news_title", SubAdapter.this.extraArticles.get(1).get("columnName") != null
                                            && !SubAdapter.this.extraArticles.get(1).get("columnName").equals("")
                                            ? SubAdapter.this.extraArticles.get(1).get("columnName").toString() : "");
                                    intent.putExtra("columnFullName", SubAdapter.this.extraArticles.get(1).get("columnName") != null
                                            && !SubAdapter.this.extraArticles.get(1).get("columnName").equals("")
                                            ? SubAdapter.this.extraArticles.get(1).get("columnName").toString() : "");
                                    intent.putExtra("logourl", SubAdapter.this.extraArticles.get(1).get("imgUrl").toString()
                                            + (SubAdapter.this.extraArticles.get(1).get("imgUrl") != null
                                            && (SubAdapter.this.extraArticles.get(1).get("imgUrl").toString().endsWith(".gif")
                                            || SubAdapter.this.extraArticles.get(1).get("imgUrl").toString().endsWith(".GIF"))
                                            ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                                            : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(SubAdapter.this.activity,
                                            Pair.create(recImage2, SubAdapter.this.extraArticles.get(1).get("columnID").toString()));
                                    if (subscribeStyle == 0) {
                                        AppLogger.warn("zzz", "SubDetailActivityK\u5f97\u5230\u8ba2\u9605\u7684\u6837\u5f0f\u503c\uff1a" + subscribeStyle);
                                        intent.setClass(SubAdapter.this.context, SubDetailActivityK.class);
                                    } else {
                                        AppLogger.warn("zzz", "NewSubDetailActivityK\u5f97\u5230\u8ba2\u9605\u7684\u6837\u5f0f\u503c\uff1a" + subscribeStyle);
                                        intent.setClass(SubAdapter.this.context, NewSubDetailActivityK.class);
                                    }
                                    if (Build.VERSION.SDK_INT >= 16) {
                                        SubAdapter.this.context.startActivity(intent, compat.toBundle());
                                    } else {
                                        SubAdapter.this.context.startActivity(intent);
                                    }
                                }
                            }
                        });
                        final ImageView recImage3 = recHolder.ivRecItem3;
                        recHolder.layRecItem3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("cid", SubAdapter.this.extraArticles.get(2).get("columnID") != null
                                            && !SubAdapter.this.extraArticles.get(2).get("columnID").equals("")
                                            ? SubAdapter.this.extraArticles.get(2).get("columnID").toString() : "");
                                    intent.putExtra("news_title", SubAdapter.this.extraArticles.get(2).get("columnName") != null
                                            && !SubAdapter.this.extraArticles.get(2).get("columnName").equals("")
                                            ? SubAdapter.this.extraArticles.get(2).get("columnName").toString() : "");
                                    intent.putExtra("columnFullName", SubAdapter.this.extraArticles.get(2).get("columnName") != null
                                            && !SubAdapter.this.extraArticles.get(2).get("columnName").equals("")
                                            ? SubAdapter.this.extraArticles.get(2).get("columnName").toString() : "");
                                    intent.putExtra("logourl", SubAdapter.this.extraArticles.get(2).get("imgUrl").toString()
                                            + (SubAdapter.this.extraArticles.get(2).get("imgUrl") != null
                                            && (SubAdapter.this.extraArticles.get(2).get("imgUrl").toString().endsWith(".gif")
                                            || SubAdapter.this.extraArticles.get(2).get("imgUrl").toString().endsWith(".GIF"))
                                            ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                                            : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(SubAdapter.this.activity,
                                            Pair.create(recImage3, SubAdapter.this.extraArticles.get(2).get("columnID").toString()));
                                    if (subscribeStyle == 0) {
                                        AppLogger.warn("zzz", "SubDetailActivityK\u5f97\u5230\u8ba2\u9605\u7684\u6837\u5f0f\u503c\uff1a" + subscribeStyle);
                                        intent.setClass(SubAdapter.this.context, SubDetailActivityK.class);
                                    } else {
                                        AppLogger.warn("zzz", "NewSubDetailActivityK\u5f97\u5230\u8ba2\u9605\u7684\u6837\u5f0f\u503c\uff1a" + subscribeStyle);
                                        intent.setClass(SubAdapter.this.context, NewSubDetailActivityK.class);
                                    }
                                    if (Build.VERSION.SDK_INT >= 16) {
                                        SubAdapter.this.context.startActivity(intent, compat.toBundle());
                                    } else {
                                        SubAdapter.this.context.startActivity(intent);
                                    }
                                }
                            }
                        });
                        final ImageView recImage4 = recHolder.ivRecItem4;
                        recHolder.layRecItem4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("cid", SubAdapter.this.extraArticles.get(3).get("columnID") != null
                                            && !SubAdapter.this.extraArticles.get(3).get("columnID").equals("")
                                            ? SubAdapter.this.extraArticles.get(3).get("columnID").toString() : "");
                                    intent.putExtra("news_title", SubAdapter.this.extraArticles.get(3).get("columnName") != null
                                            && !SubAdapter.this.extraArticles.get(3).get("columnName").equals("")
                                            ? SubAdapter.this.extraArticles.get(3).get("columnName").toString() : "");
                                    intent.putExtra("columnFullName", SubAdapter.this.extraArticles.get(3).get("columnName") != null
                                            && !SubAdapter.this.extraArticles.get(3).get("columnName").equals("")
                                            ? SubAdapter.this.extraArticles.get(3).get("columnName").toString() : "");
                                    intent.putExtra("logourl", SubAdapter.this.extraArticles.get(3).get("imgUrl").toString()
                                            + (SubAdapter.this.extraArticles.get(3).get("imgUrl") != null
                                            && (SubAdapter.this.extraArticles.get(3).get("imgUrl").toString().endsWith(".gif")
                                            || SubAdapter.this.extraArticles.get(3).get("imgUrl").toString().endsWith(".GIF"))
                                            ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                                            : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(SubAdapter.this.activity,
                                            Pair.create(recImage4, SubAdapter.this.extraArticles.get(3).get("columnID").toString()));
                                    if (subscribeStyle == 0) {
                                        AppLogger.warn("zzz", "SubDetailActivityK\u5f97\u5230\u8ba2\u9605\u7684\u6837\u5f0f\u503c\uff1a" + subscribeStyle);
                                        intent.setClass(SubAdapter.this.context, SubDetailActivityK.class);
                                    } else {
                                        AppLogger.warn("zzz", "NewSubDetailActivityK\u5f97\u5230\u8ba2\u9605\u7684\u6837\u5f0f\u503c\uff1a" + subscribeStyle);
                                        intent.setClass(SubAdapter.this.context, NewSubDetailActivityK.class);
                                    }
                                    if (Build.VERSION.SDK_INT >= 16) {
                                        SubAdapter.this.context.startActivity(intent, compat.toBundle());
                                    } else {
                                        SubAdapter.this.context.startActivity(intent);
                                    }
                                }
                            }
                        });
                        // The more entry appears only with four or more recommendations and opens
                        // SubHomeMoreActivityK for the row's cid.
                        if (extraArticles.size() >= 4) {
                            final String rowCid = columnId;
                            recHolder.tvRecTitle.setVisibility(View.VISIBLE);
                            recHolder.layRecTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!ClickGuard.isFastClick()) {
                                        Intent intent = new Intent();
                                        intent.setClass(SubAdapter.this.context, SubHomeMoreActivityK.class);
                                        intent.putExtra("cid", rowCid);
                                        SubAdapter.this.context.startActivity(intent);
                                    }
                                }
                            });
                            break;
                        }
                        recHolder.tvRecTitle.setVisibility(View.GONE);
                        break;
                    }
                    recHolder.itemSubHomeRecLogins.setVisibility(View.GONE);
                    recHolder.itemSubHomeRecLogouts.setVisibility(View.VISIBLE);
                    cachedList = new ArrayList<>();
                    // At most 20 entries go into the logged-out grid. Each value is built with ""
                    // + so a missing key becomes the text "null".
                    int count = extraArticles != null && extraArticles.size() > 0
                            ? extraArticles.size() >= 20 ? 20 : extraArticles.size() : 0;
                    for (int i = 0; i < count; i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", "" + extraArticles.get(i).get("columnID"));
                        map.put("url", "" + extraArticles.get(i).get("imgUrl"));
                        map.put("name", "" + extraArticles.get(i).get("columnName"));
                        map.put("state", "" + extraArticles.get(i).get("isIsSubscribed"));
                        cachedList.add(map);
                    }
                    final ViewHolderRec subscribeHolder = recHolder;
                    // A new AdapterCallbacks is created per bind, with this adapter as its data
                    // source.
                    adapterCallback = new AdapterCallbacks(cachedList, context, activity, this);
                    recHolder.subRecommendGv.setAdapter(adapterCallback);
                    recHolder.subRecommendTv.setTextColor(recColor);
                    recHolder.subRecommendTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!ClickGuard.isFastClick()) {
                                // While hasNewData is true, the button follows the columns in
                                // selectedIds. After a successful follow it opens SubMoreActivity for
                                // column.columnId instead.
                                if (SubAdapter.this.hasNewData) {
                                    String uid;
                                    // Without account info uid is empty, and that empty value is
                                    // part of the signed text too.
                                    if (SubAdapter.this.theme.getAccountInfo() != null) {
                                        uid = "" + SubAdapter.this.theme.getAccountInfo().getUid();
                                    } else {
                                        uid = "";
                                    }
                                    HashMap<String, String> params = new HashMap<>();
                                    String sign = null;
                                    try {
                                        String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                                        String cid = SubAdapter.this.selectedIds;
                                        PushManager pushManager = PushManager.getInstance();
                                        // The signed text is sid, uid, cid, the push client id and
                                        // the type "1", joined with no separators in that order.
                                        // params below carry the same values, so the signed text
                                        // and params must change together.
                                        sign = SignUtil.sign("SIGN_KEY_PLACEHOLDER",
                                                sid + uid + cid + pushManager.getClientid(ReaderApplication.getInstace().applicationContext) + "1");
                                    } catch (GeneralSecurityException e) {
                                        e.printStackTrace();
                                    }
                                    params.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
                                    params.put("cid", SubAdapter.this.selectedIds);
                                    params.put("uid", uid);
                                    params.put("type", "1");
                                    PushManager pushManager = PushManager.getInstance();
                                    params.put("deviceID", pushManager.getClientid(ReaderApplication.getInstace().applicationContext));
                                    params.put("sign", sign);
                                    // "api/" is stripped from the base before the path is
                                    // appended, so the follow request goes to
                                    // subscribe/subColFollow at the site root rather than under
                                    // api/.
                                    DownloadManager.getInstance().post(AppConfig.apiUrl.replace("api/", "") + "subscribe/subColFollow?", params, new DownloadCallback() {
                                        @Override
                                        public void onFailure(Object result) {
                                            handleError((String) result);
                                        }

                                        @Override
                                        public void onSuccess(Object result) {
                                            handleResult((String) result);
                                        }

                                        public void handleResult(String result) {
                                            if (result != null && result != "") {
                                                FolSubscribeBean bean = FolSubscribeBean.objectFromData(result);
                                                if (bean != null) {
                                                    // One successful cid in the response is enough to
                                                    // count the follow as done.
                                                    for (int i = 0; i < bean.getCids().size(); i++) {
                                                        if (bean.getCids().get(i).isSuccess()) {
                                                            SubAdapter.this.hasSubscribed = true;
                                                        }
                                                    }
                                                }
                                                // Success clears hasNewData, so the next tap on the
                                                // button opens SubMoreActivity.
                                                if (SubAdapter.this.hasSubscribed) {
                                                    SubAdapter.this.hasNewData = false;
                                                    subscribeHolder.subRecommendTv.setText(SubAdapter.this.context.getResources()
                                                            .getString(R.string.sub_explore_more));
                                                    ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                                                            SubAdapter.this.context.getResources().getString(R.string.sub_dy_success));
                                                } else {
                                                    ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                                                            SubAdapter.this.context.getResources().getString(R.string.sub_dy_fail));
                                                }
                                            }
                                        }

                                        // Any failure shows the sub_dy_fail toast and leaves the
                                        // button as it was.
                                        public void handleError(String result) {
                                            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                                                    SubAdapter.this.context.getResources().getString(R.string.sub_dy_fail));
                                        }

                                        @Override
                                        public void onStart() {
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(SubAdapter.this.context, SubMoreActivity.class);
                                    // The column field, not the row's cid, decides which list
                                    // SubMoreActivity shows.
                                    intent.putExtra("cid", String.valueOf(SubAdapter.this.column.columnId));
                                    SubAdapter.this.context.startActivity(intent);
                                }
                            }
                        }
                    });
                    ((GradientDrawable) recHolder.subRecommendTv.getBackground()).setStroke(1, recColor);
                    // The grid height is one 120dp row for every four entries, rounded up, plus
                    // 20dp. Example: 9 entries give 3 rows and 380dp; 8 give 2 rows and 260dp;
                    // none gives 20dp.
                    int itemHeight = DensityUtils.dp2px(context, 120.0F);
                    int fullRows = cachedList.size() / 4;
                    int rows = cachedList.size() % 4 > 0 ? fullRows + 1 : fullRows;
                    ViewGroup.LayoutParams layoutParams = recHolder.subRecommendGv.getLayoutParams();
                    layoutParams.height = rows * itemHeight + DensityUtils.dp2px(context, 20.0F);
                    recHolder.subRecommendGv.setLayoutParams(layoutParams);
                    // Refreshed after the grid height is set.
                    adapterCallback.notifyDataSetChanged();
                    break;
                }
                // With no recommendations, a zero-height plain View is returned in place of the
                // inflated row, so the row takes no space and gets no click listener.
                View emptyView = new View(context);
                emptyView.setMinimumHeight(0);
                return emptyView;
            }
            case 18:
                // Notice rows need noticeJson; without it the holder is left unchanged.
                if (noticeJson != null) {
                    // The marquee is stopped before new titles are bound, so a recycled row does
                    // not keep flipping the old list.
                    quickHolder.quickMarquee.stopFlipping();
                    final NoticeColumn notice = NoticeColumn.objectFromData(noticeJson);
                    // noticeType 2 uses the scrolling marquee; every other type uses the fixed
                    // list of up to three items.
                    if (notice.getColumn().getNoticeType() == 2) {
                        // marquee style
                        quickHolder.newsListQuickMarqueeItem.setVisibility(View.VISIBLE);
                        quickHolder.newsListQuickNormalItem.setVisibility(View.GONE);
                        // The top spacer is hidden when a header carousel is present.
                        quickHolder.vQuickTop.setVisibility(headerList != null && headerList.size() > 0 ? View.GONE : View.VISIBLE);
                        if (theme.themeGray == 1) {
                            Glide.with(context).load(notice.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .error(R.drawable.new_list_quick_item_image).fitCenter()
                                    .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                    .into(quickHolder.imgQuickMarquee);
                        } else {
                            Glide.with(context).load(notice.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .error(R.drawable.new_list_quick_item_image).fitCenter()
                                    .into(quickHolder.imgQuickMarquee);
                        }
                        List<String> titles = new ArrayList<>();
                        context.getResources().getInteger(R.integer.news_list_quick_number);
                        // Titles are capped at noticeCount. Example: noticeCount 5 with 3 entries
                        // gives 3 titles; noticeCount 2 with 3 entries gives 2.
                        int noticeCount = notice.getColumn().getNoticeCount();
                        int size = notice.getList().size();
                        if (size >= noticeCount) {
                            for (int i = 0; i < noticeCount; i++) {
                                titles.add(((NoticeColumn.ListBean) notice.getList().get(i)).getTitle());
                            }
                        } else {
                            for (int i = 0; i < size; i++) {
                                titles.add(((NoticeColumn.ListBean) notice.getList().get(i)).getTitle());
                            }
                        }
                        quickHolder.quickMarquee.setOnClickListener(quickHolder.quickMarquee);
                        quickHolder.quickMarquee.startWithList(titles);
                        quickHolder.quickMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                // The tapped entry is turned into JSON and then into a map, so it
                                // opens through the same openArticle path as feed rows. A null map
                                // opens nothing.
                                String json = new Gson().toJson((Object) notice.getList().get(index));
                                HashMap<String, String> item = SubAdapter.this.parseJsonToMap(json);
                                if (item != null) {
                                    SubAdapter.this.openArticle(null, item);
                                }
                            }
                        });
                        quickHolder.imgQuickMarquee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    Bundle extras = new Bundle();
                                    extras.putInt("topStyle", 1);
                                    extras.putInt("listStyle", 1);
                                    extras.putSerializable("column", ColumnConverter.convert(notice));
                                    intent.putExtras(extras);
                                    intent.setClass(SubAdapter.this.context, NewsColumnListActivity.class);
                                    SubAdapter.this.context.startActivity(intent);
                                }
                            }
                        });
                        // The more link shows only when the list holds more than one entry.
                        if (size > 1) {
                            quickHolder.txtMoreQuick.setVisibility(View.VISIBLE);
                            quickHolder.txtMoreQuick.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!ClickGuard.isFastClick()) {
                                        Intent intent = new Intent();
                                        Bundle extras = new Bundle();
                                        extras.putInt("topStyle", 1);
                                        extras.putInt("listStyle", 1);
                                        extras.putSerializable("column", ColumnConverter.convert(notice));
                                        intent.putExtras(extras);
                                        intent.setClass(SubAdapter.this.context, NewsColumnListActivity.class);
                                        SubAdapter.this.context.startActivity(intent);
                                    }
                                }
                            });
                            break;
                        }
                        quickHolder.txtMoreQuick.setVisibility(View.GONE);
                        break;
                    }
                    // item style
                    quickHolder.newsListQuickMarqueeItem.setVisibility(View.GONE);
                    // Item style: the column name is capped at six characters and tags at three.
                    // Example: an eight-character name keeps its first six.
                    quickHolder.newsListQuickNormalItem.setVisibility(View.VISIBLE);
                    String columnName = notice.getColumn().getColumnName();
                    if (columnName.length() > 6) {
                        columnName = columnName.substring(0, 6);
                    }
                    // Entry 0 is read before any size check, so the item style needs a non-empty
                    // list.
                    String firstTag = ((NoticeColumn.ListBean) notice.getList().get(0)).getTag();
                    if (firstTag != null && firstTag.length() > 3) {
                        firstTag = firstTag.substring(0, 3);
                    }
                    quickHolder.vQuickTop.setVisibility(headerList != null && headerList.size() > 0 ? View.GONE : View.VISIBLE);
                    quickHolder.tvQuickTitle.setText(columnName);
                    if (theme.themeGray == 1) {
                        quickHolder.vQuickTitle.setBackgroundColor(context.getResources().getColor(R.color.one_key_grey));
                    } else {
                        quickHolder.vQuickTitle.setBackgroundColor(Color.parseColor(theme.themeColor));
                    }
                    // articleSize decides how many of the three slots are filled. The list must
                    // hold at least that many entries, since entries 1 and 2 are read without
                    // bounds checks.
                    if (notice.getColumn().getArticleSize() >= 3) {
                        quickHolder.layQuickMore.setVisibility(View.VISIBLE);
                        quickHolder.layQuickItem3.setVisibility(View.VISIBLE);
                        quickHolder.layQuickItem2.setVisibility(View.VISIBLE);
                        quickHolder.tvQuickItem1.setText(((NoticeColumn.ListBean) notice.getList().get(0)).getTitle());
                        quickHolder.tvQuickItem2.setText(((NoticeColumn.ListBean) notice.getList().get(1)).getTitle());
                        quickHolder.tvQuickItem3.setText(((NoticeColumn.ListBean) notice.getList().get(2)).getTitle());
                        quickHolder.tvQuickTag1.setVisibility(((NoticeColumn.ListBean) notice.getList().get(0)).getTag() != null
                                && !((NoticeColumn.ListBean) notice.getList().get(0)).getTag().equals("") ? View.VISIBLE : View.GONE);
                        quickHolder.tvQuickTag2.setVisibility(((NoticeColumn.ListBean) notice.getList().get(1)).getTag() != null
                                && !((NoticeColumn.ListBean) notice.getList().get(1)).getTag().equals("") ? View.VISIBLE : View.GONE);
                        quickHolder.tvQuickTag3.setVisibility(((NoticeColumn.ListBean) notice.getList().get(2)).getTag() != null
                                && !((NoticeColumn.ListBean) notice.getList().get(2)).getTag().equals("") ? View.VISIBLE : View.GONE);
                        String tag2 = ((NoticeColumn.ListBean) notice.getList().get(1)).getTag();
                        String tag3 = ((NoticeColumn.ListBean) notice.getList().get(2)).getTag();
                        String shortTag2 = tag2 != null && tag2.length() > 3 ? tag2.substring(0, 3) : tag2;
                        String shortTag3 = tag3 != null && tag3.length() > 3 ? tag3.substring(0, 3) : tag3;
                        quickHolder.tvQuickTag1.setText(firstTag);
                        quickHolder.tvQuickTag2.setText(shortTag2);
                        quickHolder.tvQuickTag3.setText(shortTag3);
                        quickHolder.layQuickItem2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String json = new Gson().toJson((Object) notice.getList().get(1));
                                HashMap<String, String> item = SubAdapter.this.parseJsonToMap(json);
                                if (item != null) {
                                    SubAdapter.this.openArticle(null, item);
                                }
                            }
                        });
                        quickHolder.layQuickItem3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String json = new Gson().toJson((Object) notice.getList().get(2));
                                HashMap<String, String> item = SubAdapter.this.parseJsonToMap(json);
                                if (item != null) {
                                    SubAdapter.this.openArticle(null, item);
                                }
                            }
                        });
                        quickHolder.layQuickMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    Bundle extras = new Bundle();
                                    extras.putInt("topStyle", 1);
                                    // listStyle 2 here, while the marquee links pass listStyle 1.
                                    extras.putInt("listStyle", 2);
                                    extras.putSerializable("column", ColumnConverter.convert(notice));
                                    intent.putExtras(extras);
                                    intent.setClass(SubAdapter.this.context, NewsColumnListActivity.class);
                                    SubAdapter.this.context.startActivity(intent);
                                }
                            }
                        });
                        if (theme.themeGray == 1) {
                            // Tag backgrounds are cast to GradientDrawable, so the layout must
                            // give them shape backgrounds; otherwise the cast throws.
                            quickHolder.tvQuickTag1.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            quickHolder.tvQuickTag2.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            quickHolder.tvQuickTag3.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            ((GradientDrawable) quickHolder.tvQuickTag1.getBackground())
                                    .setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                            ((GradientDrawable) quickHolder.tvQuickTag2.getBackground())
                                    .setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                            ((GradientDrawable) quickHolder.tvQuickTag3.getBackground())
                                    .setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                        } else {
                            quickHolder.tvQuickTag1.setTextColor(Color.parseColor(theme.themeColor));
                            quickHolder.tvQuickTag2.setTextColor(Color.parseColor(theme.themeColor));
                            quickHolder.tvQuickTag3.setTextColor(Color.parseColor(theme.themeColor));
                            ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                            ((GradientDrawable) quickHolder.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                            ((GradientDrawable) quickHolder.tvQuickTag3.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                        }
                    } else {
                        quickHolder.layQuickMore.setVisibility(View.GONE);
                        quickHolder.layQuickItem3.setVisibility(View.GONE);
                        if (notice.getColumn().getArticleSize() == 2) {
                            String tag2 = ((NoticeColumn.ListBean) notice.getList().get(1)).getTag();
                            String shortTag2 = tag2 != null && tag2.length() > 3 ? tag2.substring(0, 3) : tag2;
                            quickHolder.layQuickItem2.setVisibility(View.VISIBLE);
                            quickHolder.tvQuickItem1.setText(((NoticeColumn.ListBean) notice.getList().get(0)).getTitle());
                            quickHolder.tvQuickItem2.setText(((NoticeColumn.ListBean) notice.getList().get(1)).getTitle());
                            quickHolder.tvQuickTag1.setVisibility(((NoticeColumn.ListBean) notice.getList().get(0)).getTag() != null
                                    && !((NoticeColumn.ListBean) notice.getList().get(0)).getTag().equals("") ? View.VISIBLE : View.GONE);
                            quickHolder.tvQuickTag2.setVisibility(((NoticeColumn.ListBean) notice.getList().get(1)).getTag() != null
                                    && !((NoticeColumn.ListBean) notice.getList().get(1)).getTag().equals("") ? View.VISIBLE : View.GONE);
                            quickHolder.tvQuickTag1.setText(firstTag);
                            quickHolder.tvQuickTag2.setText(shortTag2);
                            quickHolder.layQuickItem2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String json = new Gson().toJson((Object) notice.getList().get(1));
                                    HashMap<String, String> item = SubAdapter.this.parseJsonToMap(json);
                                    if (item != null) {
                                        SubAdapter.this.openArticle(null, item);
                                    }
                                }
                            });
                            if (theme.themeGray == 1) {
                                quickHolder.tvQuickTag1.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                quickHolder.tvQuickTag2.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) quickHolder.tvQuickTag1.getBackground())
                                        .setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) quickHolder.tvQuickTag2.getBackground())
                                        .setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                quickHolder.tvQuickTag1.setTextColor(Color.parseColor(theme.themeColor));
                                quickHolder.tvQuickTag2.setTextColor(Color.parseColor(theme.themeColor));
                                ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                                ((GradientDrawable) quickHolder.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                            }
                        } else if (notice.getColumn().getArticleSize() == 1) {
                            quickHolder.layQuickItem2.setVisibility(View.GONE);
                            quickHolder.tvQuickItem1.setText(((NoticeColumn.ListBean) notice.getList().get(0)).getTitle());
                            quickHolder.tvQuickTag1.setVisibility(((NoticeColumn.ListBean) notice.getList().get(0)).getTag() != null
                                    && !((NoticeColumn.ListBean) notice.getList().get(0)).getTag().equals("") ? View.VISIBLE : View.GONE);
                            quickHolder.tvQuickTag1.setText(firstTag);
                            if (theme.themeGray == 1) {
                                quickHolder.tvQuickTag1.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) quickHolder.tvQuickTag1.getBackground())
                                        .setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                quickHolder.tvQuickTag1.setTextColor(Color.parseColor(theme.themeColor));
                                ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                            }
                        }
                    }
                    // Slot 1's listener is attached for every articleSize.
                    quickHolder.layQuickItem1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String json = new Gson().toJson((Object) notice.getList().get(0));
                            HashMap<String, String> item = SubAdapter.this.parseJsonToMap(json);
                            if (item != null) {
                                SubAdapter.this.openArticle(null, item);
                            }
                        }
                    });
                }
                break;
            case 19:
                if (specialJson != null) {
                    // The special-column heading: its settings also decide read counts and publish
                    // times for rows bound later.
                    final NewsSpecialDataResponse.ColumnEntity specialColumn = NewsSpecialDataResponse.ColumnEntity.objectFromData(specialJson);
                    String readCountSetting = context.getString(R.string.isShowReadCount);
                    String liveReadCountSetting = context.getString(R.string.isShowLiveReadCount);
                    // The read-count flags are adapter fields. Values set here also apply to every
                    // row bound afterwards, including the lists built for types 22 and 25.
                    if (theme != null && theme.isHideAllReadCount) {
                        showReadCount = false;
                        showLiveReadCount = false;
                    } else if (theme != null && !theme.isHideAllReadCount) {
                        // Order of precedence: theme hide-all wins, then the column's showColRead
                        // "1", then the isShowReadCount and isShowLiveReadCount resources, where
                        // "0" hides.
                        if (specialColumn != null && specialColumn.showColRead != null && specialColumn.showColRead.equals("1")) {
                            showReadCount = false;
                            showLiveReadCount = false;
                        } else {
                            if (!StringUtils.isBlank(readCountSetting) && readCountSetting.equals("0")) {
                                showReadCount = false;
                            } else {
                                showReadCount = true;
                            }
                            if (!StringUtils.isBlank(liveReadCountSetting) && liveReadCountSetting.equals("0")) {
                                showLiveReadCount = false;
                            } else {
                                showLiveReadCount = true;
                            }
                        }
                    } else {
                        // Reached only when theme is null. Then hideReadCount decides whenever the
                        // resource is not "0".
                        if (!StringUtils.isBlank(readCountSetting) && readCountSetting.equals("0")) {
                            showReadCount = false;
                        } else {
                            showReadCount = !hideReadCount;
                        }
                        if (!StringUtils.isBlank(liveReadCountSetting) && liveReadCountSetting.equals("0")) {
                            showLiveReadCount = false;
                        } else {
                            showLiveReadCount = !hideReadCount;
                        }
                    }
                    String publishTimeSetting = context.getString(R.string.isShowPublishTime);
                    // Publish time follows the same order: theme hide-all, then the column's
                    // showColPubTime "1", then isShowPublishTime "0".
                    if (theme != null && theme.isHideAllPublishDate) {
                        showPublishTime = false;
                    } else if (theme != null && !theme.isHideAllPublishDate) {
                        if (specialColumn != null && specialColumn.showColPubTime != null && specialColumn.showColPubTime.equals("1")) {
                            showPublishTime = false;
                        } else if (!StringUtils.isBlank(publishTimeSetting) && publishTimeSetting.equals("0")) {
                            showPublishTime = false;
                        } else {
                            showPublishTime = true;
                        }
                    } else if (!StringUtils.isBlank(publishTimeSetting) && publishTimeSetting.equals("0")) {
                        showPublishTime = false;
                    } else {
                        showPublishTime = true;
                    }
                    if (specialColumn != null) {
                        if (specialSub != null) {
                            specialHolder.tvSpecialNum.setVisibility(View.VISIBLE);
                            specialHolder.tvSpecialNum.setText(specialSub);
                            if (theme.themeGray == 1) {
                                specialHolder.tvSpecialNum.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                specialHolder.tvSpecialNum.setTextColor(Color.parseColor(theme.themeColor));
                            }
                            // With specialSub present, the number view shows specialSub and the
                            // title reads "/" + loadedCount + three spaces + name.
                            // Example: specialSub "2", loadedCount 5 and name News give
                            // "2" and "/5   News".
                            specialHolder.tvSpecialTitle.setText("/" + loadedCount + "   " + specialColumn.getColumnName());
                        } else {
                            specialHolder.tvSpecialNum.setVisibility(View.GONE);
                            specialHolder.tvSpecialTitle.setText(specialColumn.getColumnName());
                        }
                        // INVISIBLE keeps the more link's space in the layout even when there is
                        // nothing more.
                        specialHolder.tvSpecialMore.setVisibility(specialColumn.hasMore ? View.VISIBLE : View.INVISIBLE);
                        specialHolder.tvSpecialMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    Bundle extras = new Bundle();
                                    extras.putInt("topStyle", 1);
                                    extras.putInt("listStyle", 1);
                                    extras.putSerializable("column", ColumnConverter.convert(specialColumn));
                                    intent.putExtras(extras);
                                    intent.setClass(SubAdapter.this.context, NewsColumnListActivity.class);
                                    SubAdapter.this.context.startActivity(intent);
                                }
                            }
                        });
                    }
                }
                break;
            case 20:
                if (recSubs != null && recSubs.size() > 0) {
                    // The list is rebuilt on every bind. The gallery is emptied first so a
                    // recycled row holds only the new list.
                    SubHorizotalList subList = new SubHorizotalList(activity, context, recName, parentID, recSubs, 2, recTag, 2);
                    if (recSubHolder.layoutGallery != null) {
                        recSubHolder.layoutGallery.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                        recSubHolder.layoutGallery.removeAllViews();
                    }
                    if (subList != null && recSubHolder.layoutGallery.getChildCount() < 1) {
                        recSubHolder.layoutGallery.addView(subList);
                    }
                    break;
                }
                // With no visible recommended columns the gallery is hidden.
                recSubHolder.layoutGallery.setVisibility(View.GONE);
                break;
            case 21: {
                if (recSubs != null && recSubs.size() > 0) {
                    if (theme.themeGray == 1) {
                        // The title icon shows the first visible recommended column's image.
                        String firstImgUrl = recSubs.get(0).getImgUrl();
                        Glide.with(context).load(firstImgUrl).crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.new_list_nomal_item_image_big)
                                .into(singleSubHolder.itemSingleSubTitleCiv);
                    } else {
                        String firstImgUrl = recSubs.get(0).getImgUrl();
                        Glide.with(context).load(firstImgUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .error(R.drawable.new_list_nomal_item_image_big)
                                .into(singleSubHolder.itemSingleSubTitleCiv);
                    }
                }
                // A blank recName shows as empty text.
                singleSubHolder.singleSubTv.setText(StringUtils.isBlank(recName) ? "" : recName);
                final ViewHolderSingleSub holder = singleSubHolder;
                singleSubHolder.singleSubMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickGuard.isFastClick() && recSubs.size() > 0) {
                            Intent intent = new Intent();
                            // The more link opens the first recommended column's detail page.
                            intent.putExtra("cid", "" + recSubs.get(0).getColumnID());
                            intent.putExtra("news_title", "" + recSubs.get(0).getColumnName());
                            intent.putExtra("columnFullName", "" + recSubs.get(0).getColumnName());
                            intent.putExtra("logourl", recSubs.get(0).getImgUrl().toString()
                                    + (recSubs.get(0).getImgUrl() != null && (recSubs.get(0).getImgUrl().toString().endsWith(".gif")
                                    || recSubs.get(0).getImgUrl().toString().endsWith(".GIF"))
                                    ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                                    : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                            if (SubAdapter.this.context.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                                intent.setClass(SubAdapter.this.context, SubDetailActivityK.class);
                            } else {
                                intent.setClass(SubAdapter.this.context, NewSubDetailActivityK.class);
                            }
                            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(SubAdapter.this.activity,
                                    Pair.create(holder.itemSingleSubTitleCiv, "" + recSubs.get(0).getColumnID()));
                            if (Build.VERSION.SDK_INT >= 16) {
                                SubAdapter.this.context.startActivity(intent, compat.toBundle());
                            } else {
                                SubAdapter.this.context.startActivity(intent);
                            }
                        }
                    }
                });
                break;
            }
            case 22:
            case 25:
                if (recArticles != null && recArticles.size() > 0) {
                    // showReadCount and showPublishTime are passed exactly as they stand in the
                    // fields, that is, as last assigned.
                    SingleSpecialHorizotalList specialList = new SingleSpecialHorizotalList(context, recName, recType, parentID, recArticles,
                            1, recSubs, hideReadCount, recTag, liveStartLabel, liveEndLabel, currentItem2, activeKey, showReadCount,
                            showPublishTime, 2);
                    if (singleSpecialHolder.layoutGallery != null) {
                        singleSpecialHolder.layoutGallery.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                        singleSpecialHolder.layoutGallery.removeAllViews();
                    }
                    if (specialList != null && singleSpecialHolder.layoutGallery.getChildCount() < 1) {
                        singleSpecialHolder.layoutGallery.addView(specialList);
                    }
                    break;
                }
                singleSpecialHolder.layoutGallery.setVisibility(View.GONE);
                break;
            case 23:
                if (recSubs != null && recSubs.size() > 0) {
                    // Built from recSubs, not recArticles, unlike types 22 and 25.
                    MoreSpecialHorizotalList specialList = new MoreSpecialHorizotalList(context, recName, parentID, recSubs, 1, recTag, 2);
                    if (moreSpecialHolder.layoutGallery != null) {
                        moreSpecialHolder.layoutGallery.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                        moreSpecialHolder.layoutGallery.removeAllViews();
                    }
                    if (specialList != null && moreSpecialHolder.layoutGallery.getChildCount() < 1) {
                        moreSpecialHolder.layoutGallery.addView(specialList);
                    }
                    break;
                }
                moreSpecialHolder.layoutGallery.setVisibility(View.GONE);
                break;
            case 24: {
                final ViewHolderOneSubRec holder = oneSubRecHolder;
                // The article preview stays hidden unless a recommended article is found below.
                holder.newsListItemOneSubscribeRecommendLayout.setVisibility(View.GONE);
                if (recSubs.size() > 0) {
                    // Only the first visible recommended column is shown.
                    final RecSubColumn.RecSubsBean subsBean = recSubs.get(0);
                    holder.subColItemNameIv.setText(subsBean.getColumnName());
                    holder.subColItemDesIv.setText(subsBean.getDescription());
                    final String columnImgUrl = subsBean.getImgUrl();
                    // A blank image URL leaves the icon as it was; otherwise a 160x160 crop is
                    // requested.
                    if (!StringUtils.isBlank(columnImgUrl)) {
                        if (theme.themeGray == 1) {
                            Glide.with(context).load(columnImgUrl + (columnImgUrl != null && (columnImgUrl.endsWith(".gif") || columnImgUrl.endsWith(".GIF"))
                                    ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0"
                                    : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp"))
                                    .crossFade().bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource,
                                                      GlideAnimation<? super GlideDrawable> animation) {
                                            holder.subColItemIv.setImageDrawable(resource);
                                        }
                                    });
                        } else {
                            Glide.with(context).load(columnImgUrl + (columnImgUrl != null && (columnImgUrl.endsWith(".gif") || columnImgUrl.endsWith(".GIF"))
                                    ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0"
                                    : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp"))
                                    .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(discussImageDrawable)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource,
                                                      GlideAnimation<? super GlideDrawable> animation) {
                                            holder.subColItemIv.setImageDrawable(resource);
                                        }
                                    });
                        }
                    }
                    GradientDrawable subscribeBackground = (GradientDrawable) holder.subColItemDyIv.getBackground();
                    int color;
                    // Subscribed shows sub_ydy in grey with an aaa stroke; not subscribed shows
                    // sub_jdy in the theme color. The stroke is 1dp in both cases.
                    if (subsBean.isIsSubscribed()) {
                        holder.subColItemDyIv.setText(context.getResources().getString(R.string.sub_ydy));
                        holder.subColItemDyIv.setTextColor(context.getResources().getColor(R.color.text_color_999));
                        subscribeBackground.setStroke(DensityUtils.dp2px(context, 1.0F), context.getResources().getColor(R.color.text_color_aaa));
                        holder.subColItemDyIv.setBackgroundDrawable(subscribeBackground);
                        // color is themeColor in both branches. It tints subColItemDyRv and the
                        // abstract link below.
                        color = themeColor;
                    } else {
                        holder.subColItemDyIv.setText(context.getResources().getString(R.string.sub_jdy));
                        TypefaceTextView subscribeButton = holder.subColItemDyIv;
                        color = themeColor;
                        subscribeButton.setTextColor(color);
                        subscribeBackground.setStroke(DensityUtils.dp2px(context, 1.0F), color);
                        holder.subColItemDyIv.setBackgroundDrawable(subscribeBackground);
                    }
                    holder.subColItemDyRv.setColors(color, 0);
                    TypefaceTextView subscribeButton = holder.subColItemDyIv;
                    final int subscribeColor = color;
                    View.OnClickListener subscribeListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            // Logged-out users go to NewLoginActivity. Logged-in users with uType
                            // above 0 and no mobile number go to phone binding when
                            // isMustBingPhone is "1".
                            if (ReaderApplication.getInstace().isLogins) {
                                Account accountInfo = ReaderApplication.getInstace().getAccountInfo();
                                if (accountInfo != null && accountInfo.getuType() > 0 && StringUtils.isBlank(accountInfo.getMobile())
                                        && SubAdapter.this.context.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                                    Bundle extras = new Bundle();
                                    extras.putBoolean("isBingPhone", true);
                                    extras.putBoolean("isChangePhone", false);
                                    intent.putExtras(extras);
                                    intent.setClass(SubAdapter.this.context, NewRegisterActivity2.class);
                                    SubAdapter.this.context.startActivity(intent);
                                    ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                                            SubAdapter.this.context.getResources().getString(R.string.please_bing_phone_msg));
                                } else {
                                    String uid = String.valueOf(accountInfo.getUid());
                                    String cid = String.valueOf(subsBean.getColumnID());
                                    // type "0" asks the server to unsubscribe a column the user
                                    // already follows. type "1" asks it to subscribe.
                                    String type;
                                    if (subsBean.isIsSubscribed()) {
                                        type = "0";
                                    } else {
                                        type = "1";
                                    }
                                    PushManager pushManager = PushManager.getInstance();
                                    String clientId = pushManager.getClientid(ReaderApplication.getInstace().applicationContext);
                                    HashMap<String, String> params = new HashMap<>();
                                    try {
                                        // Same signing layout as the follow button above: sid,
                                        // uid, cid, client id, then type, joined with no
                                        // separators.
                                        String sign = SignUtil.sign("SIGN_KEY_PLACEHOLDER",
                                                SubAdapter.this.context.getResources().getString(R.string.post_sid) + uid + cid + clientId + type);
                                        params.put("sid", SubAdapter.this.context.getResources().getString(R.string.post_sid));
                                        params.put("cid", cid);
                                        params.put("uid", uid);
                                        params.put("type", type);
                                        params.put("deviceID", clientId);
                                        params.put("sign", sign);
                                        DownloadManager.getInstance().post(AppConfig.apiUrl.replace("api/", "") + "subscribe/subColFollow?", params, new DownloadCallback() {
                                            @Override
                                            public void onFailure(Object result) {
                                                handleError((String) result);
                                            }

                                            @Override
                                            public void onSuccess(Object result) {
                                                handleResult((String) result);
                                            }

                                            public void handleResult(String result) {
                                                if (!StringUtils.isBlank(result)) {
                                                    FolSubscribeBean bean = FolSubscribeBean.objectFromData(result);
                                                    // A null bean or a null cid list changes nothing on
                                                    // screen.
                                                    if (bean != null && bean.getCids() != null) {
                                                        for (int i = 0; i < bean.getCids().size(); i++) {
                                                            if (bean.getCids().get(i).isSuccess()) {
                                                                // The type echoed in the response, not the type
                                                                // sent, decides the button's look. "0" gives the
                                                                // subscribe look; anything else gives the subscribed
                                                                // look.
                                                                if (bean.getType().equals("0")) {
                                                                    holder.subColItemDyIv.setText(SubAdapter.this.context.getResources()
                                                                            .getString(R.string.sub_jdy));
                                                                    holder.subColItemDyIv.setTextColor(subscribeColor);
                                                                    GradientDrawable background = (GradientDrawable) holder.subColItemDyIv.getBackground();
                                                                    background.setStroke(DensityUtils.dp2px(SubAdapter.this.context, 1.0F), subscribeColor);
                                                                    holder.subColItemDyIv.setBackgroundDrawable(background);
                                                                    recSubs.get(i).setIsSubscribed(false);
                                                                } else {
                                                                    holder.subColItemDyIv.setText(SubAdapter.this.context.getResources()
                                                                            .getString(R.string.sub_ydy));
                                                                    holder.subColItemDyIv.setTextColor(SubAdapter.this.context.getResources()
                                                                            .getColor(R.color.text_color_999));
                                                                    GradientDrawable background = (GradientDrawable) holder.subColItemDyIv.getBackground();
                                                                    background.setStroke(DensityUtils.dp2px(SubAdapter.this.context, 1.0F),
                                                                            SubAdapter.this.context.getResources().getColor(R.color.text_color_aaa));
                                                                    holder.subColItemDyIv.setBackgroundDrawable(background);
                                                                    recSubs.get(i).setIsSubscribed(true);
                                                                }
                                                                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                                                                        "" + bean.getCids().get(i).getMsg());
                                                                EventBus.getDefault().post(new AppEvents.SubscribeEvent(true));
                                                                EventBus.getDefault().post(new AppEvents.RefreshListEvent(true,
                                                                        bean.getCids().get(i).getCid(), bean.getType()));
                                                            } else {
                                                                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                                                                        "" + bean.getCids().get(i).getMsg());
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // A failed request changes nothing on screen.
                                            public void handleError(String result) {
                                            }

                                            @Override
                                            public void onStart() {
                                            }
                                        });
                                    } catch (GeneralSecurityException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                intent.setClass(SubAdapter.this.context, NewLoginActivity.class);
                                SubAdapter.this.context.startActivity(intent);
                                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                                        SubAdapter.this.context.getResources().getString(R.string.please_login));
                            }
                        }
                    };
                    subscribeButton.setOnClickListener(subscribeListener);
                    // Tapping the card opens the column's detail page with the 480x480 logourl and
                    // the icon as the shared element.
                    holder.subColItemClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!ClickGuard.isFastClick()) {
                                Intent intent = new Intent();
                                intent.putExtra("cid", "" + subsBean.getColumnID());
                                intent.putExtra("news_title", "" + subsBean.getColumnName());
                                intent.putExtra("columnFullName", "" + subsBean.getColumnName());
                                intent.putExtra("logourl", columnImgUrl.toString()
                                        + (columnImgUrl != null && (columnImgUrl.toString().endsWith(".gif") || columnImgUrl.toString().endsWith(".GIF"))
                                        ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                                        : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                if (SubAdapter.this.context.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                                    intent.setClass(SubAdapter.this.context, SubDetailActivityK.class);
                                } else {
                                    intent.setClass(SubAdapter.this.context, NewSubDetailActivityK.class);
                                }
                                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(SubAdapter.this.activity,
                                        Pair.create(holder.subColItemIv, "" + subsBean.getColumnID()));
                                if (Build.VERSION.SDK_INT >= 16) {
                                    SubAdapter.this.context.startActivity(intent, compat.toBundle());
                                } else {
                                    SubAdapter.this.context.startActivity(intent);
                                }
                            }
                        }
                    });
                    // The preview shows only when at least one non-pinned article remains.
                    if (recArticles.size() > 0) {
                        holder.newsListItemOneSubscribeRecommendLayout.setVisibility(View.VISIBLE);
                        RecSubColumn.RecArticlesBean article = recArticles.get(0);
                        String articlePublishTime = article.getPublishTime();
                        // A blank publish time is not written.
                        if (articlePublishTime != null && !articlePublishTime.equals("")) {
                            holder.tvNewsItemPublishTime.setText(DateUtils.formatPublishTime(articlePublishTime));
                        }
                        final String articleTitle = StringUtils.formatTitle(article.getTitle());
                        holder.tvNewsItemTitle.setText(articleTitle);
                        // The read state comes from the first visible article's fileID.
                        if (ReadRecordUtils.isRead(context, article.getFileID())) {
                            holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        } else {
                            holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                        // The raw recArticles entry of the article shown, at recArticleIndex.
                        HashMap<String, String> articleMap = JSON.parseArray(currentItem2.get("recArticles"), HashMap.class).get(recArticleIndex);
                        holder.newsListItemOneSubscribeRecommendArticle.setOnClickListener(
                                new ItemClickListener(holder.tvNewsItemTitle, articleMap, pos));
                        ViewTreeObserver observer = holder.tvNewsItemTitle.getViewTreeObserver();
                        // A one-element array lets the anonymous listener and the code after it
                        // share one mutable flag.
                        final boolean[] done = {false};
                        // Cut the title to four lines once it has been laid out
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                holder.tvNewsItemTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                if (!done[0]) {
                                    if (holder.tvNewsItemTitle.getLineCount() > 4) {
                                        // getLineEnd(3) is the character offset where the fourth
                                        // line ends. Four characters are removed from there to
                                        // make room for the ellipsis. Example: the fourth line
                                        // ends at 90, so the title becomes its first 86 characters
                                        // plus "...".
                                        int lineEnd = holder.tvNewsItemTitle.getLayout().getLineEnd(3);
                                        String shortTitle = articleTitle.subSequence(0, lineEnd - 4) + "...";
                                        holder.tvNewsItemTitle.setText(shortTitle);
                                        holder.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.tvNewsItemAbstractShow.setVisibility(View.GONE);
                                    }
                                    done[0] = true;
                                }
                            }
                        });
                        // When the title already has a layout, the same cut is applied at once.
                        // done makes sure only the first of the two paths shortens the text.
                        if (holder.tvNewsItemTitle.getLayout() != null && !done[0]) {
                            if (holder.tvNewsItemTitle.getLineCount() > 4) {
                                String shortTitle = articleTitle.subSequence(0, holder.tvNewsItemTitle.getLayout().getLineEnd(3) - 4) + "...";
                                holder.tvNewsItemTitle.setText(shortTitle);
                                holder.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                            } else {
                                holder.tvNewsItemAbstractShow.setVisibility(View.GONE);
                            }
                            done[0] = true;
                        }
                        // The abstract link uses the same color as the subscribe controls.
                        holder.tvNewsItemAbstractShow.setTextColor(color);
                        // All three picture layouts are hidden first; only the one chosen below is
                        // shown again.
                        holder.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                        holder.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                        holder.includeNewsListItemIncludeBigImage.setVisibility(View.GONE);
                        // bigPic 0 uses the small layouts. Three images are shown when all three
                        // pictures exist or articleType is 1; otherwise one left image is shown if
                        // pic1 exists. Both exits break out of the switch and go straight to the
                        // row click listener.
                        if (article.getBigPic() == 0) {
                            if (!StringUtils.isBlank(article.getPic1()) && !StringUtils.isBlank(article.getPic2())
                                    && !StringUtils.isBlank(article.getPic3()) || article.getArticleType() == 1) {
                                loadImage(article.getPic1(), holder.saImgNewsRoundImage1);
                                loadImage(article.getPic2(), holder.saImgNewsRoundImage2);
                                loadImage(article.getPic3(), holder.saImgNewsRoundImage3);
                                holder.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                                break;
                            }
                            if (!StringUtils.isBlank(article.getPic1())) {
                                loadImage(article.getPic1(), holder.flNewsListNomalLeftRoundImage);
                                holder.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        int sizeScale;
                        // Any bigPic other than 0 reaches here. 2 maps to sizeScale 3 and every
                        // other value to 5.
                        if (article.getBigPic() == 2) {
                            sizeScale = 3;
                        } else {
                            sizeScale = 5;
                        }
                        holder.includeNewsListItemIncludeBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                        if (!StringUtils.isBlank(article.getPic1())) {
                            // Same 720x240 versus 720x405 rule as the big rows.
                            String bigUrl = article.getPic1() + (article.getPic1() != null
                                    && (article.getPic1().endsWith(".gif") || article.getPic1().endsWith(".GIF"))
                                    ? sizeScale == 3
                                    ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0"
                                    : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"
                                    : sizeScale == 3
                                    ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp"
                                    : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp");
                            if (!firstLoad) {
                                holder.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3 ? adImageDrawable : bigImageDrawable);
                                holder.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                holder.imgNewsListItemBigRivImage.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context).load(bigUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                        .error(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.imgNewsListItemBigRivImage);
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0.0F);
                                holder.imgNewsListItemBigRivImage.setColorFilter(new ColorMatrixColorFilter(matrix));
                            } else {
                                Glide.with(context).load(bigUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                        .error(sizeScale == 3 ? adImageDrawable : bigImageDrawable)
                                        .transform(new BitmapTransformation[]{new CenterCrop(context),
                                                new RoundedCornersTransform(context, 5)})
                                        .into(holder.imgNewsListItemBigRivImage);
                            }
                        } else {
                            holder.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3 ? adImageDrawable : bigImageDrawable);
                            holder.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.imgNewsListItemBigRivImage.setAdjustViewBounds(true);
                        }
                        holder.includeNewsListItemIncludeBigImage.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default:
                break;
        }
        // Every row that reaches this point gets a click listener for its data entry, provided pos
        // is inside dataList.
        if (itemView != null && dataList.size() > pos) {
            itemView.setOnClickListener(new ItemClickListener(titleView, dataList.get(pos), pos));
        }
        return itemView;
    }

    /**
     * Keeps a row's map and position from bind time so a later tap opens that row.
     */
    public class ItemClickListener implements View.OnClickListener {
        TextView itemTitleTv;
        HashMap<String, String> mItem;
        int mPos;

        /**
         * itemTitleTv may be null, as when a notice entry is opened.
         */
        public ItemClickListener(TextView itemTitleTv, HashMap<String, String> item, int pos) {
            this.itemTitleTv = itemTitleTv;
            this.mItem = item;
            this.mPos = pos;
        }

        /**
         * The item and position are stored on the adapter before openArticle runs, and the static
         * NewsViewPagerFragment flag is raised first.
         */
        @Override
        public void onClick(View view) {
            SubAdapter.this.setCurrentItem(mItem);
            SubAdapter.this.setPosition(mPos);
            NewsViewPagerFragment.isItemClicked = true;
            SubAdapter.this.openArticle(itemTitleTv, mItem);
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
            if (!ClickGuard.isFastClick()) {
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

    public class LivingReminderListener implements View.OnClickListener {
        TextView alertTextView;
        HashMap<String, String> itemData;
        Date startDate;

        public LivingReminderListener(TextView alertTextView, HashMap<String, String> itemData) {
            this.alertTextView = alertTextView;
            this.itemData = itemData;
            // The start time is parsed once, when the listener is created; later edits to the
            // item's start time do not move the reminder.
            startDate = DateUtils.parseDate(itemData.get(liveStartLabel), "yyyy-MM-dd HH:mm");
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

    /**
     * No ButterKnife binding here; the NewHeaderView is the whole row and is stored as is.
     */
    private static class HeaderHolder {
        NewHeaderView headerView;
    }

	static class ViewHolderRec {
		/**
		 * The title bar, the logged-in and logged-out groups, four fixed recommend slots and the
		 * recommend grid all come from one row layout.
		 */
		@Bind(R.id.item_sub_home_rec_lay)
		LinearLayout layRecTitle;
		@Bind(R.id.item_sub_home_rec_tv)
		TextView tvRecTitle;
		@Bind(R.id.item_sub_home_rec_logins)
		LinearLayout itemSubHomeRecLogins;
		@Bind(R.id.item_sub_home_rec_logouts)
		LinearLayout itemSubHomeRecLogouts;
		@Bind(R.id.item_sub_home_rec_iv1)
		ImageView ivRecItem1;
		@Bind(R.id.item_sub_home_rec_tv1)
		TextView tvRecItem1;
		@Bind(R.id.item_sub_home_rec_lay1)
		LinearLayout layRecItem1;
		@Bind(R.id.item_sub_home_rec_iv2)
		ImageView ivRecItem2;
		@Bind(R.id.item_sub_home_rec_tv2)
		TextView tvRecItem2;
		@Bind(R.id.item_sub_home_rec_lay2)
		LinearLayout layRecItem2;
		@Bind(R.id.item_sub_home_rec_iv3)
		ImageView ivRecItem3;
		@Bind(R.id.item_sub_home_rec_tv3)
		TextView tvRecItem3;
		@Bind(R.id.item_sub_home_rec_lay3)
		LinearLayout layRecItem3;
		@Bind(R.id.item_sub_home_rec_iv4)
		ImageView ivRecItem4;
		@Bind(R.id.item_sub_home_rec_tv4)
		TextView tvRecItem4;
		@Bind(R.id.item_sub_home_rec_lay4)
		LinearLayout layRecItem4;
		@Bind(R.id.sub_recommend_tv)
		TextView subRecommendTv;
		@Bind(R.id.sub_recommend_gv)
		GridView subRecommendGv;

		ViewHolderRec(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderQuick {
		@Bind(R.id.news_quick_title_v)
		View vQuickTitle;
		@Bind(R.id.news_quick_top_v)
		View vQuickTop;
		@Bind(R.id.news_quick_more_lay)
		LinearLayout layQuickMore;
		@Bind(R.id.news_quick_item_lay1)
		LinearLayout layQuickItem1;
		@Bind(R.id.news_quick_item_lay2)
		LinearLayout layQuickItem2;
		@Bind(R.id.news_quick_item_lay3)
		LinearLayout layQuickItem3;
		@Bind(R.id.news_quick_item_context_tv1)
		TextView tvQuickItem1;
		@Bind(R.id.news_quick_item_context_tv2)
		TextView tvQuickItem2;
		@Bind(R.id.news_quick_item_context_tv3)
		TextView tvQuickItem3;
		@Bind(R.id.news_quick_item_tag_tv1)
		TextView tvQuickTag1;
		@Bind(R.id.news_quick_item_tag_tv2)
		TextView tvQuickTag2;
		@Bind(R.id.news_quick_item_tag_tv3)
		TextView tvQuickTag3;
		@Bind(R.id.news_quick_title_tv)
		TextView tvQuickTitle;

		@Bind(R.id.imgQuick)
		ImageView imgQuickMarquee;
		@Bind(R.id.quickMarqueeView)
		MarqueeView quickMarquee;
		@Bind(R.id.txt_more_quick)
		RelativeLayout txtMoreQuick;

		@Bind(R.id.news_list_quick_marquee_item)
		RelativeLayout newsListQuickMarqueeItem;
		@Bind(R.id.news_list_quick_normal_item)
		LinearLayout newsListQuickNormalItem;

		/**
		 * The marquee item and the normal item are bound together. The quick row layout must
		 * contain both, even when only one is shown.
		 */
		ViewHolderQuick(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderAd {
		/**
		 * Ids such as item_sub_title_tv recur across holders. Each holder looks them up only
		 * inside its own row view, so the repeats do not clash.
		 */
		@Bind(R.id.item_sub_home_ad_title_lay)
		LinearLayout layNewsItemTitle;
		@Bind(R.id.item_sub_title_tv)
		TextView tvAdTitle;
		@Bind(R.id.item_sub_title_riv)
		ImageView ivAdTitle;
		@Bind(R.id.tv_sub_home_ad)
		TextView tvSubHomeAd;
		@Bind(R.id.news_list_ad_item_v)
		View vSubHomeAd;

		@Bind(R.id.tv_news_item_title)
		TextView tvNewsItemTitle;
		@Bind(R.id.img_news_item_round_image)
		ImageView imgNewsItemImage;
		@Bind(R.id.layoutAdRatio)
		RatioFrameLayout layoutAdRatio;

		ViewHolderAd(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderBig {
		@Bind(R.id.tv_news_item_type)
		TextView tvNewsItemType;
		@Bind(R.id.tv_news_item_title)
		TextView tvNewsItemTitle;
		@Bind(R.id.tv_news_item_abstract)
		TextView tvNewsItemAbstract;
		@Bind(R.id.img_news_item_time_icon)
		ImageView imgNewsItemTimeIcon;
		@Bind(R.id.tv_news_item_publish_time)
		TextView tvNewsItemPublishTime;
		@Bind(R.id.tv_news_item_copyright)
		TextView tvNewsItemCopyright;
		@Bind(R.id.img_news_item_tag)
		ImageView imgNewsItemTag;
		@Bind(R.id.tv_news_item_tag)
		TextView tvNewsItemTag;
		@Bind(R.id.tv_comment_count)
		TextView tvCommentCount;
		@Bind(R.id.img_news_item_big_riv_image)
		ImageView imgNewsItemBigImageRou;
		@Bind(R.id.rfl_news_item_big_image)
		RatioFrameLayout rflNewsItemBigImage;
		@Bind(R.id.item_sub_title_riv)
		ImageView ivTitleBig;
		@Bind(R.id.item_sub_title_tv)
		TextView tvTitleBig;
		@Bind(R.id.news_item_big_top_view)
		View newsItemBigTopView;
		@Bind(R.id.item_sub_home_big_title_lay)
		LinearLayout layNewsBigTitle;
		@Bind(R.id.tv_read_count)
		TextView tvReadCount;
		@Bind(R.id.tv_news_living_reminder)
		TextView tvNewsLivingReminder;

		@Bind(R.id.tv_news_item_living_time)
		TextView tvNewsItemLivingTime;
		@Bind(R.id.img_read_count_ico)
		ImageView imgReadCountIco;
		@Bind(R.id.img_comment_count_ico)
		ImageView imgCommentCountIco;

		ViewHolderBig(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderImageNomal {
		/**
		 * The title image and title text use the same ids as the big, ad and normal holders, under
		 * different field names.
		 */
		@Bind(R.id.item_sub_title_riv)
		ImageView ivTitleImageNomal;
		@Bind(R.id.item_sub_title_tv)
		TextView tvTitleImageNomal;
		@Bind(R.id.item_sub_home_nomal_title_lay)
		LinearLayout layNewsNomalTitle;
		@Bind(R.id.news_list_nomal_img_view)
		View newsListNomalImgView;

		@Bind(R.id.image_station)
		LinearLayout imageStation;

		@Bind(R.id.tv_news_item_title)
		TextView tvNewsItemTitle;
		@Bind(R.id.img_read_count)
		ImageView imgReadCount;
		@Bind(R.id.tv_read_count)
		TextView tvReadCount;
		@Bind(R.id.img_comment_count)
		ImageView imgCommentCount;
		@Bind(R.id.tv_comment_count)
		TextView tvCommentCount;
		@Bind(R.id.sa_img_news_round_image1)
		ImageView saImgNewsImageRou1;
		@Bind(R.id.sa_img_news_round_image2)
		ImageView saImgNewsImageRou2;
		@Bind(R.id.sa_img_news_round_image3)
		ImageView saImgNewsImageRou3;

		@Bind(R.id.sa_img_news_raf1)
		RoundAngleFrameLayout saImgNewsRaf1;
		@Bind(R.id.sa_img_news_raf2)
		RoundAngleFrameLayout saImgNewsRaf2;
		@Bind(R.id.sa_img_news_raf3)
		RoundAngleFrameLayout saImgNewsRaf3;

		@Bind(R.id.img_time_ico)
		ImageView imgTimeIco;
		@Bind(R.id.tv_news_item_publish_time)
		TextView tvNewsItemPublishTime;
		@Bind(R.id.tv_news_item_copyright)
		TextView tvNewsItemCopyright;
		@Bind(R.id.tv_news_item_tag)
		TextView tvNewsItemTag;
		@Bind(R.id.imagelist_count)
		TextView imagelistCount;

		ViewHolderImageNomal(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderNomal {
		@Bind(R.id.item_sub_title_riv)
		ImageView ivTitleNomal;
		@Bind(R.id.item_sub_title_tv)
		TextView tvTitleNomal;
		@Bind(R.id.item_sub_home_nomal_title_lay)
		LinearLayout layNewsNomalTitle;
		@Bind(R.id.view_nomal_line)
		View viewNomalLine;
		@Bind(R.id.fl_news_list_nomal_left_image)
		FrameLayout flNewsListNomalLeftImage;
		@Bind(R.id.img_comment_ico)
		ImageView imgCommentIco;
		@Bind(R.id.tv_comment_count)
		TextView tvCommentCount;
		@Bind(R.id.readCount_ico)
		ImageView readCountIco;
		@Bind(R.id.tv_read_count)
		TextView tvReadCount;

		@Bind(R.id.fl_news_list_nomal_right_image)
		FrameLayout flNewsListNomalRightImage;

		@Bind(R.id.sa_img_news_image_rou)
		ImageView saImgNewsImageRou;
		@Bind(R.id.sa_img_news_image_right_rou)
		ImageView saImgNewsImageRightRou;
		@Bind(R.id.tv_news_item_type)
		TextView tvNewsItemType;
		@Bind(R.id.tv_news_item_title)
		TextView tvNewsItemTitle;
		@Bind(R.id.tv_news_item_publish_time)
		TextView tvNewsItemPublishTime;
		@Bind(R.id.tv_news_item_copyright)
		TextView tvNewsItemCopyright;
		@Bind(R.id.img_news_item_tag)
		ImageView imgNewsItemTag;
		@Bind(R.id.tv_news_item_tag)
		TextView tvNewsItemTag;
		@Bind(R.id.tv_comment_count_1)
		TextView tvCommentCount1;
		@Bind(R.id.tv_read_count_1)
		TextView tvReadCount1;
		@Bind(R.id.img_news_item_tag_1)
		ImageView imgNewsItemTag1;
		@Bind(R.id.tv_news_item_tag_1)
		TextView tvNewsItemTag1;
		@Bind(R.id.tv_news_item_publish_time_1)
		TextView tvNewsItemPublishTime1;
		@Bind(R.id.tv_news_item_copyright_1)
		TextView tvNewsItemCopyright1;
		@Bind(R.id.tv_news_item_title_1)
		TextView tvNewsItemTitle1;

		@Bind(R.id.ll_videoplayer)
		LinearLayout ll_videoplayer;

		@Bind(R.id.include_news_list_item_include_nomal)
		View includeNewsListItemIncludeNomal;
		@Bind(R.id.include_news_list_item_include_nomal_three_images)
		View includeNewsListItemIncludeNomalThreeImages;

		@Bind(R.id.sa_img_news_round_image1)
		ImageView saImgNewsImageRou1;
		@Bind(R.id.sa_img_news_round_image2)
		ImageView saImgNewsImageRou2;
		@Bind(R.id.sa_img_news_round_image3)
		ImageView saImgNewsImageRou3;

		@Bind(R.id.sa_img_news_raf1)
		RoundAngleFrameLayout saImgNewsRaf1;
		@Bind(R.id.sa_img_news_raf2)
		RoundAngleFrameLayout saImgNewsRaf2;
		@Bind(R.id.sa_img_news_raf3)
		RoundAngleFrameLayout saImgNewsRaf3;

		@Bind(R.id.tv_news_item_living_time)
		TextView tvNewsItemLivingTime;
		@Bind(R.id.tv_news_living_reminder)
		TextView tvNewsLivingReminder;

		@Bind(R.id.tv_news_living_reminder_right)
		TextView tvNewsLivingReminderRight;
		@Bind(R.id.tv_news_item_abstract)
		TextView tvNewsItemAbstract;

		/**
		 * Both included layouts and their single-image and three-image fields are bound together,
		 * so the row layout must hold every one of these ids at once. The _1 ids keep the second
		 * copy of title, tag, time and counts apart from the first.
		 */
		ViewHolderNomal(View view) {
			ButterKnife.bind(this, view);
		}
	}

    /**
     * Types 16, 20, 22, 23 and 25 all inflate news_list_subcolumn_item. Each has its own holder
     * class binding ll_gallery, and the type tag keeps recycled views with the right one.
     */
    static class ViewHolderMoreSpecial {
        @Bind(R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * It holds the same single ll_gallery field as ViewHolderMoreSpecial, ViewHolderRecSub and
     * ViewHolderSubColumn. Only the class tells these four apart.
     */
    static class ViewHolderSingleSpecial {
        @Bind(R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 21: the first recommended column's icon, its name and the more link.
     */
    static class ViewHolderSingleSub {
        @Bind(R.id.item_single_sub_title_civ)
        ImageView itemSingleSubTitleCiv;
        @Bind(R.id.rl_news_item_single_subscribe_more)
        RelativeLayout singleSubMore;
        @Bind(R.id.item_single_sub_title_tv)
        TypefaceTextView singleSubTv;

        ViewHolderSingleSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 20 rows, whose gallery receives a SubHorizotalList.
     */
    static class ViewHolderRecSub {
        @Bind(R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the type 19 special-column heading: count, title and more link.
     */
    static class ViewHolderSpecial {
        @Bind(R.id.news_special_item_more_tv)
        TextView tvSpecialMore;
        @Bind(R.id.news_special_item_num_tv)
        TextView tvSpecialNum;
        @Bind(R.id.news_special_item_title_tv)
        TextView tvSpecialTitle;

        ViewHolderSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the type 16 sub-column grid.
     */
    static class ViewHolderSubColumn {
        @Bind(R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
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
