/*
 * Turns a list of article records, each a HashMap of string fields, into ListView rows whose
 * layout depends on the record's articleType, its bigPic value and its time fields. The
 * constructors read configuration strings, the column and the screen width to fix image suffixes,
 * placeholders and three-image cell sizes. splitArticles then moves the first qualifying items
 * into a header carousel. getItemViewType and getView each turn a list position into an index into
 * articles with the same arithmetic, allowing for the header row and an optional sub-column grid
 * row, so a change to one must be mirrored in the other and in getCount. getView binds the row,
 * applies theme colors, grey mode, the Wi-Fi image rule and read state, then attaches a click
 * listener that opens the article by type and records the click. Shared fields tie the calls
 * together: splitArticles lowers columnIndex, getCount and getAbsViewType raise hasHeader, and
 * bigPicFlag and the visibility flags are rewritten while rows are bound.
 */
package com.galvovex.diyijiaoyu.home.ui.adapter;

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
import com.galvovex.diyijiaoyu.common.ArticleClickRecorder;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.common.MapHelper;
import com.galvovex.diyijiaoyu.common.RatioHelper;
import com.galvovex.diyijiaoyu.common.ReadRecordUtils;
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
import com.galvovex.diyijiaoyu.util.DateUtils;
import com.galvovex.diyijiaoyu.util.DensityUtils;
import com.galvovex.diyijiaoyu.util.DrawableTintUtil;
import com.galvovex.diyijiaoyu.util.NetworkUtils;
import com.galvovex.diyijiaoyu.util.RoundAngleFrameLayout;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.view.CircleImageView;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.view.SelfadaptionImageView;
import com.galvovex.diyijiaoyu.widget.RoundedCornersTransform;
import com.galvovex.diyijiaoyu.widget.MarqueeView;
import com.galvovex.diyijiaoyu.widget.MoreSpecialHorizotalList;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.galvovex.diyijiaoyu.widget.RippleView;
import com.galvovex.diyijiaoyu.widget.SingleSpecialHorizotalList;
import com.galvovex.diyijiaoyu.widget.SubHorizotalList;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyu.widget.ViewPagerGridView;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Row order: when columnIndex is above zero, row 0 is the header carousel built from headerMaps.
 * When columns is non-empty, the sub-column grid follows as the next row, or is row 0 itself when
 * columnIndex is 0. Every later row shows one article from articles, at an index past the header
 * items. The caller sets columns, columnIndex and selectedPosition directly through the public
 * fields. None of the setters calls notifyDataSetChanged, so the caller must refresh the list
 * itself after changing data.
 */
public class NewsAdapter extends BaseAdapter {
    /**
     * View-type codes. getAbsViewType maps each article to one of these numbers, and both switches
     * in getView branch on the same numbers. A new code needs a matching case in the inflating
     * switch, the recycling switch and the binding switch. ListView also requires every code that
     * getItemViewType returns to lie below getViewTypeCount. Code 0 is the header carousel row,
     * which getItemViewType returns by default for position 0 when a header exists.
     */
    private final int typeCode26 = 26;
    private final int typeCode0 = 0;

    private final int typeCode1 = 1;
    private final int typeCode2 = 2;
    private final int typeCode3 = 3;
    private final int typeCode4 = 4;
    private final int typeCode5 = 5;
    private final int typeCode6 = 6;
    private final int typeCode7 = 7;
    private final int typeCode8 = 8;
    /**
     * Code of the sub-column grid row, bound with ViewHolderSubColumn. getAbsViewType returns it
     * only for the grid's own index, and only when columns is non-empty and the caller asks with
     * isHead true.
     */
    private final int columnStyle = 16;//栏目样式
    private final int typeCode18 = 18;
    private final int typeCode19 = 19;
    private final int typeCode20 = 20;
    private final int typeCode9 = 9;
    private final int typeCode10 = 10;
    private final int typeCode11 = 11;
    private final int typeCode12 = 12;
    private final int typeCode13 = 13;
    private final int typeCode14 = 14;
    private final int typeCode15 = 15;
    private final int typeCode21 = 21;
    private final int typeCode22 = 22;
    private final int typeCode23 = 23;
    private final int typeCode24 = 24;
    private final int typeCode25 = 25;

    /**
     * Horizontal space, in dp, taken from the screen width before the rest is split among the
     * three cells of a three-image row: 16 + 12 = 28 dp.
     */
    private int paddingDp = 16 + 12;

    /**
     * Screen width in pixels. It is read once, from the Activity's default display, in the
     * constructors. Nothing else in this class sets it again.
     */
    private int displayWidth ;
    /**
     * Width-to-height ratio of one three-image cell, parsed as a float from the
     * listThreeArticalImageShowNormalRatio string resource. imageHeight is imageWidth divided by
     * this value.
     */
    private float threeImageRatio;
    /**
     * Pixel size of every cell in three-image and image-gallery rows. It is computed in the
     * constructors and applied as fixed LinearLayout params each time such a row is bound.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * 图片后缀
     */
    private String imageSuffix2;
    /**
     * Suffix pair for three-image and gallery thumbnails and for loadImage. imageSuffix2 includes
     * the /format,webp step. threeImageSuffix is the same resize without that step, and it is the
     * one appended to URLs ending in .gif or .GIF.
     */
    private String threeImageSuffix;
    /**
     * Placeholder for three-image cells, gallery thumbnails and loadImage. The constructor picks
     * the 16:9 drawable when the three-image ratio text is "1.7778" and the 4:3 one for any other
     * text.
     */
    private Drawable defaultDrawable;

    /**
     * Set to true once the grid row has been accounted for. getCount sets it whenever columns is
     * non-empty, and getAbsViewType sets it when it returns columnStyle. Nothing in this class
     * resets it to false. The grid-row shifts in getItemViewType and getView apply only while it
     * is true.
     */
    private boolean hasHeader = false;

    /**
     * Only takes effect when there is no theme. It is set from the column keyword's hideReadCount
     * (1 hides the count) or by updateReadCountVisibility, and it is also passed to NewHeaderView
     * and SingleSpecialHorizotalList.
     */
    private boolean hideReadCount = false;

    /**
     * True when the newListImageIsLeft resource is exactly "0". Single-image rows then use the
     * left image frame and hide the right frame; when false they do the reverse. Only the first
     * constructor assigns it, so after the second constructor it stays at its initial value, true.
     */
    private boolean imageOnLeft = true;

    private Activity activity;
    private Context context;
    private Column column;

    /**
     * Index into articles of the row whose click listener fired last. ItemClickListener sets it
     * through setPosition, and it is read back with getPosition.
     */
    public int clickedPosition ;
    /**
     * Every article map in display order. When columnIndex is above zero, splitArticles replaces
     * it with a new list: the header items first, then the rest. So after a split it is not the
     * list object the caller passed in.
     */
    private ArrayList<HashMap<String, String>> articles = new ArrayList<HashMap<String, String>>();
    /**
     * Items shown in the header carousel. There are at most columnIndex of them, and each has a
     * digits-only articleType from 0 to 8. A split clears and refills it only while columnIndex is
     * above zero.
     */
    private ArrayList<HashMap<String, String>> headerMaps = new ArrayList<HashMap<String, String>>();

    /**
     * Articles outside the header. With columnIndex 0 it is the caller's own list object.
     * Otherwise it is a new list filled during the split.
     */
    private ArrayList<HashMap<String, String>> normalArticles = new ArrayList<HashMap<String, String>>();

    private String source, imageSuffixWebp, imageSuffix;

    /**
     * 默认图片资源id
     */
    private int placeholderResId;//替换的占位符id

    /**
     * Placeholder for single-image rows. It shows while an image loads, and in place of the image
     * when autoPlay is false. It follows the leftImageShowNormalRatio text, and uses the theme's
     * downloaded bitmap for that ratio when the file exists.
     */
    private Drawable defaultImageLeft;//左图默认占位

    /**
     * Placeholder paired with ratio code 3 and the 720x240 resize in big-image rows, in the big
     * image of type 24 rows, and in every ad row.
     */
    private Drawable bigPlaceholder;//3:1占位

    /**
     * Placeholder for big images with any ratio code other than 3, paired with the 720x405 resize.
     * It is also defaultDrawable when the three-image ratio text is "1.7778".
     */
    private Drawable defaultImageBig;//大图

    /**
     * Shown while the avatar of the recommended subscription in a type 24 row loads.
     */
    private Drawable defaultImageDiscuss;//1:1占位

    /**
     * 4:3 placeholder. defaultDrawable takes it unless the three-image ratio text is "1.7778".
     */
    private Drawable defaultImageMd43;//4:3占位

    /**
     * Passed unchanged to NewHeaderView and to ColumnNavigator when news (types "0" and "7") or
     * image galleries (type "1") are opened. This class never assigns it, so callers set it
     * through the public field.
     */
    public int selectedPosition = 0;

    /**
     * 音频图标，适配灰色模式
     */
    private Drawable voicePlayIcon;
    /**
     * Video tag icon. Like voicePlayIcon, it is converted to a bitmap and tinted with the current
     * grey or theme color on every getView call, and the result becomes the tag image's
     * background.
     */
    private Drawable videoTagIcon;

    /**
     * Holder of the flash-news row (type 18) bound most recently. startQuickMarquee and
     * stopQuickMarquee act on it, so when several such rows exist, only the last one bound is
     * controlled.
     */
    private ViewHolderQuick quickHolder = null;

    /**
     * 非wifi下不加载图片
     */
    private boolean autoPlay = true;
    /**
     * The current item's bigPic as an int; 1 or 2 selects the big-image view types. Every
     * getAbsViewType call first sets it to 0 and then to the inspected item's value, and getView
     * parses it again for big rows. It therefore holds the value of whichever item was handled
     * last.
     */
    private int bigPicFlag = 0;
    /**
     * Column count passed to ViewPagerGridView. It takes the column keyword's showCols when that
     * lies in 1..4, and 4 otherwise.
     */
    private int gridColumns = 4;
    /**
     * Theme settings, held as the application context cast to ThemeData. themeGray 1 means grey
     * mode and 0 means theme.themeColor, a color string given to Color.parseColor. Any other
     * themeGray value uses the theme_color resource in getView.
     */
    private ThemeData theme = (ThemeData) ReaderApplication.applicationContext;

    /**
     * The column's colLifeBg, or "" when absent. It is passed to ViewPagerGridView when the grid
     * row is built.
     */
    private String emptyText = "";

    private String urlParams = "";
    private String defaultText = "", columnIdParam = "&columnId=";
    /**
     * When non-empty, openArticle uses this text as the full column name for the columnFullColumn
     * entry and for click recording, in place of the column's full node name.
     */
    private String extraParams;
    /**
     * Article map handed over by the last ItemClickListener click; getExtraData returns it.
     */
    private HashMap<String, String> extraData;   // 其它数据

    /**
     * Integer value of the isLivingShowVideo string resource. When it is 0, single-image rows show
     * the reminder button of a not-yet-started live, ask or vote item. A value that is not a
     * number leaves the field at 0, which shows the button.
     */
    private int livingShowVideo;
    /**
     * Set by setArticlesWithOffset. Type 19 special rows show it as "/N" after the sequence
     * number.
     */
    private int loadedCount=0;
    /**
     * Map keys of the time fields read from article maps. The live, activity, vote and ask start
     * and end keys are used by buildTimeStatus, getAbsViewType, openArticle and
     * AlarmClickListener, so they must match the keys present in the data.
     */
    private String liveStartLabel="直播开始时间";
    private String liveStartHint="直播开始时间";
    private String liveEndLabel="直播结束时间";
    private String liveEndHint="直播结束时间";
    private String liveLabel;
    private String activeKey="活动开始时间";
    private String activeEndKey="活动结束时间";
    private String voteKey="投票开始时间";
    private String voteEndKey="投票结束时间";
    private String askKey="提问开始时间";
    private String askEndKey="提问结束时间";
    public CacheManager cache = CacheManager.getInstance(ReaderApplication.applicationContext);
    /**
     * Sub-columns set by the caller through the public field. When the list is non-empty, an extra
     * grid row (type 16) is inserted, which changes getCount and every position calculation.
     */
    public ArrayList<NewColumn> columns;
    /**
     * Header size the caller asks for, given to a constructor or to setTopCount. splitArticles
     * lowers it to the number of items that actually qualified, and 0 means there is no header
     * row. getView passes it on to the header as the number of items to show.
     */
    public int columnIndex;
    /**
     * 是否显示已阅读
     */
    private boolean showReadCount=true;
    /**
     * 是否显示直播已阅读
     */
    private boolean showLiveReadCount=true;
    /**
     * 是否显示发布时间
     */
    private boolean showPublishTime=true;
    /**
     * Value of the isShowArticleDefaultImage resource. "1" shows an image cell only when the item
     * has a picture. "2" keeps the cell visible and shows a bundled placeholder when the picture
     * is missing. Any other value hides the image cells of normal rows.
     */
    private String imageMode="1";

    /**
     * Divider style of the row being bound, taken from the item's isflag. 0 gives a 0.5 dp line
     * with 8 dp side margins, 2 gives a 4 dp band with no margins, and any other value, including
     * -1 for a missing isflag, gives a 1 dp line with no margins.
     */
    private int dividerStyle = -1;

    /**
     * Tag object for the header carousel row. getView stores it in headerHolder so that
     * updateHeaderScrollDelay and startHeaderScroll can reach the header view.
     */
    private static class HeaderHolder {

        NewHeaderView headerView;

    }

    /**
     * Holder of the header row created or recycled most recently. It is null until a header row is
     * first bound, and the two header methods do nothing while it is null.
     */
    private HeaderHolder headerHolder;

    /**
     * 构造方法
     *
     * @param context
     * @param contents
     * @param columnIndex
     * @param column
     */
    public NewsAdapter(Context context,
                       ArrayList<HashMap<String, String>> contents, int columnIndex,
                       Column column) {
        // The cast requires context to be an Activity. That Activity supplies the display for the
        // screen width below, and it hosts the shared-element transitions started from type 21 and
        // type 24 rows.
        this.activity = (Activity) context;
        this.context = context;
        this.articles = contents;
        this.columnIndex = columnIndex;
        this.column = column;
        // The column's keyword is parsed as JSON settings. A keyword that is empty or not JSON
        // leaves gridColumns at 4 and hideReadCount false, because the exception is swallowed.
        String keyword = column.keyword;
        if (!StringUtils.isEmpty(keyword)) {
            try {
                JSONObject object = new JSONObject(keyword);
                //判断是否有显示几图列表的字段
                if (object.has("showCols")) {
                    // A showCols value outside 1..4 falls back to 4: showCols 3 stays 3, while 0
                    // or 6 both become 4.
                    gridColumns = object.getInt("showCols");
                    gridColumns = gridColumns <= 4 && gridColumns > 0 ? gridColumns : 4;
                }
                //是否隐藏浏览次数：1代表隐藏
                int hideReaderCount = object.getInt("hideReadCount");
                if (1 == hideReaderCount) {
                    hideReadCount = true;
                }
            } catch (Exception e) {
            }
        }

        // colLifeBg is forwarded to the sub-column grid, and an absent value becomes "".
        this.emptyText = column != null && column.colLifeBg != null ? column.colLifeBg : "";

        try {
            // A non-numeric isLivingShowVideo resource leaves livingShowVideo at its initial 0.
            livingShowVideo = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }

        // Read once here; every normal and three-image row is drawn according to it.
        imageMode = context.getResources().getString(R.string.isShowArticleDefaultImage);
        // splitArticles settles articles, headerMaps and columnIndex before the list first asks
        // getCount. updateVisibilityFlags comes after the keyword parse because it reads the
        // hideReadCount value set there.
        splitArticles(contents);
        updateVisibilityFlags();

        // The ratio resource is compared as text. "1.3334" selects the 240x180 thumbnail and the
        // 4:3 placeholder, and "1.7778" selects 240x135 and the 16:9 placeholder. Any other text,
        // such as "1.333", takes the last branch, which uses the same 4:3 settings.
        String ratio = context.getResources().getString(R.string.leftImageShowNormalRatio);
        if (ratio.equals("1.3334")) {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_left;
            // A theme placeholder is used only when the theme names one and the bitmap file exists
            // under AppConfig.rootDir. Otherwise the bundled drawable is used. The same rule
            // repeats for each placeholder below, each with its own file name.
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md43.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.rootDir + "/bitmap_md43.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (ratio.equals("1.7778")) {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_big;
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md169.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.rootDir + "/bitmap_md169.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        } else {//其他比例按4:3处理
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_left;
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md43.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.rootDir + "/bitmap_md43.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        // imageOnLeft is true only when newListImageIsLeft is exactly "0"; any other text puts
        // single images on the right.
        imageOnLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0");

        // 16:9 placeholder for big images, taken from the theme file when it exists.
        if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md169.png").exists()) {
            defaultImageBig = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.rootDir + "/bitmap_md169.png"));
        } else {
            defaultImageBig = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }
        // Placeholder paired with ratio code 3, used in big-image rows, ad rows and the big image
        // of type 24 rows.
        if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md31.png").exists()) {
            bigPlaceholder = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.rootDir + "/bitmap_md31.png"));
        } else {
            bigPlaceholder = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }
        // 1:1 placeholder shown while subscription avatars load.
        if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md11.png").exists()) {
            defaultImageDiscuss = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.rootDir + "/bitmap_md11.png"));
        } else {
            defaultImageDiscuss = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }

        // 4:3 placeholder, also the defaultDrawable fallback for three-image cells.
        if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md43.png").exists()) {
            defaultImageMd43 = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.rootDir + "/bitmap_md43.png"));
        } else {
            defaultImageMd43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
        }

        // Base icons only. getView converts them to bitmaps and tints copies for the current theme
        // on every call.
        voicePlayIcon = context.getResources().getDrawable(R.drawable.icon_voice_play2);

        videoTagIcon = context.getResources().getDrawable(R.drawable.new_item_video_tag);


        /**
         * 三图类型封面图片大小由屏幕宽度和三图比例决定
         */
        //得到屏幕的宽度
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getSize fills point with the default display's size in pixels; only the width is kept.
        Point point = new Point();
        display.getSize(point);
        displayWidth = point.x;
        AppLogger.debug("NewsAdapter", "NewsAdapter-displayWith-" + displayWidth);
        /**
         * 三图模式
         * 图片宽高比
         */
        threeImageRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));

        // The same resource is read again as text, so that it can be matched exactly against
        // "1.3334" and "1.7778". threeImageRatio above already holds it as a float for the height
        // calculation.
        String listRatio = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);

        // The thumbnail suffix pair and the placeholder follow the three-image ratio. 4:3, and any
        // text that matches neither value, use the 240x180 resize and the 4:3 placeholder. 16:9
        // uses the 240x135 resize and the 16:9 placeholder.
        if (listRatio.equals("1.3334")) {//4:3
            imageSuffix2 = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            defaultDrawable = defaultImageMd43;
        } else if (listRatio.equals("1.7778")) {//16:9
            imageSuffix2 = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            defaultDrawable = defaultImageBig;
        } else {
            imageSuffix2 = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            defaultDrawable = defaultImageMd43;
        }
        // Example: a screen 1080 px wide with a density factor of 3 gives 28 dp = 84 px, so
        // imageWidth = (1080 - 84) / 3 = 332. With ratio 1.3334, imageHeight is (int) (332 /
        // 1.3334) = 248.
        imageWidth = (displayWidth - DensityUtils.dp2px(context, paddingDp)) / 3;
        // The int cast truncates the quotient, so a height with a fractional part is rounded down.
        imageHeight = (int) (imageWidth / threeImageRatio);
        AppLogger.debug("NewsAdapter", "NewsAdapter-0-displayWith-" + imageWidth + "，listThreeImageHeightPx：" + imageHeight);
    }

    /**
     * Variant that also stores source. It follows the same steps as the first constructor, but
     * reads theme placeholders from AppConfig.cacheDir and does not parse the column keyword, so
     * gridColumns stays 4 and hideReadCount stays false.
     */
    public NewsAdapter(Context context, ArrayList<HashMap<String, String>> articles, int columnIndex, String source, Column column) {
        this.activity = (Activity) context;
        this.context = context;
        this.articles = articles;
        this.source = source;
        this.columnIndex = columnIndex;
        this.column = column;
        try {
            livingShowVideo = Integer.parseInt(ReaderApplication.getInstace().getResources()
                    .getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
            // keep the default when the setting is not a number
        }
        imageMode = context.getResources().getString(R.string.isShowArticleDefaultImage);
        splitArticles(articles);
        updateVisibilityFlags();
        String leftImageRatio = context.getResources().getString(R.string.leftImageShowNormalRatio);
        if (leftImageRatio.equals("1.3334")) {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_left;
            // Theme placeholders here must exist under AppConfig.cacheDir, whereas the first
            // constructor looks under AppConfig.rootDir.
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg)
                    && new File(AppConfig.cacheDir + "/bitmap_md43.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.cacheDir + "/bitmap_md43.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (leftImageRatio.equals("1.7778")) {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_big;
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg)
                    && new File(AppConfig.cacheDir + "/bitmap_md169.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.cacheDir + "/bitmap_md169.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        } else {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_left;
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg)
                    && new File(AppConfig.cacheDir + "/bitmap_md43.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.decodeFile(AppConfig.cacheDir + "/bitmap_md43.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }
        voicePlayIcon = context.getResources().getDrawable(R.drawable.icon_voice_play2);
        videoTagIcon = context.getResources().getDrawable(R.drawable.new_item_video_tag);
        AppLogger.debug("NewsAdapter", "NewsAdapter-1-00000-");
        // Screen width and three-image sizing are computed exactly as in the first constructor.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        displayWidth = point.x;
        AppLogger.debug("NewsAdapter", "NewsAdapter-displayWith-" + displayWidth);
        threeImageRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        String threeImageRatioText = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        if (threeImageRatioText.equals("1.3334")) {
            imageSuffix2 = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            defaultDrawable = defaultImageMd43;
        } else if (threeImageRatioText.equals("1.7778")) {
            imageSuffix2 = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            defaultDrawable = defaultImageBig;
        } else {
            imageSuffix2 = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            defaultDrawable = defaultImageMd43;
        }
        // Same formula as the first constructor: (screen width - 28 dp) / 3 for the width, then
        // the width divided by the ratio for the height.
        imageWidth = (displayWidth - DensityUtils.dp2px(context, paddingDp)) / 3;
        imageHeight = (int) (imageWidth / threeImageRatio);
        AppLogger.debug("NewsAdapter",
                "NewsAdapter-1-displayWith-" + imageWidth + "，listThreeImageHeightPx：" + imageHeight);
    }

    /**
     * Replaces the data and splits it again with the current columnIndex, which an earlier split
     * may already have lowered. To restore the intended header size, call setTopCount first. The
     * list is not refreshed here.
     */
    public void setArticles(ArrayList<HashMap<String, String>> articles) {
        this.articles = articles;
        splitArticles(articles);
    }
    /**
     * Sets the requested header size without splitting again; it takes effect at the next
     * setArticles* call. Example: if a split with only one qualifying item lowered columnIndex
     * from 3 to 1, the next setArticles still uses 1 unless setTopCount(3) is called first.
     */
    public void setTopCount(int count){
        columnIndex=count;
    }

    /**
     * Same as setArticles, and also replaces source.
     */
    public void setArticlesWithSource(ArrayList<HashMap<String, String>> articles, String source) {
        this.articles = articles;
        this.source = source;
        splitArticles(articles);
    }

    /**
     * Same as setArticles, and also stores the count that special rows show after their sequence
     * number.
     */
    public void setArticlesWithOffset(ArrayList<HashMap<String, String>> articles, int loadedCount) {
        this.articles = articles;
        this.loadedCount = loadedCount;
        splitArticles(articles);
    }

    /**
     * Recomputes showReadCount only; showLiveReadCount and showPublishTime keep their values. The
     * argument decides the result only when there is no theme. With a theme, the count is hidden
     * by isHideAllReadCount, by the column's showColRead "1" or by the isShowReadCount resource
     * "0", and shown otherwise.
     */
    public void updateReadCountVisibility(boolean hideReadCount) {
        this.hideReadCount = hideReadCount;
        String isShowReadCount = context.getString(R.string.isShowReadCount);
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
            // normalArticles becomes the same list as articles, not a copy.
            this.normalArticles=articles;
        }else{
            // The header can never hold more items than there are articles.
            int min =Math.min(columnIndex,articles.size());
            headerMaps.clear();
            // A new list is built instead of clearing the old one. After a columnIndex 0 split,
            // normalArticles is the caller's own list, so clearing it would erase the caller's
            // data.
            normalArticles = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < articles.size(); i++) {
                HashMap<String, String> item = articles.get(i);
                String articleType = MapHelper.getString(item,"articleType");
                // The isDigits test runs first, so parseInt only ever sees digit strings; an item
                // with an empty or non-numeric type goes straight to normalArticles.
                if (headerMaps.size() < min &&StringUtils.isDigits(articleType)&&
                        Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8) {
                    headerMaps.add(item);
                } else {
                    normalArticles.add(item);
                }
            }
            // columnIndex is reduced to the number of items actually placed in the header. If none
            // qualify it becomes 0, and later splits take the first branch. Example: columnIndex 3
            // with types "0","10","2","5","1" puts items 0, 2 and 3 in the header, the rest in
            // normalArticles, and keeps columnIndex at 3.
            columnIndex=Math.min(columnIndex,headerMaps.size());
            // The rows after the header show articles from columnIndex on, so this adapter's list
            // holds the header items first and then the rest, in their order.
            this.articles = new ArrayList<HashMap<String, String>>(headerMaps);
            this.articles.addAll(normalArticles);
        }
    }

    /**
     * Counts rows, not articles. Without columns, empty data gives 0. With a header, the count is
     * one header row plus the articles after it: 10 articles with columnIndex 3 give 10 - 3 + 1 =
     * 8, and if nothing lies past the header the count is 1. With columns, the grid row adds one:
     * the same data gives 9, columnIndex 0 gives articles.size() + 1, and a header with nothing
     * after it gives 2.
     */
    @Override
    public int getCount() {
        if (null == columns || columns.size() <= 0) {
            return articles == null || articles.size() == 0 ? 0 : (columnIndex > 0 ? ((articles.size() > columnIndex)?(articles.size() - columnIndex + 1):1) : articles.size());
        } else {
            hasHeader = true; // the list asks the count before any row, whichever row it lays out first
            return columnIndex <= 0 ? ((articles != null)?(articles.size() + 1):1) : ((articles != null && articles.size() > columnIndex)?(articles.size() - columnIndex + 2):2);

        }
    }

    /**
     * Maps a list position to a view type by first turning the position into an index into
     * articles, using the same arithmetic as getView. When columnIndex is above zero, position 0
     * keeps the default 0, the header carousel. When columnIndex is 0, position 0 is the grid row
     * if columns exist, and the first article otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        int theType = 0;
        if (position==0){
            if (columnIndex==0) {
                theType = getAbsViewType(position,true);
            }
        }else{
            // hasHeader is set by getCount once there are columns (or when the column row is
            // queried), and is never reset here.
            if (columnIndex>0&&hasHeader && columns != null && columns.size() > 0) {
                // With both a header and a grid, position 1 is the grid and a position p of 2 or
                // more shows articles[p - 2 + columnIndex]; for example, columnIndex 3 and
                // position 4 give index 5. When columnIndex is 1, position 2 maps to index 1,
                // which getAbsViewType reports as the grid when asked with isHead true. That case
                // is therefore asked with isHead false.
                if (columnIndex==1&&position==2){
                    return getAbsViewType(1,false);
                }else if (position>=2) {
                    position -= 2;
                    position = position + columnIndex;
                }
            }
            // With a grid but no header, a position p of 1 or more shows articles[p - 1]. Asking
            // with isHead false stops index 0 from being reported as the grid.
            if(columnIndex==0&&hasHeader && columns != null && columns.size() > 0&&position>0){
                return getAbsViewType(position-1,false);
            }else if(columns != null && columns.size() > 0) {//带栏目
            } else {//不带栏目
                // Without a grid, a header shifts positions by columnIndex - 1: with columnIndex
                // 3, position 1 shows articles[3] and position 2 shows articles[4].
                if (columnIndex != 0) {
                    if (columnIndex > 0) {
                        position -= 1;
                        position = position + columnIndex;
                    }
                }
            }
            // Position 1 of a header-and-grid layout reaches this call unchanged, and
            // getAbsViewType reports it as columnStyle.
            theType = getAbsViewType(position,true);
        }
        return theType;
    }
    /**
     * Returns the view type for index position in articles, or columnStyle for the grid's own
     * index when isHead is true. A missing item or an articleType not listed in the switch leaves
     * 99. As side effects, it sets hasHeader when it returns columnStyle and rewrites bigPicFlag
     * for the item it inspects.
     */
    private int getAbsViewType(int position,boolean isHead) {
        int realViewType = 99;
        HashMap itemModel = null;
        // Index 0 can be the grid only when columnIndex is 0, because with a header the grid sits
        // at row 1.
        if (position == 0) {
            itemModel = articles != null && articles.size() > 0 ? articles.get(position) : null;
            if (columns != null && columns.size() > 0 && columnIndex==0) {
                if (isHead){
                    hasHeader = true;
                    realViewType = columnStyle;
                }
            }
        } else {
            // Without a header, the index reads articles directly, and the grid test at index 0
            // matches nothing at this point.
            if (columnIndex==0){
                itemModel = articles != null && articles.size() > 0 ? articles.get(position) : null;
                if (columns != null && columns.size() > 0 && position == 0) {
                    if (isHead) {
                        hasHeader = true;
                        realViewType = columnStyle;
                    }
                }
            }else {
                // With a header, an index past the end yields no item, while an index equal to
                // articles.size() reads the last item instead.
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
                // With a header, index 1 asked with isHead true is the grid row.
                if (columns != null && columns.size() > 0 && position == 1 && isHead) {
                    hasHeader = true;
                    realViewType = columnStyle;
                }
            }
        }
        // Everything below runs only for article rows that have an item.
        if (realViewType != columnStyle && itemModel != null) {

            String articleType = MapHelper.getString(itemModel, "articleType");

            // bigPicFlag is a field; an item without "bigPic" gets 0 rather than the value of an
            // earlier item. A non-numeric value throws NumberFormatException.
            bigPicFlag = 0;
            if (!StringUtils.isEmpty(MapHelper.getString(itemModel, "bigPic"))) {
                bigPicFlag = Integer.parseInt(MapHelper.getString(itemModel, "bigPic"));
            }
            // articleType chooses the type, and bigPic 1 or 2 moves types "0" to "7" to their
            // big-image codes: "0" and "5" give 1 or 9, "1" gives 2 or 10, "2" gives 3 or 11, "3"
            // gives 4 or 12, "4" gives 5 or 13, "6" gives 6 or 14, and "7" gives 7 or 15. "8" is
            // an ad (8), "9" to "14" map to 20 to 25, "110" to 18 and "111" to 19.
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
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode12 : typeCode4;
                    break;
                case "4":
                    realViewType = bigPicFlag == 1||bigPicFlag ==2 ? typeCode13 : typeCode5;
                    // A type "4" item with a vote or ask start time becomes the activity layout
                    // (7), whatever its bigPic value.
                    String voteStart = MapHelper.getString(itemModel, voteKey);
                    String askStart = MapHelper.getString(itemModel, askKey);
                    if ((voteStart != null && !"null".equalsIgnoreCase(voteStart) && voteStart.length() > 0) ||
                            (askStart != null && !"null".equalsIgnoreCase(askStart) && askStart.length() > 0)) {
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
                    realViewType = typeCode21;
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
                    realViewType = typeCode18;
                    break;
                case "111":
                    realViewType = typeCode19;
                    break;
            }

            // After the switch, any item with a non-empty activity, vote or ask start time is
            // forced to type 7. The literal text "null" counts as empty. This overrides every
            // choice above, including codes 18 to 25.
            String activeStart = MapHelper.getString(itemModel, activeKey);
            String voteStart = MapHelper.getString(itemModel, voteKey);
            String askStart = MapHelper.getString(itemModel, askKey);
            if ((activeStart != null && !"null".equalsIgnoreCase(activeStart) && activeStart.length() > 0) ||
                    (voteStart != null && !"null".equalsIgnoreCase(voteStart) && voteStart.length() > 0) ||
                    (askStart != null && !"null".equalsIgnoreCase(askStart) && askStart.length() > 0)) {
                realViewType = typeCode7;
            }
        }
        return realViewType;
    }
    /**
     * Returns the article behind a list position; with columnIndex 0 the position is used
     * unchanged. Without a grid and with a header, position p gives articles[p + columnIndex - 1],
     * so columnIndex 3 and position 2 give index 4. With a grid, position 0 gives null when
     * columnIndex is 0, and otherwise position p gives articles[p + columnIndex - 2]. An index out
     * of range throws from ArrayList.get.
     */
    @Override
    public Object getItem(int position) {
        if (columns == null || columns.size() <= 0) {
            position = columnIndex == 0 ? position : position + columnIndex - 1;
            return articles.get(position);
        } else {
            if (columnIndex == 0 && position == 0) {
                return null;
            } else {
                position = columnIndex == 0 ? position : position + columnIndex - 2;
                return articles.get(position);
            }
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(String url, ImageView iv) {
        // Loads the thumbnails of a type 24 row. With autoPlay false, the placeholder is shown
        // cropped and no request is made. Otherwise Glide loads the URL plus the three-image
        // suffix, using the variant without webp conversion for .gif URLs.
        if (autoPlay == false) {
            iv.setImageDrawable(defaultDrawable);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setAdjustViewBounds(true);
        } else {
            // In grey mode the image is loaded in color, and a zero-saturation color filter on the
            // ImageView turns it grey. The rows in getView use a GrayscaleTransformation instead.
            if (theme.themeGray == 1) {
                Glide.with(context).load(url + (url != null && (url.endsWith(".gif") || url.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2)).crossFade().diskCacheStrategy(
                        DiskCacheStrategy.SOURCE).placeholder(defaultDrawable)
                        .into(iv);
                //置灰
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                iv.setColorFilter(new ColorMatrixColorFilter(cm));
            } else {
                Glide.with(context).load(url + (url != null && (url.endsWith(".gif") || url.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2)).crossFade().diskCacheStrategy(
                        DiskCacheStrategy.SOURCE).placeholder(defaultDrawable)
                        .into(iv);
            }
        }
    }

    /**
     * Views of a single-subscription row (type 21): the recommendation title, the subscription
     * image and the area that opens the subscription.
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
     * Views of a special-topic header row (type 19): title, sequence number and the more link.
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
     * Views of a single recommended subscription with its first non-top article (type 24). It
     * holds the subscription header and the subscribe button, plus three alternative article
     * layouts (single image, three images and big image), of which getView shows at most one.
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
     * Container for a multi-topic horizontal list (type 23). It shares the
     * news_list_subcolumn_item layout with types 16, 20, 22 and 25.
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
        /**
         * Container for a single-topic horizontal list (types 22 and 25), also in
         * news_list_subcolumn_item.
         */
        @Bind(com.galvovex.diyijiaoyu.R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Container for a recommended-subscription horizontal list (type 20).
     */
    static class ViewHolderRecSub {
        @Bind(R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 开始跑马灯
     */
    public void startQuickMarquee() {
        // Restarts the flipping of the flash-news marquee bound last; it does nothing before a
        // type 18 row has been bound.
        if (quickHolder != null && quickHolder.quickMarquee != null) {
            quickHolder.quickMarquee.startFlipping();
        }
    }

    /**
     * 停止跑马灯
     */
    public void stopQuickMarquee() {
        // Stops the flipping of that same marquee. getView also stops it before it rebinds a type
        // 18 row.
        if (quickHolder != null && quickHolder.quickMarquee != null) {
            quickHolder.quickMarquee.stopFlipping();

        }
    }

    /**
     * 判断阅读数等属性是否显示
     */
    private void updateVisibilityFlags() {
        // Sets showReadCount, showLiveReadCount and showPublishTime from three sources. A theme
        // that hides everything wins. With a theme, the column's showColRead (or showColPubTime)
        // "1" hides next, then a resource value of "0". Without a theme, a resource "0" hides and
        // otherwise the read counts follow !hideReadCount. Type 19 rows repeat this logic with the
        // special column's settings.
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
            // Only reached when theme is null. It is the only branch of this method in which
            // hideReadCount affects the flags.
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

        // Publish time follows the same precedence, with isHideAllPublishDate and the column's
        // showColPubTime; hideReadCount plays no part.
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

    /**
     * Click handler for a whole row. It holds the title view to grey out, the article map and the
     * article's index in articles.
     */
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
            // Stores the article and its index before opening it, so getExtraData and getPosition
            // reflect this click. It also raises the static NewsViewPagerFragment.isItemClicked
            // flag.
            setExtraData(article);
            setPosition(position);
            NewsViewPagerFragment.isItemClicked = true;
            if (textView != null) {
                textView.setTextColor(context.getResources().getColor(
                        com.galvovex.diyijiaoyu.R.color.dark_gray));
            }

            openArticle(textView, article);
        }
    }

    /**
     * 点击新闻条目，按文章类型打开文章
     *
     * @param data
     */
    private void openArticle(TextView textView, HashMap<String, String> data) {
        // Opens the detail screen that fits articleType, then counts the click. A null articleType
        // does nothing at all. A type not listed, such as "5", opens nothing but is still
        // recorded. The title, when given, turns dark grey.
        String articleType;
        if (textView != null) {
            textView.setTextColor(context.getResources().getColor(
                    com.galvovex.diyijiaoyu.R.color.dark_gray));
        }
        articleType = MapHelper.getString(data, "articleType");
        String startTimeStr = data.get(askKey);
        if (articleType != null) {
            // The full column name comes from extraParams when that is set, else from the column's
            // full node name, else "". It is written into the article map itself, so the map held
            // in articles also gains a columnFullColumn entry.
            String fullColumn = "";
            if (!StringUtils.isEmpty(extraParams)) {
                fullColumn = extraParams;
            } else if (column != null && !StringUtils.isEmpty(column.getFullNodeName())) {
                fullColumn = column.getFullNodeName();
            }
            data.put("columnFullColumn", fullColumn);
            // A type "4" item with an ask start time opens the ask screen, and other type "4"
            // items reach the link screen further down. The ask test must stay ahead of the plain
            // "4" test, or asks would open as links.
            if (articleType.equalsIgnoreCase("4") && startTimeStr != null
                    && !"null".equalsIgnoreCase(startTimeStr) && startTimeStr.length() > 0) {
                ColumnNavigator.openAskDetail(context, data);
            } else if (articleType.equalsIgnoreCase("0")) {
                ColumnNavigator.openNewsDetail(context, data, selectedPosition);
            } else if (articleType.equalsIgnoreCase("2")) {
                ColumnNavigator.openVideoDetail(context, data);
            } else if (articleType.equalsIgnoreCase("1")) {
                ColumnNavigator.openImageGallery(context, data, selectedPosition);
            } else if (articleType.equalsIgnoreCase("3")) {
                ColumnNavigator.openSpecialDetail(context, data);
            } else if (articleType.equalsIgnoreCase("4")) {
                ColumnNavigator.openLinkDetail(context, data, articleType);
            } else if (articleType.equalsIgnoreCase("6")) {
                ColumnNavigator.openLivingDetail(context, data);
            } else if (articleType.equals("7")) {
                ColumnNavigator.openNewsDetail(context, data, selectedPosition);
            } else if (articleType.equals("8")) {
                ColumnNavigator.openLinkDetail(context, data, articleType);
            }
            // The click is recorded after navigation has started, keyed by the full column name
            // and the item's fileID.
            AppLogger.debug("NewsAdapter", "NewsAdapter-news-list-item-onClick-data-" + data);
            // 计数
            ArticleClickRecorder.getInstance().record(fullColumn, MapHelper.getString(data, "fileID"));
        }

    }

    /**
     * 将json字符串解析为Map
     */
    private HashMap<String, String> parseJsonToMap(String data) {

        // Flattens a JSON object into string values using org.json. Numbers and booleans become
        // their text, and nested objects or arrays become their JSON text. On a parse error the
        // stack trace is printed and the map built so far is returned, so the result may be empty
        // or partial but is not null.
        JSONObject jsonobject;
        HashMap<String, String> reslutMap = new HashMap<String, String>();

        try {
            jsonobject = new JSONObject(data);//将json字符串转换为json对象
            Iterator<String> it = jsonobject.keys();//获取json对象中的所有key
            while (it.hasNext()) {//遍历jsonObject数据，添加到Map对象
                String key = it.next().toString();
                // A JSON null is stored as the text "null".
                reslutMap.put(key, jsonobject.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reslutMap;
    }

    /**
     * Returns clickedPosition, which is set by clicks and is separate from selectedPosition.
     */
    public int getPosition() {
        return clickedPosition;
    }

    public void setPosition(int position) {
        this.clickedPosition = position;
    }

    /**
     * 获取文章数据
     */
    public HashMap<String, String> getExtraData() {
        // Map of the article last clicked through ItemClickListener, or null before any click.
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
        // Works out whether a live, activity, vote or ask item has not started, is running or has
        // ended. The result holds livingStatus "0", "1" or "2", and for "0" and "1" also showTime,
        // a span from now to the start or the end formatted by DateUtils. Both times must be
        // present, must parse with the pattern yyyy-MM-dd HH:mm and must have the end after the
        // start. Otherwise the map is empty, which callers treat as unknown.
        String startTimeStr = "";
        String endTimeStr = "";
        HashMap<String, String> resultMap = new HashMap<String, String>();
        // "living", "active" and "vote" match in any letter case, while "ask" matches only in
        // lower case. Any other kind leaves both times empty and the map empty.
        if ("living".equalsIgnoreCase(articleType)) {
            startTimeStr = data.get(liveStartLabel);
            endTimeStr = data.get(liveEndLabel);
        } else if ("active".equalsIgnoreCase(articleType)) {
            startTimeStr = data.get(activeKey);
            endTimeStr = data.get(activeEndKey);
        } else if ("vote".equalsIgnoreCase(articleType)) {
            startTimeStr = data.get(voteKey);
            endTimeStr = data.get(voteEndKey);
        } else if ("ask".equals(articleType)) {
            startTimeStr = data.get(askKey);
            endTimeStr = data.get(askEndKey);
        }

        // 判断活动时间
        if (!StringUtils.isEmpty(startTimeStr) && !StringUtils.isEmpty(endTimeStr)) {
            AppLogger.debug("NewsAdapter", "NewsAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
            Date now = DateUtils.parseDate(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
            Date start = DateUtils.parseDate(startTimeStr, "yyyy-MM-dd HH:mm");
            Date end = DateUtils.parseDate(endTimeStr, "yyyy-MM-dd HH:mm");
            // 判断活动时间
            if (start != null && end != null && end.after(start)) {
                // Example with start 10:00 and end 12:00: at 09:30 the status is "0" with the span
                // to 10:00. At 10:00 or 11:00 it is "1" with the span to 12:00, since the start
                // minute itself counts as running. At 12:00 or later it is "2", and no showTime is
                // stored.
                if (now.before(start)) {
                    String showStr = DateUtils.formatTimeSpan(null, now,
                            start);
                    resultMap.put("livingStatus", "0");
                    resultMap.put("showTime", showStr);
                    AppLogger.debug("NewsAdapter", "NewsAdapter-sortLivingListData-1-" + showStr);
                } else if (!now.before(start)
                        && now.before(end)) {
                    String showStr = DateUtils.formatTimeSpan(null, now,
                            end);
                    resultMap.put("livingStatus", "1");
                    resultMap.put("showTime", showStr);
                } else if (!now.before(end)) {
                    DateUtils.formatTimeSpan(null, now,
                            end);
                    resultMap.put("livingStatus", "2");
                } else {
                    resultMap.put("livingStatus", "");
                }
            }
        }

        // Callers read livingStatus and showTime with get, so an empty map yields null for both.
        return resultMap;
    }

    /**
     * 设置首页头部推荐的滚动间隔
     */
    public void updateHeaderScrollDelay() {
        // Applies the headrViewIsAutoScrollTime resource as the play delay of the header pager.
        // parseInt throws if the resource is not an integer. Nothing happens before a header row
        // exists.
        if (headerHolder != null && headerHolder.headerView != null) {
            int time = Integer.parseInt(context.getResources().getString(com.galvovex.diyijiaoyu.R.string.headrViewIsAutoScrollTime));
            headerHolder.headerView.headerPager.setPlayDelay(time);
        }
    }

    /**
     * 首页头部推荐开始滚动
     */
    public void startHeaderScroll() {
        // Starts auto-play of the header bound last; it does nothing before a header row exists.
        if (headerHolder != null && headerHolder.headerView != null) {
            headerHolder.headerView.headerPager.startAutoPlay();
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id refers to a position rather than to an
        // article and does not follow an article when the data changes.
        return position;
    }

    /**
     * Toggles a start reminder for a live, ask or vote item from its reminder button. The start
     * time is resolved once, when the listener is created during binding.
     */
    public class AlarmClickListener implements View.OnClickListener {
        HashMap<String, String> item;
        TextView alertTextView;
        Date alarmTime;

        public AlarmClickListener(TextView alertTextView, HashMap<String, String> item) {
            this.alertTextView = alertTextView;
            this.item = item;
            // Live start takes priority, then ask start, then vote start. The chosen text must
            // parse as yyyy-MM-dd HH:mm, because onClick uses alarmTime without a null check.
            String startTimeStr = !StringUtils.isEmpty(item.get(liveStartLabel)) ? item.get(liveStartLabel) : !StringUtils.isEmpty(item.get(askKey)) ? item.get(askKey) : item.get(voteKey);
            alarmTime = DateUtils.parseDate(startTimeStr, "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View action) {
            // The bean is rebuilt on every click from the item's fileID, linkID, title and start
            // time, both for setting and for cancelling.
            ReminderBean reminder = new ReminderBean();
            // fileID and linkID must be integer strings; Integer.valueOf throws on anything else,
            // including a missing value.
            reminder.setFileId(Integer.valueOf(item.get("fileID")));
            reminder.setLinkID(Integer.valueOf(item.get("linkID")));
            reminder.setTitle(item.get("title"));
            reminder.setAlarm(alarmTime.getTime());

            // Whether an alarm already exists for fileID decides the direction: without one, an
            // alarm is set; with one, it is cancelled.
            if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(item.get("fileID")))) {
                // The offset is 1000 * 60 * 2 = 120000 ms, so a 20:00 start rings at 19:58.
                ReminderAlarmHelper.setAlarm(context, reminder, alarmTime.getTime()-1000*60*2);    // 设定开始两分钟进行提醒
                ReminderStore.getInstance().add(reminder);
                alertTextView.setText(ReaderApplication.getInstace().getResources()
                        .getString(com.galvovex.diyijiaoyu.R.string.special_alert_start));
                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources()
                        .getString(com.galvovex.diyijiaoyu.R.string.special_alert_start));

            } else {
                // The cancel path removes the stored reminder and cancels the alarm, then restores
                // the button text and shows the cancelled message.
                ReminderStore.getInstance().remove(reminder);
                ReminderAlarmHelper.cancelAlarm(context, reminder);
                alertTextView.setText(ReaderApplication.getInstace().getResources()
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
        gd1.setStroke(DensityUtils.dp2px(context, 0.5f),
                theme.themeGray == 1 ? context.getResources().getColor(
                        com.galvovex.diyijiaoyu.R.color.one_key_grey) : Color.parseColor(theme.themeColor));
        gd1.setCornerRadius(DensityUtils.dp2px(context, 3));    // 弧度
        subscribeTextView.setBackgroundDrawable(gd1);

        subscribeTextView.setTextColor(theme.themeGray == 1 ? context
                .getResources().getColor(com.galvovex.diyijiaoyu.R.color.one_key_grey) : Color.parseColor(theme.themeColor));
        subscribeTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getViewTypeCount()//返回view类型的总数
    {
        // ListView keeps one recycle pool per view type, so each code that getItemViewType returns
        // has to lie in 0..25.
        return 26;
    }

    /**
     * Views of a flash-news row (type 18). The marquee variant has an image, a scrolling title
     * list and a more link. The plain variant has a column title and up to three items with tag
     * labels.
     */
    static class ViewHolderQuick {
        @Bind(R.id.imgQuick)
        ImageView imgQuickMarquee;
        @Bind(R.id.news_list_quick_normal_item)
        LinearLayout newsListQuickNormalItem;
        @Bind(R.id.news_list_quick_marquee_item)
        RelativeLayout newsListQuickMarqueeItem;
        @Bind(R.id.news_quick_item_lay1)
        LinearLayout layQuickItem1;
        @Bind(R.id.news_quick_item_context_tv1)
        TextView tvQuickItem1;
        @Bind(R.id.news_quick_item_tag_tv1)
        TextView tvQuickTag1;
        @Bind(R.id.news_quick_item_lay2)
        LinearLayout layQuickItem2;
        @Bind(R.id.news_quick_item_context_tv2)
        TextView tvQuickItem2;
        @Bind(R.id.news_quick_item_tag_tv2)
        TextView tvQuickTag2;
        @Bind(R.id.news_quick_item_lay3)
        LinearLayout layQuickItem3;
        @Bind(R.id.news_quick_item_context_tv3)
        TextView tvQuickItem3;
        @Bind(R.id.news_quick_item_tag_tv3)
        TextView tvQuickTag3;
        @Bind(R.id.news_quick_title_v)
        View vQuickTitle;
        @Bind(R.id.news_quick_title_tv)
        TextView tvQuickTitle;
        @Bind(R.id.news_quick_top_v)
        View vQuickTop;
        @Bind(R.id.news_quick_more_lay)
        LinearLayout layQuickMore;

        @Bind(R.id.quickMarqueeView)
        MarqueeView quickMarquee;

        @Bind(R.id.txt_more_quick)
        RelativeLayout txtMoreQuick;

        ViewHolderQuick(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Container for the sub-column grid row (type 16).
     */
    static class ViewHolderSubColumn {
        @Bind(R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of an ad row (type 8): the image inside a ratio frame, the title, the label and the
     * divider.
     */
    static class ViewHolderAd {

        @Bind(R.id.img_news_item_image)
        ImageView imgNewsItemImage;

        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;

        @Bind(R.id.layoutAdRatio)
        RatioFrameLayout layoutAdRatio;

        @Bind(R.id.news_list_ad_item_v)
        View vSubHomeAd;

        @Bind(R.id.tv_news_item_title_ad)
        TextView tvNewsItemTitleAd;

        ViewHolderAd(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views shared by big-image rows and activity rows. Types 7 and 9 to 14 inflate
     * news_list_big_item, and type 15 inflates news_list_active_item. ButterKnife binds every
     * field here, so both layouts need all of these ids.
     */
    static class ViewHolderBig {

        @Bind(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;

        @Bind(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;

        @Bind(R.id.tv_news_item_type)
        TextView tvNewsItemType;

        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;

        @Bind(R.id.tv_news_item_abstract)
        TextView tvNewsItemAbstract;

        @Bind(R.id.img_news_item_big_image)
        ImageView imgNewsItemBigImage;

        @Bind(R.id.img_news_item_time_icon)
        ImageView imgNewsItemTimeIcon;

        @Bind(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;

        @Bind(R.id.tv_news_living_reminder)
        TextView tvNewsLivingReminder;

        @Bind(R.id.tv_news_item_living_time)
        TextView tvNewsItemLivingTime;

        @Bind(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;

        @Bind(R.id.rfl_news_item_big_image)
        RatioFrameLayout rflNewsItemBigImage;

        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;

        @Bind(R.id.img_comment_count_ico)
        ImageView imgCommentCountIco;

        @Bind(R.id.tv_read_count)
        TextView tvReadCount;

        @Bind(R.id.img_read_count_ico)
        ImageView imgReadCountIco;

        @Bind(R.id.news_item_big_top_view)
        View newsItemBigTopView;

        ViewHolderBig(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of an image-gallery row (type 2): title, three thumbnails, counters, tag and divider.
     */
    static class ViewHolderImageNomal {

        @Bind(R.id.imagelist_count)
        TextView imagelistCount;

        @Bind(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;

        @Bind(R.id.sa_img_news_image1)
        ImageView saImgNewsImage1;

        @Bind(R.id.sa_img_news_image2)
        ImageView saImgNewsImage2;

        @Bind(R.id.sa_img_news_image3)
        ImageView saImgNewsImage3;

        @Bind(R.id.image_station)
        LinearLayout imageStation;

        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;

        @Bind(R.id.img_comment_count)
        ImageView imgCommentCount;

        @Bind(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;

        @Bind(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;

        @Bind(R.id.img_time_ico)
        ImageView imgTimeIco;

        @Bind(R.id.tv_read_count)
        TextView tvReadCount;

        @Bind(R.id.img_read_count)
        ImageView imgReadCount;

        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;

        @Bind(R.id.news_list_nomal_img_view)
        View newsListNomalImgView;


        ViewHolderImageNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of a normal row (types 1, 3, 4, 5 and 6). The layout holds a single-image include with
     * left and right image frames, and a three-image include. getView shows one include and, in
     * the single-image case, one of the two frames. Fields ending in 1 belong to the three-image
     * include.
     */
    static class ViewHolderNomal {

        @Bind(R.id.include_news_list_item_include_nomal)
        View includeNewsListItemIncludeNomal;

        @Bind(R.id.include_news_list_item_include_nomal_three_images)
        View includeNewsListItemIncludeNomalThreeImages;

        @Bind(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;

        @Bind(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;

        @Bind(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;

        @Bind(R.id.sa_img_news_image)
        SelfadaptionImageView saImgNewsImage;

        @Bind(R.id.tv_news_item_title_1)
        TextView tvNewsItemTitle1;

        @Bind(R.id.tv_news_item_copyright_1)
        TextView tvNewsItemCopyright1;

        @Bind(R.id.tv_news_item_publish_time_1)
        TextView tvNewsItemPublishTime1;

        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;

        @Bind(R.id.img_comment_ico)
        ImageView imgCommentIco;

        @Bind(R.id.tv_read_count)
        TextView tvReadCount;

        @Bind(R.id.readCount_ico)
        ImageView readCountIco;

        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;

        @Bind(R.id.tv_read_count_1)
        TextView tvReadCount1;

        @Bind(R.id.img_news_item_tag_1)
        ImageView imgNewsItemTag1;

        @Bind(R.id.tv_news_item_tag_1)
        TextView tvNewsItemTag1;

        @Bind(R.id.sa_img_news_image_right)
        SelfadaptionImageView saImgNewsImageRight;

        @Bind(R.id.tv_comment_count_1)
        TextView tvCommentCount1;

        @Bind(R.id.tv_news_item_abstract)
        TextView tvNewsItemAbstract;

        @Bind(R.id.sa_img_news_image1)
        ImageView saImgNewsImage1;

        @Bind(R.id.sa_img_news_image2)
        ImageView saImgNewsImage2;

        @Bind(R.id.sa_img_news_image3)
        ImageView saImgNewsImage3;

        @Bind(R.id.tv_news_item_type)
        TextView tvNewsItemType;

        @Bind(R.id.tv_news_living_reminder)
        TextView tvNewsLivingReminder;

        @Bind(R.id.tv_news_living_reminder_right)
        TextView tvNewsLivingReminderRight;

        @Bind(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;

        @Bind(R.id.tv_news_item_living_time)
        TextView tvNewsItemLivingTime;

        @Bind(R.id.news_list_nomal_item_view)
        View viewNomalLine;

        @Bind(R.id.fl_news_list_nomal_left_image)
        FrameLayout flNewsListNomalLeftImage;

        @Bind(R.id.fl_news_list_nomal_right_image)
        FrameLayout flNewsListNomalRightImage;

        ViewHolderNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Builds or recycles the row view for position, finds the row's article, extracts the common
     * fields and then binds according to view type. Every row except the grid row ends with an
     * ItemClickListener for its article. Several things are created afresh on each call: the
     * tinted icons, the label background drawable, and the horizontal lists and grid of types 16
     * and 20 to 23.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Starts as the list position and is shifted below, for the header and grid rows, to find
        // the article index.
        int itemPosition = position;
        View view = convertView;
        // Rounded label background with a 1 px stroke in the row's color. In grey mode it becomes
        // the background of status labels, and special labels in theme mode also get the theme
        // color as fill. A new drawable on each call keeps one row's fill from appearing in
        // another row.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8);
        // The voice and video icons are converted to bitmaps and then tinted with the same color
        // as the stroke, giving voiceB and videoB for the type tag image.
        Bitmap voiceBitmap = DrawableTintUtil.drawableToBitmap(voicePlayIcon);
        Bitmap videoBitmap = DrawableTintUtil.drawableToBitmap(videoTagIcon);
        final int themeColor;
        Bitmap recoverBitmap;
        Bitmap recoverVideoBitmap;

        // themeGray 1 uses the grey color, 0 parses theme.themeColor, and any other value uses the
        // theme_color resource. The chosen color is also stored in themeColor for the subscribe
        // button, its ripple and the abstract label of type 24 rows.
        if (theme.themeGray == 1) {
            drawable.setStroke(1, context.getResources().getColor(R.color.one_key_grey));
            themeColor = context.getResources().getColor(R.color.one_key_grey);
            // 转成相应的Bitmap
            recoverBitmap = DrawableTintUtil.tintBitmap(voiceBitmap, context.getResources().getColor(R.color.one_key_grey));
            recoverVideoBitmap = DrawableTintUtil.tintBitmap(videoBitmap, context.getResources().getColor(
                    R.color.one_key_grey));
        } else if (theme.themeGray == 0) {
            drawable.setStroke(1, Color.parseColor(theme.themeColor));
            themeColor = Color.parseColor(theme.themeColor);
            recoverBitmap = DrawableTintUtil.tintBitmap(voiceBitmap, Color.parseColor(theme.themeColor));
            recoverVideoBitmap = DrawableTintUtil.tintBitmap(videoBitmap, Color.parseColor(theme.themeColor));
        } else {
            drawable.setStroke(1, context.getResources().getColor(R.color.theme_color));
            themeColor = context.getResources().getColor(R.color.theme_color);
            recoverBitmap = DrawableTintUtil.tintBitmap(voiceBitmap, context.getResources().getColor(R.color.theme_color));
            recoverVideoBitmap = DrawableTintUtil.tintBitmap(videoBitmap, context.getResources().getColor(
                    R.color.theme_color));
        }
        //音频
        BitmapDrawable voiceB = new BitmapDrawable(recoverBitmap);
        //视频图标
        BitmapDrawable videoB = new BitmapDrawable(recoverVideoBitmap);

        // Only the holder that matches the row's view type is assigned below; the others stay null
        // and are touched only in their own case.
        ViewHolderNomal viewHolderNomal = null;
        ViewHolderImageNomal viewHolderImageNomal = null;
        ViewHolderBig viewHolderBig = null;
        ViewHolderAd viewHolderAd = null;
        ViewHolderSubColumn viewHolderSubColumn = null;
        ViewHolderSingleSub viewHolderSingleSub = null;
        ViewHolderRecSub viewHolderRecSub = null;
        ViewHolderSingleSpecial viewHolderSingleSpecial = null;
        ViewHolderMoreSpecial viewHolderMoreSpecial = null;
        ViewHolderOneSubRec viewHolderOneSubRec = null;
        ViewHolderSpecial viewHolderSpecial = null;

        int viewType;
        // A recycled row keeps its own type in the WHAT_TYPE_TAG tag and its holder in the plain
        // tag. ListView hands back only rows from the pool of the type it was told for this
        // position, so the stored type matches getItemViewType(position) without calling it again.
        // Calling it again would also rewrite bigPicFlag.
        if (convertView != null && convertView.getTag() != null) {
            // Reads the type stored when the row was created; an int cannot be absent here because
            // every created row sets this tag.
            viewType = (int) convertView.getTag(R.id.WHAT_TYPE_TAG);
            switch (viewType) {
                case 0:
                    headerHolder = (HeaderHolder) convertView.getTag();
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    viewHolderNomal = (ViewHolderNomal) convertView.getTag();
                    break;
                case 2:
                    viewHolderImageNomal = (ViewHolderImageNomal) convertView.getTag();
                    break;
                case 7:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    viewHolderBig = (ViewHolderBig) convertView.getTag();
                    break;
                case 8:
                    viewHolderAd = (ViewHolderAd) convertView.getTag();
                    break;
                case 16:
                    viewHolderSubColumn = (ViewHolderSubColumn) convertView.getTag();
                    break;
                case 18:
                    quickHolder = (ViewHolderQuick) convertView.getTag();
                    break;
                case 19:
                    viewHolderSpecial = (ViewHolderSpecial) convertView.getTag();
                    break;
                case 20:
                    viewHolderRecSub = (ViewHolderRecSub) convertView.getTag();
                    break;
                case 21:
                    viewHolderSingleSub = (ViewHolderSingleSub) convertView.getTag();
                    break;
                case 22:
                case 25:
                    viewHolderSingleSpecial = (ViewHolderSingleSpecial) convertView.getTag();
                    break;
                case 23:
                    viewHolderMoreSpecial = (ViewHolderMoreSpecial) convertView.getTag();
                    break;
                case 24:
                    viewHolderOneSubRec = (ViewHolderOneSubRec) convertView.getTag();
                    break;
                default:
                    break;
            }
        } else {
            // A new row: the view type is computed, then the layout is inflated or built, and both
            // tags are set so the row can be recycled later.
            viewType = getItemViewType(position);
            switch (viewType) {
                case 0:
                    // The carousel is given the number of items actually collected; its data is
                    // set again on every bind in case 0 below.
                    int columnNum = Math.min(this.columnIndex, headerMaps.size());
                    view = new NewHeaderView(context, columnNum,
                            selectedPosition, Double.valueOf(context.getResources().getString(R.string.headrViewRatio)), hideReadCount, column);
                    headerHolder = new HeaderHolder();
                    headerHolder.headerView = (NewHeaderView) view;
                    view.setTag(headerHolder);
                    // Both tags are needed: the plain tag carries the holder and WHAT_TYPE_TAG
                    // carries the type that the recycle path switches on.
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_nomal_item, parent,
                            false);
                    viewHolderNomal = new ViewHolderNomal(view);
                    view.setTag(viewHolderNomal);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 2:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_nomal_image_item,
                            parent, false);
                    viewHolderImageNomal = new ViewHolderImageNomal(view);
                    view.setTag(viewHolderImageNomal);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 7:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_big_item, parent,
                            false);
                    viewHolderBig = new ViewHolderBig(view);
                    view.setTag(viewHolderBig);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                // Type 15 uses the activity layout but the same holder as the other big types.
                case 15:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_active_item, parent,
                            false);
                    viewHolderBig = new ViewHolderBig(view);
                    view.setTag(viewHolderBig);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 8:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_ad_item, parent,
                            false);
                    viewHolderAd = new ViewHolderAd(view);
                    view.setTag(viewHolderAd);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                // Types 16, 20, 22, 23 and 25 all inflate news_list_subcolumn_item but tag it with
                // different holders. The stored type keeps them apart when rows are recycled.
                case 16:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_subcolumn_item, parent,
                            false);
                    viewHolderSubColumn = new ViewHolderSubColumn(view);
                    view.setTag(viewHolderSubColumn);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 18:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_quick_item, parent,
                            false);
                    quickHolder = new ViewHolderQuick(view);
                    view.setTag(quickHolder);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 19:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_special_item, parent,
                            false);
                    viewHolderSpecial = new ViewHolderSpecial(view);
                    view.setTag(viewHolderSpecial);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 20:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_subcolumn_item, parent,
                            false);
                    viewHolderRecSub = new ViewHolderRecSub(view);
                    view.setTag(viewHolderRecSub);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 21:
                    AppLogger.warn("zzz", "TYPES_21");
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_item_news_single_subscribe, parent,
                            false);
                    viewHolderSingleSub = new ViewHolderSingleSub(view);
                    view.setTag(viewHolderSingleSub);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 22:
                case 25:
                    AppLogger.warn("zzz", "TYPES_22");
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_subcolumn_item, parent,
                            false);
                    viewHolderSingleSpecial = new ViewHolderSingleSpecial(view);
                    view.setTag(viewHolderSingleSpecial);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 23:
                    AppLogger.warn("zzz", "TYPES_23");
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_subcolumn_item, parent,
                            false);
                    viewHolderMoreSpecial = new ViewHolderMoreSpecial(view);
                    view.setTag(viewHolderMoreSpecial);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 24:
                    view = LayoutInflater.from(context).inflate(R.layout.news_list_item_one_subscribe_recommend, parent, false);
                    viewHolderOneSubRec = new ViewHolderOneSubRec(view);
                    view.setTag(viewHolderOneSubRec);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                default:
                    break;
            }
        }

        // recSubs0 is final because the click listeners of type 21 and 24 rows and the subscribe
        // callback read it after getView has returned. It keeps the recSubs entries whose isHide
        // is 0.
        final List<RecSubColumn.RecSubsBean> recSubs0 = new ArrayList<RecSubColumn.RecSubsBean>();
        // Keeps the recArticles entries whose isTop is 0, in their original order.
        List<RecSubColumn.RecArticlesBean> recArticle0 = new ArrayList<RecSubColumn.RecArticlesBean>();
        // The index in recArticles of recArticle0's first entry, the article a type 24 row shows.
        int recArticleIndex = 0;

        // 根据头部与二级栏目换算出文章在列表数据中的位置
        if (this.columnIndex > 0 && hasHeader && this.columns != null && this.columns.size() > 0 && position >= 2) {
            // With both a header and a grid, rows from 2 onward drop the two fixed rows before the
            // header offset is added.
            itemPosition = position - 2;
        }
        // With a grid but no header, rows after the grid drop the grid row.
        if (this.columnIndex == 0 && hasHeader && this.columns != null && this.columns.size() > 0 && itemPosition > 0) {
            itemPosition--;
        }
        // With a header but no grid, only the header row is subtracted. Examples: no grid,
        // columnIndex 3 and position 1 give rowIndex 3 + 0 = 3. Header and grid, columnIndex 3 and
        // position 4 give 3 + 2 = 5. Grid only, position 1 gives 0.
        int newPosition = (this.columns == null || this.columns.size() <= 0) && this.columnIndex != 0 && this.columnIndex > 0
                ? itemPosition - 1 : itemPosition;
        int rowIndex = this.columnIndex + newPosition;
        HashMap<String, String> positionItem = null;
        // An index past the end leaves positionItem null, and every field extracted below then
        // stays null.
        if (articles.size() > rowIndex) {
            positionItem = articles.get(rowIndex);
        }

        String title = null;
        String imgUrl = null;
        String recName = null;
        String recType = null;
        String parentId = null;
        String recTag = null;
        String tag = null;
        String isflag;
        String fileID = null;
        String articleType = null;
        String isCopyright = null;
        String noticeJson = null;
        String specialJson = null;
        String specialSub = null;
        String formattedPublishTime = null;
        String formattedRealPublish = null;
        String pic1 = null;
        String pic2 = null;
        String pic3 = null;
        String countClick = null;

        if (positionItem != null) {
            fileID = positionItem.get("fileID");
            title = positionItem.get("title");
            tag = positionItem.get("tag");
            // Tags are cut to 8 characters here. Live items in single-image rows are cut again, to
            // 4, further down.
            if (tag != null && tag.length() > 8) {
                tag = tag.substring(0, 8);
            }
            if (positionItem.containsKey("isCopyright")) {
                isCopyright = positionItem.get("isCopyright");
            }
            if (positionItem.containsKey("noticeJson")) {
                noticeJson = positionItem.get("noticeJson");
            }
            if (positionItem.containsKey("specialJson")) {
                specialJson = positionItem.get("specialJson");
            }
            if (positionItem.containsKey("specialSub")) {
                specialSub = positionItem.get("specialSub");
            }
            if (positionItem.containsKey("recName")) {
                recName = positionItem.get("recName");
            }
            if (positionItem.containsKey("recType")) {
                recType = positionItem.get("recType");
            }
            if (positionItem.containsKey("parentID")) {
                parentId = positionItem.get("parentID");
            }
            if (positionItem.containsKey("recTag")) {
                recTag = positionItem.get("recTag");
            }
            // recSubs holds JSON text parsed into beans; entries whose isHide is not 0 are
            // dropped.
            if (positionItem.containsKey("recSubs")) {
                List<RecSubColumn.RecSubsBean> recSubs = (List<RecSubColumn.RecSubsBean>) RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(positionItem.get("recSubs"));
                if (recSubs != null) {
                    recSubs0.clear();
                    for (int i = 0; i < recSubs.size(); i++) {
                        if (recSubs.get(i).getIsHide() == 0) {
                            recSubs0.add(recSubs.get(i));
                        }
                    }
                }
            }
            // Example: with isTop values 1, 1, 0, 0, recArticle0 gets the last two entries and
            // recArticleIndex becomes 2.
            if (positionItem.containsKey("recArticles")) {
                List<RecSubColumn.RecArticlesBean> recArticles = RecSubColumn.RecArticlesBean.arrayRecSubsBeanFromData(positionItem.get("recArticles"));
                if (recArticles != null) {
                    recArticle0.clear();
                    for (int i = 0; i < recArticles.size(); i++) {
                        if (recArticles.get(i).getIsTop() == 0) {
                            if (recArticle0.isEmpty()) {
                                recArticleIndex = i;
                            }
                            recArticle0.add(recArticles.get(i));
                        }
                    }
                }
            }

            //发布时间
            String publishTime = positionItem.get("publishTime");
            // Both publish times go through DateUtils.formatPublishTime. Specials (type "3") later
            // prefer the real publish time when it is present.
            if (publishTime != null && !publishTime.equals("")) {
                formattedPublishTime = DateUtils.formatPublishTime(publishTime);
            }
            String realPublish = positionItem.get("realPublishTime");
            if (realPublish != null && !realPublish.equals("")) {
                formattedRealPublish = DateUtils.formatPublishTime(realPublish);
            }

            pic1 = positionItem.get("pic1");
            pic2 = positionItem.get("pic2");
            pic3 = positionItem.get("pic3");
            imgUrl = positionItem.get("imgUrl");
            articleType = positionItem.get("articleType");

            // countClick becomes display text. Above 10000 it is shown in units of ten thousand
            // with one decimal, rounded half up, so 12345 gives "1.2万". 10000 or less is shown as
            // is. Live items (type "6") get the join suffix and all others the read suffix. A
            // value that is not a number makes parseInt throw.
            if (!StringUtils.isEmpty(positionItem.get("countClick"))) {
                int countClickNum = Integer.parseInt(positionItem.get("countClick"));
                if (countClickNum > 10000) {
                    if ("6".equals(articleType)) {
                        countClick = new BigDecimal(countClickNum * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" + ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    } else {
                        countClick = new BigDecimal(countClickNum * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                } else {
                    if ("6".equals(articleType)) {
                        countClick = positionItem.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    } else {
                        countClick = positionItem.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                }
            }
        }

        // autoPlay is recomputed for each row. When the theme limits images to Wi-Fi, rows bound
        // without a Wi-Fi connection show placeholders instead of loading images.
        if (theme != null && theme.isWiFi) {
            this.autoPlay = NetworkUtils.isWifiConnected(context);
        } else {
            this.autoPlay = true;
        }

        // isflag chooses the divider style, as described at dividerStyle. It comes from the same
        // map as positionItem.
        if (articles.size() > rowIndex) {
            isflag = articles.get(rowIndex).get("isflag");
        } else {
            isflag = "";
        }
        if (StringUtils.isEmpty(isflag)) {
            this.dividerStyle = -1;
        } else {
            this.dividerStyle = StringUtils.toInt(isflag);
        }

        // Title view of the bound layout. The row click listener greys it when the row is opened,
        // and it stays null for row types that set none.
        TextView clickTitle = null;
        switch (viewType) {
            case 0:
                // The header receives the current headerMaps and the lowered columnIndex on every
                // bind, so a recycled header shows fresh data.
                headerHolder.headerView.setHeaderData(headerMaps);
                headerHolder.headerView.setShowCount(this.columnIndex);
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6: {
                AppLogger.debug("NewsAdapter", "NewsAdapter-TYPES_02346-viewHolderNomal:" + positionItem.toString());
                // A type "0" item with all three pictures uses the three-image include; every
                // other item of these types uses the single-image include.
                if (articleType != null && articleType.equals("0") && !StringUtils.isEmpty(pic1) && !StringUtils.isEmpty(pic2) && !StringUtils.isEmpty(pic3)) {
                    // 三图样式
                    viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                    // imageMode "1" shows a cell only for a present picture, "2" keeps the cell
                    // with a bundled placeholder for a missing one, and any other value hides the
                    // cell. The same three-way choice repeats for each of the three pictures.
                    if ("1".equals(imageMode)) {
                        if (!StringUtils.isEmpty(pic1)) {
                            viewHolderNomal.saImgNewsImage1.setVisibility(View.VISIBLE);
                            // With autoPlay false the placeholder is shown cropped and no request
                            // is made.
                            if (!autoPlay) {
                                viewHolderNomal.saImgNewsImage1.setImageDrawable(defaultDrawable);
                                viewHolderNomal.saImgNewsImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImage1.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                // In grey mode a GrayscaleTransformation is applied to the loaded
                                // bitmap. URLs ending in .gif get the suffix without webp
                                // conversion. DiskCacheStrategy.SOURCE keeps the downloaded
                                // original in Glide's disk cache.
                                Glide.with(context)
                                        .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage1);
                            } else {
                                Glide.with(context)
                                        .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage1);
                            }
                        } else {
                            viewHolderNomal.saImgNewsImage1.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(imageMode)) {
                        viewHolderNomal.saImgNewsImage1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(pic1)) {
                            viewHolderNomal.saImgNewsImage.setVisibility(View.VISIBLE);
                            if (!autoPlay) {
                                viewHolderNomal.saImgNewsImage1.setImageDrawable(defaultDrawable);
                                viewHolderNomal.saImgNewsImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImage1.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context)
                                        .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage1);
                            } else {
                                Glide.with(context)
                                        .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage1);
                            }
                        } else {
                            viewHolderNomal.saImgNewsImage1.setImageDrawable(context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderNomal.saImgNewsImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderNomal.saImgNewsImage1.setAdjustViewBounds(true);
                        }
                    } else {
                        viewHolderNomal.saImgNewsImage1.setVisibility(View.GONE);
                    }

                    // Each cell gets the fixed size computed in the constructor, with a 6 dp right
                    // margin after the first two cells; the third cell has none.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 6);
                    viewHolderNomal.saImgNewsImage1.setLayoutParams(layoutParams);
                    if ("1".equals(imageMode)) {
                        if (!StringUtils.isEmpty(pic2)) {
                            viewHolderNomal.saImgNewsImage2.setVisibility(View.VISIBLE);
                            if (!autoPlay) {
                                viewHolderNomal.saImgNewsImage2.setImageDrawable(defaultDrawable);
                                viewHolderNomal.saImgNewsImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImage2.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context)
                                        .load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage2);
                            } else {
                                Glide.with(context)
                                        .load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage2);
                            }
                        } else {
                            viewHolderNomal.saImgNewsImage2.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(imageMode)) {
                        viewHolderNomal.saImgNewsImage2.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(pic2)) {
                            viewHolderNomal.saImgNewsImage2.setVisibility(View.VISIBLE);
                            if (!autoPlay) {
                                viewHolderNomal.saImgNewsImage2.setImageDrawable(defaultDrawable);
                                viewHolderNomal.saImgNewsImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImage2.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context)
                                        .load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage2);
                            } else {
                                Glide.with(context)
                                        .load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage2);
                            }
                        } else {
                            viewHolderNomal.saImgNewsImage2.setImageDrawable(context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderNomal.saImgNewsImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderNomal.saImgNewsImage2.setAdjustViewBounds(true);
                        }
                    } else {
                        viewHolderNomal.saImgNewsImage2.setVisibility(View.GONE);
                    }

                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    layoutParams2.rightMargin = DensityUtils.dp2px(context, 6);
                    viewHolderNomal.saImgNewsImage2.setLayoutParams(layoutParams2);
                    if ("1".equals(imageMode)) {
                        if (!StringUtils.isEmpty(pic3)) {
                            viewHolderNomal.saImgNewsImage3.setVisibility(View.VISIBLE);
                            if (!autoPlay) {
                                viewHolderNomal.saImgNewsImage3.setImageDrawable(defaultDrawable);
                                viewHolderNomal.saImgNewsImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImage3.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context)
                                        .load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage3);
                            } else {
                                Glide.with(context)
                                        .load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage3);
                            }
                        } else {
                            viewHolderNomal.saImgNewsImage3.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(imageMode)) {
                        viewHolderNomal.saImgNewsImage3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(pic3)) {
                            viewHolderNomal.saImgNewsImage3.setVisibility(View.VISIBLE);
                            if (!autoPlay) {
                                viewHolderNomal.saImgNewsImage3.setImageDrawable(defaultDrawable);
                                viewHolderNomal.saImgNewsImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImage3.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context)
                                        .load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage3);
                            } else {
                                Glide.with(context)
                                        .load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultDrawable)
                                        .into(viewHolderNomal.saImgNewsImage3);
                            }
                        } else {
                            viewHolderNomal.saImgNewsImage3.setImageDrawable(context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderNomal.saImgNewsImage3.setBackgroundResource(R.drawable.new_list_nomal_item_image_left);
                            viewHolderNomal.saImgNewsImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderNomal.saImgNewsImage3.setAdjustViewBounds(true);
                        }
                    } else {
                        viewHolderNomal.saImgNewsImage3.setVisibility(View.GONE);
                    }

                    // The third cell uses the same size without a margin, so the three cells and
                    // two gaps fill the width minus the 28 dp reserve.
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    viewHolderNomal.saImgNewsImage3.setLayoutParams(layoutParams3);
                    viewHolderNomal.tvNewsItemTitle1.setText(StringUtils.formatTitle(title));

                    viewHolderNomal.tvNewsItemCopyright1.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(isCopyright) && isCopyright.equals("1")) {
                        styleSubscribeButton(viewHolderNomal.tvNewsItemCopyright1);
                    }
                    TextView tvNewsItemTitle = viewHolderNomal.tvNewsItemTitle1;

                    // Live items follow showLiveReadCount and all others showReadCount.
                    if (articleType != null && articleType.equals("6")) {
                        viewHolderNomal.tvReadCount1.setVisibility(showLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolderNomal.tvReadCount1.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                    }
                    viewHolderNomal.tvReadCount1.setText(countClick);

                    if (!StringUtils.isEmpty(formattedPublishTime) && showPublishTime) {
                        viewHolderNomal.tvNewsItemPublishTime1.setText(formattedPublishTime);
                    }
                    if (!StringUtils.isEmpty(tag)) {
                        viewHolderNomal.tvNewsItemTag1.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemTag1.setText(tag);
                    } else {
                        viewHolderNomal.tvNewsItemTag1.setVisibility(View.GONE);
                    }

                    if (articleType != null && articleType.equals("2")) {
                        viewHolderNomal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomal.imgNewsItemTag1.setVisibility(View.GONE);
                    }

                    // An audio URL longer than 3 characters decides the type icon: an mp3 ending,
                    // in any case, shows the tinted voice icon, and any other ending hides the
                    // icon. Without audio, the icon's background becomes the tinted video tag, and
                    // its visibility stays as set by the type "2" test above.
                    String audioUrl = positionItem.get("音频文件");
                    if (audioUrl != null && audioUrl.length() > 3) {
                        String subfix = audioUrl.substring(audioUrl.length() - 3,
                                audioUrl.length());
                        AppLogger.info("subfix", subfix);
                        if (subfix != null && subfix.equalsIgnoreCase("mp3")) {
                            viewHolderNomal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                            viewHolderNomal.imgNewsItemTag1.setBackgroundDrawable(voiceB);
                        } else {
                            viewHolderNomal.imgNewsItemTag1.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderNomal.imgNewsItemTag1.setBackgroundDrawable(videoB);
                    }
                    // The publish time view is hidden whenever showPublishTime is false, even if
                    // text was set above.
                    viewHolderNomal.tvNewsItemPublishTime1.setVisibility(showPublishTime ? View.VISIBLE : View.GONE);

                    if (ReadRecordUtils.isRead(context, MapHelper.getString(positionItem, "fileID"))) {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                    if (!StringUtils.isEmpty(articleType) && articleType.equals("3")) {
                        if (ReadRecordUtils.isRead(context, MapHelper.getString(positionItem, "fileID"))) {
                            viewHolderNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }
                    clickTitle = tvNewsItemTitle;
                } else {
                    // Single-image layout: the image goes into the left or right frame according
                    // to imageOnLeft, and the other frame is hidden.
                    viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                    viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                    // Exactly one frame is visible, and every image call below targets the image
                    // view inside it.
                    viewHolderNomal.flNewsListNomalLeftImage.setVisibility(imageOnLeft ? View.VISIBLE : View.GONE);
                    viewHolderNomal.flNewsListNomalRightImage.setVisibility(imageOnLeft ? View.GONE : View.VISIBLE);
                    // In mode "1" a present picture loads into the visible side, and a missing one
                    // hides that side's image and frame.
                    if ("1".equals(imageMode)) {
                        if (!StringUtils.isEmpty(pic1)) {
                            (imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight).setVisibility(View.VISIBLE);
                            if (!autoPlay) {
                                // With autoPlay false both image views get the placeholder, so
                                // whichever frame is visible shows it.
                                viewHolderNomal.saImgNewsImage.setImageDrawable(defaultImageLeft);
                                viewHolderNomal.saImgNewsImageRight.setImageDrawable(defaultImageLeft);
                                viewHolderNomal.saImgNewsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImage.setAdjustViewBounds(true);
                                viewHolderNomal.saImgNewsImageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImageRight.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                // Single images use imageSuffix and imageSuffixWebp, chosen in the
                                // constructor from leftImageShowNormalRatio, with defaultImageLeft
                                // as placeholder and a GrayscaleTransformation in grey mode.
                                Glide.with(context)
                                        .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? imageSuffix : imageSuffixWebp))
                                        .crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultImageLeft)
                                        .into(imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight);
                            } else {
                                Glide.with(context)
                                        .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? imageSuffix : imageSuffixWebp))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultImageLeft)
                                        .into(imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight);
                            }
                        } else {
                            // Mode "1" with no picture hides the image and its frame.
                            ImageView imageView = imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight;
                            imageView.setVisibility(View.GONE);
                            (imageOnLeft ? viewHolderNomal.flNewsListNomalLeftImage : viewHolderNomal.flNewsListNomalRightImage).setVisibility(View.GONE);
                        }
                    } else if ("2".equals(imageMode)) {
                        (imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight).setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(pic1)) {
                            (imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight).setVisibility(View.VISIBLE);
                            if (!autoPlay) {
                                viewHolderNomal.saImgNewsImage.setImageDrawable(defaultImageLeft);
                                viewHolderNomal.saImgNewsImageRight.setImageDrawable(defaultImageLeft);
                                viewHolderNomal.saImgNewsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImage.setAdjustViewBounds(true);
                                viewHolderNomal.saImgNewsImageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderNomal.saImgNewsImageRight.setAdjustViewBounds(true);
                            } else if (theme.themeGray == 1) {
                                Glide.with(context)
                                        .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? imageSuffix : imageSuffixWebp))
                                        .crossFade()
                                        .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultImageLeft)
                                        .into(imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight);
                            } else {
                                Glide.with(context)
                                        .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? imageSuffix : imageSuffixWebp))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(defaultImageLeft)
                                        .into(imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight);
                            }
                        } else {
                            (imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight).setImageResource(placeholderResId);
                            (imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    } else {
                        (imageOnLeft ? viewHolderNomal.saImgNewsImage : viewHolderNomal.saImgNewsImageRight).setVisibility(View.GONE);
                    }
                    // The single-image include's own title gets the formatted title.
                    viewHolderNomal.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                    viewHolderNomal.tvNewsItemCopyright.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(isCopyright) && isCopyright.equals("1")) {
                        styleSubscribeButton(viewHolderNomal.tvNewsItemCopyright);
                    }
                    TextView tvNewsItemTitle = viewHolderNomal.tvNewsItemTitle;

                    // Live items show at most 4 tag characters in this layout.
                    if (articleType != null && articleType.equals("6")) {
                        if (!StringUtils.isEmpty(tag) && tag.length() > 4) {
                            tag = tag.substring(0, 4);
                        }
                        viewHolderNomal.tvReadCount.setVisibility(showLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolderNomal.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                    }
                    viewHolderNomal.tvReadCount.setText(countClick);
                    // Specials show the real publish time when it is present, and other items the
                    // normal publish time.
                    if ("3".equals(articleType) && !StringUtils.isEmpty(formattedRealPublish)) {
                        viewHolderNomal.tvNewsItemPublishTime.setText(formattedRealPublish);
                    } else if (!StringUtils.isEmpty(formattedPublishTime)) {
                        viewHolderNomal.tvNewsItemPublishTime.setText(formattedPublishTime);
                    }
                    // As in the three-image branch, showPublishTime decides visibility after the
                    // text is set.
                    viewHolderNomal.tvNewsItemPublishTime.setVisibility(showPublishTime ? View.VISIBLE : View.GONE);

                    if (!StringUtils.isEmpty(tag)) {
                        viewHolderNomal.tvNewsItemTag.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemTag.setText(tag);
                    } else {
                        viewHolderNomal.tvNewsItemTag.setVisibility(View.GONE);
                    }

                    // Video items (type "2") show the type icon; the audio check below may change
                    // it.
                    if (articleType != null && articleType.equals("2")) {
                        viewHolderNomal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomal.imgNewsItemTag.setVisibility(View.GONE);
                    }

                    // Same audio rule as in the three-image branch: only an mp3 ending shows the
                    // voice icon.
                    String audioUrl = positionItem.get("音频文件");
                    if (audioUrl != null && audioUrl.length() > 3) {
                        String subfix = audioUrl.substring(audioUrl.length() - 3,
                                audioUrl.length());
                        AppLogger.info("subfix", subfix);
                        if (subfix != null && subfix.equalsIgnoreCase("mp3")) {
                            viewHolderNomal.imgNewsItemTag.setVisibility(View.VISIBLE);
                            viewHolderNomal.imgNewsItemTag.setBackgroundDrawable(voiceB);
                        } else {
                            viewHolderNomal.imgNewsItemTag.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderNomal.imgNewsItemTag.setBackgroundDrawable(videoB);
                    }

                    // The live time line starts hidden and is shown only for live, ask and vote
                    // items whose status is known.
                    viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                    // The reminder button on the same side as the image is the one that is used.
                    TextView reminder = imageOnLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight;
                    // Specials show a special label. In theme mode the shared rounded drawable is
                    // filled with the theme color, and grey mode uses its grey stroke.
                    if (articleType != null && articleType.equals("3")) {
                        // 专题
                        viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemType
                                .setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                        // The three color branches follow themeGray: 1 grey, 0 theme color, and
                        // any other value only the label text color.
                        if (theme.themeGray == 1) {
                            viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                        } else if (theme.themeGray == 0) {
                            viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.news_zt_text_color));
                            drawable.setColor(Color.parseColor(theme.themeColor));
                            viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                        } else {
                            viewHolderNomal.tvNewsItemType.setTextColor(context.getResources()
                                    .getColor(R.color.news_zt_text_color));
                        }
                    } else if (articleType != null && articleType.equals("6")) {
                        // 直播
                        HashMap<String, String> livingStatusMap = buildTimeStatus(positionItem, "living");
                        AppLogger.info("livingStatusMap", livingStatusMap.get("showTime") + " : " + title
                                + " : " + livingStatusMap.get("livingStatus"));
                        // Live items: buildTimeStatus gives status "0", "1" or "2" and a time
                        // span. An empty status, from missing or unparsable times, shows only the
                        // generic live label and hides the reminder.
                        if (!StringUtils.isEmpty(livingStatusMap.get("livingStatus"))) {
                            viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            viewHolderNomal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime")
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(
                                    R.color.news_zt_text_color));
                            // -1 remains if the status text does not parse, and it selects the
                            // generic live label below.
                            int livingStatus = -1;
                            if (!StringUtils.isEmpty(livingStatusMap.get("livingStatus"))) {
                                try {
                                    livingStatus = Integer.parseInt(livingStatusMap.get("livingStatus"));
                                } catch (Exception e) {
                                }
                            }
                            // Not started: pre-start label, reminder shown only when
                            // livingShowVideo is 0, reminder text reflecting whether an alarm for
                            // fileID already exists, and an AlarmClickListener attached to toggle
                            // it.
                            if (0 == livingStatus) {
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                                }
                                if (livingShowVideo == 0) {
                                    reminder.setVisibility(View.VISIBLE);
                                } else {
                                    reminder.setVisibility(View.GONE);
                                }
                                // fileID must be an integer string here too; Integer.valueOf
                                // throws otherwise.
                                if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(positionItem.get("fileID")))) {
                                    reminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                } else {
                                    reminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                }
                                reminder.setOnClickListener(new AlarmClickListener(
                                        viewHolderNomal.tvNewsLivingReminder, positionItem));
                            } else if (1 == livingStatus) {
                                // Running: the reminder is hidden, and the span until the end is
                                // shown with the end suffix.
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                                }
                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                viewHolderNomal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime")
                                        + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            } else if (2 == livingStatus) {
                                // Ended: the ended label, and no reminder or time line.
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                                }
                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                            } else {
                                // Any other status falls back to the generic live label, in white
                                // text on the default background outside grey mode.
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources()
                                            .getColor(R.color.white));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                }
                            }
                        } else {
                            // No status at all: the reminder is hidden and the generic live label
                            // shows.
                            reminder.setVisibility(View.GONE);
                            viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (theme.themeGray == 1) {
                                viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                            } else {
                                viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.white));
                                viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            }
                        }
                        // Live rows always show the type label and hide the publish time.
                        viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else if (articleType != null && articleType.equals("0")
                            && !StringUtils.isEmpty(articles.get(rowIndex).get("提问开始时间"))
                            && !StringUtils.isEmpty(articles.get(rowIndex).get("提问结束时间"))) {
                        // 问政
                        HashMap<String, String> askStatusMap = buildTimeStatus(positionItem, "ask");
                        // Ask items (type "0" with both ask times, read under the literal keys)
                        // follow the same status pattern as live items, with ask-specific labels
                        // and the same reminder rule.
                        AppLogger.info("askStatusMap", askStatusMap.get("showTime") + " : " + title
                                + " : " + askStatusMap.get("livingStatus"));
                        if (!StringUtils.isEmpty(askStatusMap.get("livingStatus"))) {
                            viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            viewHolderNomal.tvNewsItemLivingTime.setText(askStatusMap.get("showTime")
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(
                                    R.color.news_zt_text_color));
                            int askLivingStatus = -1;
                            if (!StringUtils.isEmpty(askStatusMap.get("livingStatus"))) {
                                try {
                                    askLivingStatus = Integer.parseInt(askStatusMap.get("livingStatus"));
                                } catch (Exception e) {
                                }
                            }
                            if (0 == askLivingStatus) {
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                                }
                                if (livingShowVideo == 0) {
                                    reminder.setVisibility(View.VISIBLE);
                                } else {
                                    reminder.setVisibility(View.GONE);
                                }
                                if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(positionItem.get("fileID")))) {
                                    reminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                } else {
                                    reminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                }
                                reminder.setOnClickListener(new AlarmClickListener(
                                        viewHolderNomal.tvNewsLivingReminder, positionItem));
                            } else if (1 == askLivingStatus) {
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                                }
                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                viewHolderNomal.tvNewsItemLivingTime.setText(askStatusMap.get("showTime")
                                        + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            } else if (2 == askLivingStatus) {
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                                }
                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                            } else {
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources()
                                            .getColor(R.color.white));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                }
                            }
                        } else {
                            reminder.setVisibility(View.GONE);
                            viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                            if (theme.themeGray == 1) {
                                viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                            } else {
                                viewHolderNomal.tvNewsItemType.setTextColor(context.getResources()
                                        .getColor(R.color.white));
                                viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            }
                        }
                        viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else if (articleType != null && articleType.equals("0")
                            && !StringUtils.isEmpty(articles.get(rowIndex).get("投票开始时间"))
                            && !StringUtils.isEmpty(articles.get(rowIndex).get("投票结束时间"))) {
                        // 投票
                        HashMap<String, String> voteStatusMap = buildTimeStatus(positionItem, "vote");
                        // Vote items (type "0" with both vote times) follow the same pattern, with
                        // vote-specific labels.
                        AppLogger.info("askStatusMap", voteStatusMap.get("showTime") + " : "
                                + title + " : " + voteStatusMap.get("livingStatus"));
                        if (!StringUtils.isEmpty(voteStatusMap.get("livingStatus"))) {
                            viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            viewHolderNomal.tvNewsItemLivingTime.setText(voteStatusMap.get("showTime")
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            viewHolderNomal.tvNewsItemType.setTextColor(context.getResources()
                                    .getColor(R.color.news_zt_text_color));
                            int voteLivingStatus = -1;
                            if (!StringUtils.isEmpty(voteStatusMap.get("livingStatus"))) {
                                try {
                                    voteLivingStatus = Integer.parseInt(voteStatusMap.get("livingStatus"));
                                } catch (Exception e) {
                                }
                            }
                            if (0 == voteLivingStatus) {
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                                }
                                if (livingShowVideo == 0) {
                                    reminder.setVisibility(View.VISIBLE);
                                } else {
                                    reminder.setVisibility(View.GONE);
                                }
                                if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(positionItem.get("fileID")))) {
                                    reminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                } else {
                                    reminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                }
                                reminder.setOnClickListener(new AlarmClickListener(
                                        viewHolderNomal.tvNewsLivingReminder, positionItem));
                            } else if (1 == voteLivingStatus) {
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                                }
                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                viewHolderNomal.tvNewsItemLivingTime.setText(voteStatusMap.get("showTime")
                                        + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            } else if (2 == voteLivingStatus) {
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                                }
                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                            } else {
                                reminder.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                                if (theme.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor(context.getResources()
                                            .getColor(R.color.white));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                }
                            }
                        } else {
                            reminder.setVisibility(View.GONE);
                            viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                            if (theme.themeGray == 1) {
                                viewHolderNomal.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(drawable);
                            } else {
                                viewHolderNomal.tvNewsItemType.setTextColor(context.getResources()
                                        .getColor(R.color.white));
                                viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            }
                        }
                        viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else {
                        viewHolderNomal.tvNewsItemType.setVisibility(View.GONE);
                    }
                    // Read state comes from ReadRecordUtils by fileID: titles of read articles are
                    // dark grey, others use the normal list color.
                    if (ReadRecordUtils.isRead(context, MapHelper.getString(positionItem, "fileID"))) {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                    // Specials apply the same read-state coloring a second time, with the same
                    // outcome.
                    if (!StringUtils.isEmpty(articleType) && articleType.equals("3")) {
                        if (ReadRecordUtils.isRead(context, MapHelper.getString(positionItem, "fileID"))) {
                            viewHolderNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }
                    // Title line spacing follows the single-image ratio text. Above 1.3334, for
                    // example "1.7778", the multiplier is 1.2; otherwise it is 1.5. parseFloat
                    // throws if the resource is not a number.
                    if (Float.parseFloat(context.getResources().getString(R.string.leftImageShowNormalRatio)) > 1.3334) {
                        //双排行间距
                        viewHolderNomal.tvNewsItemTitle.setLineSpacing(0, 1.2f);
                    } else {
                        //单排行间距
                        viewHolderNomal.tvNewsItemTitle.setLineSpacing(0, 1.5f);
                    }
                    clickTitle = tvNewsItemTitle;
                }
                //根据主题颜色改变色值
                if (theme.themeGray == 1) {
                    // Tag text and reminder backgrounds of both includes take the grey or theme
                    // color, whichever include is visible.
                    viewHolderNomal.tvNewsItemTag.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                    viewHolderNomal.tvNewsItemTag1.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                    viewHolderNomal.tvNewsLivingReminder.setBackgroundColor(context.getResources().getColor(R.color.one_key_grey));
                    viewHolderNomal.tvNewsLivingReminderRight.setBackgroundColor(context.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderNomal.tvNewsItemTag.setTextColor(Color.parseColor(theme.themeColor));
                    viewHolderNomal.tvNewsItemTag1.setTextColor(Color.parseColor(theme.themeColor));
                    viewHolderNomal.tvNewsLivingReminder.setBackgroundColor(Color.parseColor(theme.themeColor));
                    viewHolderNomal.tvNewsLivingReminderRight.setBackgroundColor(Color.parseColor(theme.themeColor));
                }

                // The divider follows dividerStyle. Its layout params are changed in place and
                // then set again so the view lays out with them. The cast requires the divider's
                // parent to be a LinearLayout.
                if (dividerStyle == 0) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 0.5f);
                    linParams.rightMargin = DensityUtils.dp2px(context, 8);
                    linParams.leftMargin = DensityUtils.dp2px(context, 8);
                    viewHolderNomal.viewNomalLine.setLayoutParams(linParams);
                } else if (dividerStyle == 2) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 4);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderNomal.viewNomalLine.setLayoutParams(linParams);
                } else {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 1);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderNomal.viewNomalLine.setLayoutParams(linParams);
                }
                break;
            }
            case 2: {
                AppLogger.debug("NewsAdapter", "NewsAdapter-TYPES_1-viewHolderImageNomal:" + positionItem.toString());
                viewHolderImageNomal.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                TextView tvNewsItemTitle = viewHolderImageNomal.tvNewsItemTitle;
                viewHolderImageNomal.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                viewHolderImageNomal.tvReadCount.setText(countClick);
                if (!StringUtils.isEmpty(formattedPublishTime) && showPublishTime) {
                    viewHolderImageNomal.tvNewsItemPublishTime.setText(formattedPublishTime);
                }
                if (!StringUtils.isEmpty(tag)) {
                    viewHolderImageNomal.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderImageNomal.tvNewsItemTag.setText(tag);
                } else {
                    viewHolderImageNomal.tvNewsItemTag.setVisibility(View.GONE);
                }
                viewHolderImageNomal.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(isCopyright) && isCopyright.equals("1")) {
                    styleSubscribeButton(viewHolderImageNomal.tvNewsItemCopyright);
                }
                // Each thumbnail follows the same autoPlay, grey-mode and .gif suffix rules as the
                // three-image cells.
                if (!StringUtils.isEmpty(pic1)) {
                    if (!autoPlay) {
                        viewHolderImageNomal.saImgNewsImage1.setImageDrawable(defaultDrawable);
                        viewHolderImageNomal.saImgNewsImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderImageNomal.saImgNewsImage1.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context)
                                .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                .crossFade()
                                .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(defaultDrawable)
                                .into(viewHolderImageNomal.saImgNewsImage1);
                    } else {
                        Glide.with(context)
                                .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(defaultDrawable)
                                .into(viewHolderImageNomal.saImgNewsImage1);
                    }
                } else {
                    // A missing picture shows new_list_nomal_item_image at its own scale type
                    // rather than the ratio placeholder.
                    viewHolderImageNomal.saImgNewsImage1.setImageResource(R.drawable.new_list_nomal_item_image);
                }
                if (!StringUtils.isEmpty(pic2)) {
                    if (!autoPlay) {
                        viewHolderImageNomal.saImgNewsImage2.setImageDrawable(defaultDrawable);
                        viewHolderImageNomal.saImgNewsImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderImageNomal.saImgNewsImage2.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context)
                                .load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                .crossFade()
                                .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(defaultDrawable)
                                .into(viewHolderImageNomal.saImgNewsImage2);
                    } else {
                        Glide.with(context)
                                .load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(defaultDrawable)
                                .into(viewHolderImageNomal.saImgNewsImage2);
                    }
                } else {
                    viewHolderImageNomal.saImgNewsImage2.setImageResource(R.drawable.new_list_nomal_item_image);
                }
                if (!StringUtils.isEmpty(pic3)) {
                    if (!autoPlay) {
                        viewHolderImageNomal.saImgNewsImage3.setImageDrawable(defaultDrawable);
                        viewHolderImageNomal.saImgNewsImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderImageNomal.saImgNewsImage3.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context)
                                .load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                .crossFade()
                                .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(defaultDrawable)
                                .into(viewHolderImageNomal.saImgNewsImage3);
                    } else {
                        Glide.with(context)
                                .load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageSuffix : imageSuffix2))
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(defaultDrawable)
                                .into(viewHolderImageNomal.saImgNewsImage3);
                    }
                } else {
                    viewHolderImageNomal.saImgNewsImage3.setImageResource(R.drawable.new_list_nomal_item_image);
                }
                // The thumbnails share the fixed three-image cell size and margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                layoutParams.rightMargin = DensityUtils.dp2px(context, 6);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                layoutParams2.rightMargin = DensityUtils.dp2px(context, 6);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                viewHolderImageNomal.saImgNewsImage1.setLayoutParams(layoutParams);
                viewHolderImageNomal.saImgNewsImage2.setLayoutParams(layoutParams2);
                viewHolderImageNomal.saImgNewsImage3.setLayoutParams(layoutParams3);
                // Read titles are dark grey, others use the normal list color.
                if (ReadRecordUtils.isRead(context, MapHelper.getString(positionItem, "fileID"))) {
                    viewHolderImageNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderImageNomal.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                if (theme.themeGray == 1) {
                    viewHolderImageNomal.tvNewsItemTag.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderImageNomal.tvNewsItemTag.setTextColor(Color.parseColor(theme.themeColor));
                }
                if (dividerStyle == 0) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderImageNomal.newsListNomalImgView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 0.5f);
                    linParams.rightMargin = DensityUtils.dp2px(context, 8);
                    linParams.leftMargin = DensityUtils.dp2px(context, 8);
                    viewHolderImageNomal.newsListNomalImgView.setLayoutParams(linParams);
                } else if (dividerStyle == 2) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderImageNomal.newsListNomalImgView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 4);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderImageNomal.newsListNomalImgView.setLayoutParams(linParams);
                } else {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderImageNomal.newsListNomalImgView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 1);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderImageNomal.newsListNomalImgView.setLayoutParams(linParams);
                }
                clickTitle = tvNewsItemTitle;
                break;
            }
            case 7: {
                // Activity-style row (type 7), for items with an activity, vote or ask start time
                // or of articleType "7". The kind is taken in the order activity, vote, ask, and
                // its status sets the type label and the time line.
                AppLogger.debug("NewsAdapter", "NewsAdapter-TYPES_7-title" + title);
                AppLogger.debug("NewsAdapter", "NewsAdapter-TYPES_7-viewHolderBigActive:" + positionItem.toString());
                viewHolderBig.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                TextView tvNewsItemTitle = viewHolderBig.tvNewsItemTitle;
                viewHolderBig.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                viewHolderBig.tvReadCount.setText(countClick);

                String activeEnd = positionItem.get(activeEndKey);
                String activeStart = positionItem.get(activeKey);
                String voteStart = positionItem.get(voteKey);
                String voteEnd = positionItem.get(voteEndKey);
                String askStart = positionItem.get(askKey);
                String askEnd = positionItem.get(askEndKey);
                String type;
                String npTime;
                HashMap<String, String> timeMap;
                // The literal text "null" counts as an absent time, the same as in getAbsViewType.
                if (activeStart != null && !"null".equalsIgnoreCase(activeStart) && activeStart.length() > 0) {
                    type = "active";
                    timeMap = buildTimeStatus(positionItem, "active");
                    npTime = timeMap.get("showTime");
                } else if (voteStart != null && !"null".equalsIgnoreCase(voteStart) && voteStart.length() > 0) {
                    type = "vote";
                    timeMap = buildTimeStatus(positionItem, "vote");
                    npTime = timeMap.get("showTime");
                } else if (askStart == null || "null".equalsIgnoreCase(askStart) || askStart.length() <= 0) {
                    // Without any start time, npTime falls back to the raw activity end text and
                    // the status map stays empty, so no status text is set.
                    type = "";
                    npTime = activeEnd;
                    timeMap = new HashMap<String, String>();
                } else {
                    type = "ask";
                    timeMap = buildTimeStatus(positionItem, "ask");
                    npTime = timeMap.get("showTime");
                }
                viewHolderBig.tvNewsItemType.setVisibility(View.VISIBLE);

                AppLogger.info("AAAAAAAAAA:", "" + positionItem.get("title"));
                // Status "0" shows the span until the start, and "1" the span until the end, with
                // the ask-specific label for asks. "2" shows the kind's ended label and hides the
                // time line. Any other value shows the kind's plain label.
                if (!StringUtils.isEmpty(timeMap.get("livingStatus"))) {
                    if ("0".equals(timeMap.get("livingStatus"))) {//0：未开始
                        viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                        if (theme.themeGray == 1) {
                            viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                        } else {
                            viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.white));
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                        }
                        if (!StringUtils.isEmpty(npTime)) {
                            viewHolderBig.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBig.tvNewsItemPublishTime.setText(npTime + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        }
                    } else if ("1".equals(timeMap.get("livingStatus"))) {//1：进行中
                        viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                        if (theme.themeGray == 1) {
                            viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                        } else {
                            viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.white));
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                        }
                        if (!StringUtils.isEmpty(npTime)) {
                            viewHolderBig.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBig.tvNewsItemPublishTime.setText(npTime + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        if ("ask".equalsIgnoreCase(type)) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                        }
                    } else if (timeMap.get("livingStatus").equals("2")) {//2：结束
                        // The ended label depends on the kind; an item without a kind keeps the
                        // label's current text.
                        if ("active".equalsIgnoreCase(type)) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                        } else if ("vote".equalsIgnoreCase(type)) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                        } else if ("ask".equalsIgnoreCase(type)) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                        }
                        if (theme.themeGray == 1) {
                            viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                            viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                        } else {
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                            viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.white));
                        }
                        if (!StringUtils.isEmpty(npTime)) {
                            viewHolderBig.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBig.tvNewsItemPublishTime.setText(npTime + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        // Ended items hide the time line even when a span was set just above.
                        viewHolderBig.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else {
                        if ("active".equalsIgnoreCase(type)) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active));
                        } else if ("vote".equalsIgnoreCase(type)) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                        } else if ("ask".equalsIgnoreCase(type)) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                        }
                    }
                }
                if (!StringUtils.isEmpty(tag)) {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.tvNewsItemTag.setText(tag);
                } else {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.GONE);
                }

                viewHolderBig.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(isCopyright) && isCopyright.equals("1")) {
                    styleSubscribeButton(viewHolderBig.tvNewsItemCopyright);
                }
                // bigPicFlag is parsed again from the item when the item has a bigPic value.
                if (!StringUtils.isEmpty(pic1)) {
                    viewHolderBig.imgNewsItemBigImage.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(MapHelper.getString(positionItem, "bigPic"))) {
                        bigPicFlag = Integer.parseInt(MapHelper.getString(positionItem, "bigPic"));
                    }
                    // Only bigPic 1 gives ratio code 5, with the 720x405 resize and
                    // defaultImageBig. Any other value gives code 3, with the 720x240 resize and
                    // bigPlaceholder.
                    int sizeScale = (bigPicFlag == 2 || bigPicFlag != 1) ? 3 : 5;
                    AppLogger.debug("NewsAdapter", "NewsAdapter,TYPES_7_BIG-no-gif-isBigMode:" + bigPicFlag + ",sizeScale:" + sizeScale);
                    viewHolderBig.rflNewsItemBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                    // The resize suffix follows the ratio code, and .gif URLs get it without webp
                    // conversion.
                    String bigImgUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))
                            ? (sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0"
                            : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0")
                            : (sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp"
                            : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));
                    // The same placeholder serves for autoPlay off, for loading and for errors.
                    if (!autoPlay) {
                        viewHolderBig.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? bigPlaceholder : defaultImageBig);
                        viewHolderBig.imgNewsItemBigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderBig.imgNewsItemBigImage.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context)
                                .load(bigImgUrl)
                                .crossFade()
                                .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(sizeScale == 3 ? bigPlaceholder : defaultImageBig)
                                .error(sizeScale == 3 ? bigPlaceholder : defaultImageBig)
                                .into(viewHolderBig.imgNewsItemBigImage);
                    } else {
                        Glide.with(context)
                                .load(bigImgUrl)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(sizeScale == 3 ? bigPlaceholder : defaultImageBig)
                                .error(sizeScale == 3 ? bigPlaceholder : defaultImageBig)
                                .into(viewHolderBig.imgNewsItemBigImage);
                    }
                } else {
                    // Without a picture, bigPic 1 gives code 5, 0 or 2 give code 3, and any other
                    // value code 0. bigPlaceholder is used only for code 3, defaultImageBig
                    // otherwise.
                    if (!StringUtils.isEmpty(MapHelper.getString(positionItem, "bigPic"))) {
                        bigPicFlag = Integer.parseInt(MapHelper.getString(positionItem, "bigPic"));
                    }
                    int sizeScale;
                    if (bigPicFlag != 2 && bigPicFlag != 0) {
                        sizeScale = bigPicFlag == 1 ? 5 : 0;
                    } else {
                        sizeScale = 3;
                    }
                    viewHolderBig.rflNewsItemBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                    viewHolderBig.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? bigPlaceholder : defaultImageBig);
                    viewHolderBig.imgNewsItemBigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderBig.imgNewsItemBigImage.setAdjustViewBounds(true);
                }
                // Video items (type "2") show the type icon.
                if (articleType != null && articleType.equals("2")) {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.GONE);
                }
                String audioUrl = positionItem.get("音频文件");
                // Here any non-empty audio URL shows the voice icon, whereas normal rows require
                // an mp3 ending.
                if (audioUrl != null && audioUrl.length() > 0) {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.imgNewsItemTag.setBackgroundDrawable(voiceB);
                } else {
                    viewHolderBig.imgNewsItemTag.setBackgroundDrawable(videoB);
                }
                viewHolderBig.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBig.tvNewsItemType.setVisibility(View.VISIBLE);
                if (ReadRecordUtils.isRead(context, MapHelper.getString(positionItem, "fileID"))) {
                    viewHolderBig.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBig.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                if (theme.themeGray == 1) {
                    viewHolderBig.tvNewsItemTag.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderBig.tvNewsItemTag.setTextColor(Color.parseColor(theme.themeColor));
                }

                // Same divider rule as normal rows, applied to the top view of the big layout.
                if (dividerStyle == 0) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderBig.newsItemBigTopView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 0.5f);
                    linParams.rightMargin = DensityUtils.dp2px(context, 8);
                    linParams.leftMargin = DensityUtils.dp2px(context, 8);
                    viewHolderBig.newsItemBigTopView.setLayoutParams(linParams);
                } else if (dividerStyle == 2) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderBig.newsItemBigTopView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 4);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderBig.newsItemBigTopView.setLayoutParams(linParams);
                } else {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderBig.newsItemBigTopView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 1);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderBig.newsItemBigTopView.setLayoutParams(linParams);
                }
                clickTitle = tvNewsItemTitle;
                break;
            }
            case 8: {
                // Ad row: title, label color, one image and divider. It takes the image from the
                // item's imgUrl rather than pic1.
                AppLogger.debug("NewsAdapter", "NewsAdapter-TYPES_8-viewHolderAd:" + positionItem.toString());
                viewHolderAd.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                TextView tvNewsItemTitle = viewHolderAd.tvNewsItemTitle;
                if (theme.themeGray == 1) {
                    viewHolderAd.tvNewsItemTitleAd.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderAd.tvNewsItemTitleAd.setTextColor(Color.parseColor(theme.themeColor));
                }
                String adImgUrl = imgUrl;
                if (!StringUtils.isEmpty(adImgUrl)) {
                    // A non-gif ad takes its ratio from the item's sizeScale, or 3 when that is
                    // missing or not a number, and gets the 720x240 webp resize appended. A .gif
                    // URL loads unchanged.
                    if (!adImgUrl.endsWith(".gif") && !adImgUrl.endsWith(".GIF")) {
                        //动态加载图片尺寸
                        int sizeScale;
                        // A sizeScale that fails to parse falls back to 3, like a missing one.
                        if (positionItem != null && !StringUtils.isEmpty(MapHelper.getString(positionItem, "sizeScale"))) {
                            try {
                                sizeScale = Integer.parseInt(positionItem.get("sizeScale"));
                            } catch (Exception e) {
                                sizeScale = 3;
                            }
                        } else {
                            sizeScale = 3;
                        }
                        viewHolderAd.layoutAdRatio.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                        adImgUrl = adImgUrl + (adImgUrl != null && (adImgUrl.endsWith(".gif") || adImgUrl.endsWith(".GIF"))
                                ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0"
                                : "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp");
                    }
                    // Ads use bigPlaceholder when autoPlay is off, while loading and when there is
                    // no URL.
                    if (!autoPlay) {
                        viewHolderAd.imgNewsItemImage.setImageDrawable(bigPlaceholder);
                        viewHolderAd.imgNewsItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderAd.imgNewsItemImage.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context)
                                .load(adImgUrl)
                                .crossFade()
                                .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(bigPlaceholder)
                                .into(viewHolderAd.imgNewsItemImage);
                    } else {
                        Glide.with(context)
                                .load(adImgUrl)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(bigPlaceholder)
                                .into(viewHolderAd.imgNewsItemImage);
                    }
                } else {
                    // Without an image URL the placeholder stands in, cropped to the frame.
                    viewHolderAd.imgNewsItemImage.setImageDrawable(bigPlaceholder);
                    viewHolderAd.imgNewsItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderAd.imgNewsItemImage.setAdjustViewBounds(true);
                }

                if (dividerStyle == 0) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderAd.vSubHomeAd
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 0.5f);
                    linParams.rightMargin = DensityUtils.dp2px(context, 8);
                    linParams.leftMargin = DensityUtils.dp2px(context, 8);
                    viewHolderAd.vSubHomeAd.setLayoutParams(linParams);
                } else if (dividerStyle == 2) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderAd.vSubHomeAd
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 4);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderAd.vSubHomeAd.setLayoutParams(linParams);
                } else {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderAd.vSubHomeAd
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 1);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderAd.vSubHomeAd.setLayoutParams(linParams);
                }
                clickTitle = tvNewsItemTitle;
                break;
            }
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                AppLogger.debug("zzz", "NewsAdapter-TYPES_0123467_BIG-viewHolderBig:" + positionItem.toString());
                viewHolderBig.tvNewsItemTitle.setText(StringUtils.formatTitle(title));
                clickTitle = viewHolderBig.tvNewsItemTitle;

                // Live items follow showLiveReadCount and all others showReadCount.
                if (articleType != null && articleType.equals("6")) {
                    viewHolderBig.tvReadCount.setVisibility(showLiveReadCount ? View.VISIBLE : View.GONE);
                } else {
                    viewHolderBig.tvReadCount.setVisibility(showReadCount ? View.VISIBLE : View.GONE);
                }
                viewHolderBig.tvReadCount.setText(countClick);

                // Specials show the real publish time when it is present.
                if ("3".equals(articleType) && !StringUtils.isEmpty(formattedRealPublish)) {
                    viewHolderBig.tvNewsItemPublishTime.setText(formattedRealPublish);
                } else if (!StringUtils.isEmpty(formattedPublishTime)) {
                    viewHolderBig.tvNewsItemPublishTime.setText(formattedPublishTime);
                }
                viewHolderBig.tvNewsItemPublishTime.setVisibility(showPublishTime ? View.VISIBLE : View.GONE);

                if (!StringUtils.isEmpty(tag)) {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.tvNewsItemTag.setText(tag);
                } else {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.GONE);
                }

                viewHolderBig.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(isCopyright) && isCopyright.equals("1")) {
                    styleSubscribeButton(viewHolderBig.tvNewsItemCopyright);
                }
                viewHolderBig.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);

                // Specials get the special label. Live items get the status pattern, with the
                // reminder button kept hidden in these rows even before the start.
                if (articleType != null && articleType.equals("3")) {
                    // 专题
                    viewHolderBig.tvNewsItemType.setVisibility(View.VISIBLE);
                    viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                    if (theme.themeGray == 1) {
                        viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                        viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                    } else if (theme.themeGray == 0) {
                        viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.news_zt_text_color));
                        drawable.setColor(Color.parseColor(theme.themeColor));
                        viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                    } else {
                        viewHolderBig.tvNewsItemType.setTextColor(context.getResources()
                                .getColor(R.color.news_zt_text_color));
                    }
                } else if (articleType != null && articleType.equals("6")) {
                    // 直播
                    HashMap<String, String> livingStatusMap = buildTimeStatus(positionItem, "living");
                    // An empty status shows only the generic live label; known statuses also show
                    // the time line.
                    if (!StringUtils.isEmpty(livingStatusMap.get("livingStatus"))) {
                        viewHolderBig.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        viewHolderBig.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime")
                                + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(
                                R.color.news_zt_text_color));
                        if ("0".equals(livingStatusMap.get("livingStatus"))) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            if (theme.themeGray == 1) {
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                                viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                            }
                            // The reminder stays hidden here, but its text and AlarmClickListener
                            // are still set.
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                            if (!ReminderAlarmHelper.hasAlarm(context, Integer.valueOf(positionItem.get("fileID")))) {
                                viewHolderBig.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources()
                                        .getString(R.string.special_add_alert));
                            } else {
                                viewHolderBig.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources()
                                        .getString(R.string.special_alert_start));
                            }
                            viewHolderBig.tvNewsLivingReminder
                                    .setOnClickListener(new AlarmClickListener(
                                            viewHolderBig.tvNewsLivingReminder, positionItem));
                        } else if ("1".equals(livingStatusMap.get("livingStatus"))) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            if (theme.themeGray == 1) {
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                                viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                            }
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                            viewHolderBig.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime")
                                    + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        } else if ("2".equals(livingStatusMap.get("livingStatus"))) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            viewHolderBig.tvNewsItemLivingTime.setVisibility(View.GONE);
                            if (theme.themeGray == 1) {
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                                viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                            }
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                        } else {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (theme.themeGray == 1) {
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                                viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderBig.tvNewsItemType.setTextColor(context.getResources()
                                        .getColor(R.color.white));
                                viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            }
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        if (theme.themeGray == 1) {
                            viewHolderBig.tvNewsItemType.setBackgroundDrawable(drawable);
                            viewHolderBig.tvNewsItemType.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                        } else {
                            viewHolderBig.tvNewsItemType.setTextColor(context.getResources()
                                    .getColor(R.color.white));
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        }
                    }
                    viewHolderBig.tvNewsItemType.setVisibility(View.VISIBLE);
                    viewHolderBig.tvNewsItemPublishTime.setVisibility(View.GONE);
                } else {
                    viewHolderBig.tvNewsItemType.setVisibility(View.GONE);
                }

                // Here code 5 is the default and only bigPic 2 gives code 3. So bigPic 0 or a
                // missing value yields the 720x405 resize, unlike type 7 rows.
                if (!StringUtils.isEmpty(pic1)) {
                    int sizeScale = 5;
                    if (!StringUtils.isEmpty(MapHelper.getString(positionItem, "bigPic"))) {
                        bigPicFlag = Integer.parseInt(MapHelper.getString(positionItem, "bigPic"));
                    }
                    // bigPic 2 switches to the 720x240 resize and bigPlaceholder.
                    if (bigPicFlag == 2) {
                        sizeScale = 3;
                    }
                    AppLogger.debug("NewsAdapter", "NewsAdapter,TYPES_7_BIG-no-gif-isBigMode:" + bigPicFlag + ",sizeScale:" + sizeScale);
                    viewHolderBig.rflNewsItemBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                    String bigImgUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))
                            ? (sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0"
                            : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0")
                            : (sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp"
                            : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));
                    if (!autoPlay) {
                        viewHolderBig.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? bigPlaceholder : defaultImageBig);
                        viewHolderBig.imgNewsItemBigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderBig.imgNewsItemBigImage.setAdjustViewBounds(true);
                    } else if (theme.themeGray == 1) {
                        Glide.with(context)
                                .load(bigImgUrl)
                                .crossFade()
                                .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(sizeScale == 3 ? bigPlaceholder : defaultImageBig)
                                .error(sizeScale == 3 ? bigPlaceholder : defaultImageBig)
                                .into(viewHolderBig.imgNewsItemBigImage);
                    } else {
                        Glide.with(context)
                                .load(bigImgUrl)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(sizeScale == 3 ? bigPlaceholder : defaultImageBig)
                                .error(sizeScale == 3 ? bigPlaceholder : defaultImageBig)
                                .into(viewHolderBig.imgNewsItemBigImage);
                    }
                } else {
                    // Without a picture the same rule as in type 7 rows applies: 1 gives code 5, 0
                    // or 2 give code 3, and other values code 0.
                    if (!StringUtils.isEmpty(MapHelper.getString(positionItem, "bigPic"))) {
                        bigPicFlag = Integer.parseInt(MapHelper.getString(positionItem, "bigPic"));
                    }
                    int sizeScale;
                    if (bigPicFlag != 2 && bigPicFlag != 0) {
                        sizeScale = bigPicFlag == 1 ? 5 : 0;
                    } else {
                        sizeScale = 3;
                    }
                    viewHolderBig.rflNewsItemBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(sizeScale));
                    viewHolderBig.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? bigPlaceholder : defaultImageBig);
                    viewHolderBig.imgNewsItemBigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderBig.imgNewsItemBigImage.setAdjustViewBounds(true);
                }
                if (articleType != null && articleType.equals("2")) {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.GONE);
                }
                // Any non-empty audio URL shows the voice icon, as in type 7 rows.
                String audioUrl = positionItem.get("音频文件");
                if (audioUrl != null && audioUrl.length() > 0) {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.imgNewsItemTag.setBackgroundDrawable(voiceB);
                } else {
                    viewHolderBig.imgNewsItemTag.setBackgroundDrawable(videoB);
                }
                // Read titles are dark grey, and specials repeat the same check.
                if (ReadRecordUtils.isRead(context, MapHelper.getString(positionItem, "fileID"))) {
                    viewHolderBig.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBig.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                if (!StringUtils.isEmpty(articleType) && articleType.equals("3")) {
                    if (ReadRecordUtils.isRead(context, MapHelper.getString(positionItem, "fileID"))) {
                        viewHolderBig.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderBig.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                }
                // Tag text and reminder background take the grey or theme color.
                if (theme.themeGray == 1) {
                    viewHolderBig.tvNewsItemTag.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                    viewHolderBig.tvNewsLivingReminder.setBackgroundColor(context.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderBig.tvNewsItemTag.setTextColor(Color.parseColor(theme.themeColor));
                    viewHolderBig.tvNewsLivingReminder.setBackgroundColor(Color.parseColor(theme.themeColor));
                }

                // Same divider rule as the other row types.
                if (dividerStyle == 0) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderBig.newsItemBigTopView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 0.5f);
                    linParams.rightMargin = DensityUtils.dp2px(context, 8);
                    linParams.leftMargin = DensityUtils.dp2px(context, 8);
                    viewHolderBig.newsItemBigTopView.setLayoutParams(linParams);
                } else if (dividerStyle == 2) {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderBig.newsItemBigTopView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 4);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderBig.newsItemBigTopView.setLayoutParams(linParams);
                } else {
                    LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) viewHolderBig.newsItemBigTopView
                            .getLayoutParams();
                    linParams.height = DensityUtils.dp2px(context, 1);
                    linParams.rightMargin = DensityUtils.dp2px(context, 0);
                    linParams.leftMargin = DensityUtils.dp2px(context, 0);
                    viewHolderBig.newsItemBigTopView.setLayoutParams(linParams);
                }
                break;
            }
            case 16: {
                //二级栏目
                if (this.columns != null && this.columns.size() > 0) {
                    // Grid row: a new ViewPagerGridView is built from columns, gridColumns,
                    // emptyText and the divider style on every bind, and it replaces whatever the
                    // gallery held.
                    AppLogger.info("栏目测试", this.columns.toString());
                    ViewPagerGridView gv = new ViewPagerGridView(context,
                            this.columns, this.gridColumns, this.emptyText, dividerStyle);
                    if (viewHolderSubColumn.layoutGallery != null) {
                        viewHolderSubColumn.layoutGallery.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                        viewHolderSubColumn.layoutGallery.removeAllViews();
                    }
                    // After removeAllViews the child count is 0, so the new grid is always added.
                    if (gv != null && viewHolderSubColumn.layoutGallery.getChildCount() < 1) {
                        viewHolderSubColumn.layoutGallery.addView(gv);
                    }
                } else {
                    viewHolderSubColumn.layoutGallery.setVisibility(View.GONE);
                }
                // 二级栏目行不设置条目点击
                return view;
            }
            case 18: {
                //快讯
                if (noticeJson != null) {
                    // Flash-news row built from noticeJson. The marquee is stopped before it is
                    // rebound. noticeType 2 uses the marquee variant, and any other type uses the
                    // plain list variant.
                    quickHolder.quickMarquee.stopFlipping();
                    final NoticeColumn notice = NoticeColumn.objectFromData(noticeJson);
                    // NoticeColumn.objectFromData must return an object with a column here; its
                    // result is used without a null check.
                    if (notice.getColumn().getNoticeType() == 2) {
                        quickHolder.newsListQuickMarqueeItem.setVisibility(View.VISIBLE);
                        quickHolder.newsListQuickNormalItem.setVisibility(View.GONE);
                        quickHolder.vQuickTop.setVisibility(View.VISIBLE);
                        if (theme.themeGray == 1) {
                            Glide.with(context).load(notice.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .error(R.drawable.new_list_quick_item_image).fitCenter()
                                    .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                    .into(quickHolder.imgQuickMarquee);
                        } else {
                            Glide.with(context).load(notice.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .error(R.drawable.new_list_quick_item_image).fitCenter().into(quickHolder.imgQuickMarquee);
                        }
                        List<String> infos = new ArrayList<String>();
                        int num = context.getResources().getInteger(R.integer.news_list_quick_number);
                        num = notice.getColumn().getNoticeCount();
                        // The marquee shows as many titles as the smaller of noticeCount and the
                        // list size; for example, noticeCount 5 with 3 items shows 3.
                        int size = notice.getList().size();
                        if (size >= num) {
                            for (int i = 0; i < num; i++) {
                                infos.add(notice.getList().get(i).getTitle());
                            }
                        } else {
                            for (int i = 0; i < size; i++) {
                                infos.add(notice.getList().get(i).getTitle());
                            }
                        }
                        // The marquee is its own click listener and reports item taps through
                        // OnItemClickListener.
                        quickHolder.quickMarquee.setOnClickListener(quickHolder.quickMarquee);
                        quickHolder.quickMarquee.startWithList(infos);
                        quickHolder.quickMarquee
                                .setOnItemClickListener(new MarqueeView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(int position) {
                                        // The tapped item is serialized with Gson, flattened by
                                        // parseJsonToMap and opened like a list article, without a
                                        // title view to grey.
                                        String mJson = new Gson().toJson(notice.getList().get(position));
                                        HashMap<String, String> map = parseJsonToMap(mJson);
                                        if (map != null) {
                                            openArticle(null, map);
                                        }
                                    }
                                });
                        quickHolder.imgQuickMarquee.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // ClickGuard.isFastClick blocks repeated taps. The image opens the
                                // notice column's full list in NewsColumnListActivity with
                                // topStyle 1 and listStyle 1.
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("topStyle", 1);
                                    bundle.putInt("listStyle", 1);
                                    bundle.putSerializable("column",
                                            ColumnConverter.convert(notice));
                                    intent.putExtras(bundle);
                                    intent.setClass(context,
                                            NewsColumnListActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        });
                        // The more link shows only when the notice list has more than one item.
                        if (size > 1) {
                            quickHolder.txtMoreQuick.setVisibility(View.VISIBLE);
                            quickHolder.txtMoreQuick.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (!ClickGuard.isFastClick()) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("topStyle", 1);
                                        bundle.putInt("listStyle", 1);
                                        bundle.putSerializable("column",
                                                ColumnConverter.convert(notice));
                                        intent.putExtras(bundle);
                                        intent.setClass(context,
                                                NewsColumnListActivity.class);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            quickHolder.txtMoreQuick.setVisibility(View.GONE);
                        }
                    } else {
                        // Plain variant: the marquee part is hidden and the list part shown.
                        quickHolder.newsListQuickMarqueeItem.setVisibility(View.GONE);
                        quickHolder.newsListQuickNormalItem.setVisibility(View.VISIBLE);
                        // The column name is cut to 6 characters and each tag to 3.
                        String column_name = notice.getColumn().getColumnName();
                        if (column_name.length() > 6) {
                            column_name = column_name.substring(0, 6);
                        }
                        // The list must hold at least one item, since item 0 is read before the
                        // article count is checked.
                        String tag_one = notice.getList().get(0).getTag();
                        if (tag_one != null && tag_one.length() > 3) {
                            tag_one = tag_one.substring(0, 3);
                        }
                        quickHolder.vQuickTop.setVisibility(View.VISIBLE);
                        quickHolder.tvQuickTitle.setText(column_name);
                        if (theme.themeGray == 1) {
                            quickHolder.vQuickTitle.setBackgroundColor(context.getResources().getColor(R.color.one_key_grey));
                        } else {
                            quickHolder.vQuickTitle.setBackgroundColor(Color.parseColor(theme.themeColor));
                        }
                        // articleSize 3 or more shows three items and the more link, 2 shows two
                        // and 1 shows one. Each tag label hides when its tag is null or empty. The
                        // list must hold at least articleSize items, up to three, for the gets
                        // below.
                        if (notice.getColumn().getArticleSize() >= 3) {
                            quickHolder.layQuickMore.setVisibility(View.VISIBLE);
                            quickHolder.layQuickItem3.setVisibility(View.VISIBLE);
                            quickHolder.layQuickItem2.setVisibility(View.VISIBLE);
                            quickHolder.tvQuickItem1.setText(notice.getList().get(0)
                                    .getTitle());
                            quickHolder.tvQuickItem2.setText(notice.getList().get(1)
                                    .getTitle());
                            quickHolder.tvQuickItem3.setText(notice.getList().get(2)
                                    .getTitle());
                            quickHolder.tvQuickTag1.setVisibility(notice.getList().get(0)
                                    .getTag() == null
                                    || notice.getList().get(0).getTag()
                                    .equals("") ? View.GONE
                                    : View.VISIBLE);
                            quickHolder.tvQuickTag2.setVisibility(notice.getList().get(1)
                                    .getTag() == null
                                    || notice.getList().get(1).getTag()
                                    .equals("") ? View.GONE
                                    : View.VISIBLE);
                            quickHolder.tvQuickTag3.setVisibility(notice.getList().get(2)
                                    .getTag() == null
                                    || notice.getList().get(2).getTag()
                                    .equals("") ? View.GONE
                                    : View.VISIBLE);

                            String tag_two = notice.getList().get(1).getTag();
                            String tag_three = notice.getList().get(2).getTag();
                            if (tag_two != null && tag_two.length() > 3) {
                                tag_two = tag_two.substring(0, 3);
                            }
                            if (tag_three != null && tag_three.length() > 3) {
                                tag_three = tag_three.substring(0, 3);
                            }
                            quickHolder.tvQuickTag1.setText(tag_one);
                            quickHolder.tvQuickTag2.setText(tag_two);
                            quickHolder.tvQuickTag3.setText(tag_three);

                            // Items 2 and 3 open through parseJsonToMap and openArticle, as
                            // marquee items do.
                            quickHolder.layQuickItem2.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    String mJson = new Gson().toJson(notice.getList().get(1));
                                    HashMap<String, String> map = parseJsonToMap(mJson);
                                    if (map != null) {
                                        openArticle(null, map);
                                    }
                                }
                            });
                            quickHolder.layQuickItem3.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    String mJson = new Gson().toJson(notice.getList().get(2));
                                    HashMap<String, String> map = parseJsonToMap(mJson);
                                    if (map != null) {
                                        openArticle(null, map);
                                    }
                                }
                            });
                            quickHolder.layQuickMore.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (!ClickGuard.isFastClick()) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("topStyle", 1);
                                        bundle.putInt("listStyle", 1);
                                        bundle.putSerializable("column",
                                                ColumnConverter.convert(notice));
                                        intent.putExtras(bundle);
                                        intent.setClass(context,
                                                NewsColumnListActivity.class);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            // Tag backgrounds must be GradientDrawable, because they are cast in
                            // order to set the stroke color.
                            if (theme.themeGray == 1) {
                                quickHolder.tvQuickTag1.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                quickHolder.tvQuickTag2.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                quickHolder.tvQuickTag3.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) quickHolder.tvQuickTag2.getBackground()).setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) quickHolder.tvQuickTag3.getBackground()).setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                quickHolder.tvQuickTag1.setTextColor(Color.parseColor(theme.themeColor));
                                quickHolder.tvQuickTag2.setTextColor(Color.parseColor(theme.themeColor));
                                quickHolder.tvQuickTag3.setTextColor(Color.parseColor(theme.themeColor));
                                ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                                ((GradientDrawable) quickHolder.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                                ((GradientDrawable) quickHolder.tvQuickTag3.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                            }
                        } else {
                            // Fewer than three items: the more link and the third item are hidden.
                            quickHolder.layQuickMore.setVisibility(View.GONE);
                            quickHolder.layQuickItem3.setVisibility(View.GONE);
                            // Two items: the second item is shown with its own tag and click
                            // listener.
                            if (notice.getColumn().getArticleSize() == 2) {
                                String tag_two = notice.getList().get(1).getTag();
                                if (tag_two != null && tag_two.length() > 3) {
                                    tag_two = tag_two.substring(0, 3);
                                }
                                quickHolder.layQuickItem2.setVisibility(View.VISIBLE);
                                quickHolder.tvQuickItem1.setText(notice.getList().get(0)
                                        .getTitle());
                                quickHolder.tvQuickItem2.setText(notice.getList().get(1)
                                        .getTitle());
                                quickHolder.tvQuickTag1
                                        .setVisibility(notice.getList().get(0).getTag() == null
                                                || notice.getList().get(0).getTag()
                                                .equals("") ? View.GONE
                                                : View.VISIBLE);
                                quickHolder.tvQuickTag2
                                        .setVisibility(notice.getList().get(1).getTag() == null
                                                || notice.getList().get(1).getTag()
                                                .equals("") ? View.GONE
                                                : View.VISIBLE);
                                quickHolder.tvQuickTag1.setText(tag_one);
                                quickHolder.tvQuickTag2.setText(tag_two);
                                quickHolder.layQuickItem2.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        String mJson = new Gson().toJson(notice.getList().get(1));
                                        HashMap<String, String> map = parseJsonToMap(mJson);
                                        if (map != null) {
                                            openArticle(null, map);
                                        }
                                    }
                                });
                                if (theme.themeGray == 1) {
                                    quickHolder.tvQuickTag1.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    quickHolder.tvQuickTag2.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                                    ((GradientDrawable) quickHolder.tvQuickTag2.getBackground()).setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                                } else {
                                    quickHolder.tvQuickTag1.setTextColor(Color.parseColor(theme.themeColor));
                                    quickHolder.tvQuickTag2.setTextColor(Color.parseColor(theme.themeColor));
                                    ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                                    ((GradientDrawable) quickHolder.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                                }
                            } else if (notice.getColumn().getArticleSize() == 1) {
                                // One item: the second item is hidden.
                                quickHolder.layQuickItem2.setVisibility(View.GONE);
                                quickHolder.tvQuickItem1.setText(notice.getList().get(0)
                                        .getTitle());
                                quickHolder.tvQuickTag1
                                        .setVisibility(notice.getList().get(0).getTag() == null
                                                || notice.getList().get(0).getTag()
                                                .equals("") ? View.GONE
                                                : View.VISIBLE);
                                quickHolder.tvQuickTag1.setText(tag_one);
                                if (theme.themeGray == 1) {
                                    quickHolder.tvQuickTag1.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                                    ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, context.getResources().getColor(R.color.one_key_grey));
                                } else {
                                    quickHolder.tvQuickTag1.setTextColor(Color.parseColor(theme.themeColor));
                                    ((GradientDrawable) quickHolder.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(theme.themeColor));
                                }
                            }
                        }
                        // The first item is clickable in every plain variant.
                        quickHolder.layQuickItem1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String mJson = new Gson().toJson(notice.getList().get(0));
                                HashMap<String, String> map = parseJsonToMap(mJson);
                                if (map != null) {
                                    openArticle(null, map);
                                }
                            }
                        });
                    }
                }
                break;
            }
            case 19: {
                //专题 列表样式
                if (specialJson != null) {
                    // Special-topic header row built from specialJson.
                    final NewsSpecialDataResponse.ColumnEntity specialColumn = NewsSpecialDataResponse.ColumnEntity.objectFromData(specialJson);
                    // The read-count and publish-time flags are recomputed from the special
                    // column's settings, with the same precedence as updateVisibilityFlags. They
                    // are adapter fields, so the values set here also govern rows bound after this
                    // one.
                    String strShowReadCount = context.getString(R.string.isShowReadCount);
                    String strShowLiveReadCount = context.getString(R.string.isShowLiveReadCount);
                    if (theme != null && theme.isHideAllReadCount) {
                        showReadCount = false;
                        showLiveReadCount = false;
                    } else if (theme != null && !theme.isHideAllReadCount) {
                        if (specialColumn != null && specialColumn.showColRead != null && specialColumn.showColRead.equals("1")) {
                            showReadCount = false;
                            showLiveReadCount = false;
                        } else {
                            if (!StringUtils.isEmpty(strShowReadCount) && strShowReadCount.equals("0")) {
                                showReadCount = false;
                            } else {
                                showReadCount = true;
                            }
                            if (!StringUtils.isEmpty(strShowLiveReadCount) && strShowLiveReadCount.equals("0")) {
                                showLiveReadCount = false;
                            } else {
                                showLiveReadCount = true;
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(strShowReadCount) && strShowReadCount.equals("0")) {
                            showReadCount = false;
                        } else {
                            showReadCount = !hideReadCount;
                        }
                        if (!StringUtils.isEmpty(strShowLiveReadCount) && strShowLiveReadCount.equals("0")) {
                            showLiveReadCount = false;
                        } else {
                            showLiveReadCount = !hideReadCount;
                        }
                    }
                    // Publish time uses the special column's showColPubTime in place of the list
                    // column's.
                    String strShowPublishTime = context.getString(R.string.isShowPublishTime);
                    if (theme != null && theme.isHideAllPublishDate) {
                        showPublishTime = false;
                    } else if (theme != null && !theme.isHideAllPublishDate) {
                        if (specialColumn != null && specialColumn.showColPubTime != null && specialColumn.showColPubTime.equals("1")) {
                            showPublishTime = false;
                        } else if (!StringUtils.isEmpty(strShowPublishTime) && strShowPublishTime.equals("0")) {
                            showPublishTime = false;
                        } else {
                            showPublishTime = true;
                        }
                    } else if (!StringUtils.isEmpty(strShowPublishTime) && strShowPublishTime.equals("0")) {
                        showPublishTime = false;
                    } else {
                        showPublishTime = true;
                    }
                    // Nothing is shown when the special column fails to parse.
                    if (specialColumn != null) {
                        // The second test below decides the final text. With specialSub, the
                        // number shows it and the title reads "/", loadedCount and the column
                        // name: specialSub "2", loadedCount 5 and name N give "2" and "/5   N".
                        // Without specialSub, the number hides and the title is the name alone.
                        if (specialSub != null && loadedCount > 1) {
                            viewHolderSpecial.tvSpecialNum.setVisibility(View.VISIBLE);
                            viewHolderSpecial.tvSpecialNum.setText(specialSub);
                            viewHolderSpecial.tvSpecialTitle.setText("/" + loadedCount + "    " + specialColumn.getColumnName());
                        } else {
                            viewHolderSpecial.tvSpecialNum.setVisibility(View.GONE);
                            viewHolderSpecial.tvSpecialTitle.setText(specialColumn.getColumnName());
                        }
                        // The sequence number takes the grey or theme color.
                        if (specialSub != null) {
                            viewHolderSpecial.tvSpecialNum.setVisibility(View.VISIBLE);
                            viewHolderSpecial.tvSpecialNum.setText(specialSub);
                            viewHolderSpecial.tvSpecialTitle.setText("/" + loadedCount + "   " + specialColumn.getColumnName());
                            if (theme.themeGray == 1) {
                                viewHolderSpecial.tvSpecialNum.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderSpecial.tvSpecialNum.setTextColor(Color.parseColor(theme.themeColor));
                            }
                        } else {
                            viewHolderSpecial.tvSpecialNum.setVisibility(View.GONE);
                            viewHolderSpecial.tvSpecialTitle.setText(specialColumn.getColumnName());
                        }
                        // INVISIBLE keeps the more link's space when there is nothing more to
                        // show.
                        viewHolderSpecial.tvSpecialMore.setVisibility(specialColumn.hasMore ? View.VISIBLE : View.INVISIBLE);
                        viewHolderSpecial.tvSpecialMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ClickGuard.isFastClick()) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("topStyle", 1);
                                    bundle.putInt("listStyle", 1);
                                    bundle.putSerializable("column", ColumnConverter.convert(specialColumn));
                                    intent.putExtras(bundle);
                                    intent.setClass(context,
                                            NewsColumnListActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }
                }
                break;
            }
            case 20: {
                // Recommended-subscription row: a new SubHorizotalList built from the visible
                // subscriptions replaces the gallery's content, and without any the gallery hides.
                if (recSubs0 != null && recSubs0.size() > 0) {
                    SubHorizotalList gv = new SubHorizotalList(activity, context,
                            recName, parentId, recSubs0, 1, recTag, 1);
                    if (viewHolderRecSub.layoutGallery != null) {
                        viewHolderRecSub.layoutGallery.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                        viewHolderRecSub.layoutGallery.removeAllViews();
                    }
                    if (gv != null && viewHolderRecSub.layoutGallery.getChildCount() < 1) {
                        viewHolderRecSub.layoutGallery.addView(gv);
                    }
                } else {
                    viewHolderRecSub.layoutGallery.setVisibility(View.GONE);
                }
                break;
            }
            case 21: {
                // Single-subscription row: it shows the first visible subscription's image and the
                // recommendation name, and tapping more opens its detail screen.
                final ViewHolderSingleSub singleSubHolder = viewHolderSingleSub;
                // The image loads only when a visible subscription exists; otherwise the image
                // view keeps what it had.
                if (recSubs0 != null && recSubs0.size() > 0) {
                    if (theme.themeGray == 1) {
                        Glide.with(context).load(recSubs0.get(0).getImgUrl()).crossFade()
                                .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .error(R.drawable.new_list_nomal_item_image_big).into(singleSubHolder.itemSingleSubTitleCiv);
                    } else {
                        Glide.with(context).load(recSubs0.get(0).getImgUrl()).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .error(R.drawable.new_list_nomal_item_image_big).into(singleSubHolder.itemSingleSubTitleCiv);
                    }
                }
                // An empty recName shows as an empty title.
                singleSubHolder.singleSubTv.setText(StringUtils.isEmpty(recName) ? "" : recName);
                // With no visible subscription the listener is cleared, so a recycled row does not
                // open an earlier row's subscription.
                singleSubHolder.singleSubMore.setOnClickListener(recSubs0.isEmpty() ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickGuard.isFastClick()) {
                            Intent intent = new Intent();
                            intent.putExtra("cid", recSubs0.get(0).getColumnID() + "");
                            intent.putExtra("news_title", recSubs0.get(0).getColumnName() + "");
                            intent.putExtra("columnFullName", recSubs0.get(0).getColumnName() + "");
                            // logourl gets a 480x480 resize, without webp conversion for .gif.
                            intent.putExtra("logourl", recSubs0.get(0).getImgUrl().toString()
                                    + (recSubs0.get(0).getImgUrl() != null && (recSubs0.get(0).getImgUrl().toString().endsWith(".gif") || recSubs0.get(0).getImgUrl().toString().endsWith(".GIF"))
                                    ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                                    : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                            // Subscribe_style 0 selects SubDetailActivityK and any other value
                            // NewSubDetailActivityK.
                            int styleInt = context.getResources().getInteger(R.integer.Subscribe_style);
                            if (styleInt == 0) {
                                AppLogger.warn("zzz", "SubDetailActivityK得到订阅的样式值：" + styleInt);
                                intent.setClass(context,
                                        SubDetailActivityK.class);
                            } else {
                                AppLogger.warn("zzz", "NewSubDetailActivityK得到订阅的样式值：" + styleInt);
                                intent.setClass(context,
                                        NewSubDetailActivityK.class);
                            }
                            // The image is the shared element, named by the column id, for the
                            // transition into the detail screen.
                            ActivityOptionsCompat options = ActivityOptionsCompat
                                    .makeSceneTransitionAnimation(activity, Pair.create(
                                            (View) singleSubHolder.itemSingleSubTitleCiv,
                                            recSubs0.get(0).getColumnID() + ""));
                            // The options bundle is passed only on API 16 and above; older
                            // versions start the screen without it.
                            if (Build.VERSION.SDK_INT >= 16) {
                                context.startActivity(intent, options.toBundle());
                            } else {
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                break;
            }
            case 22:
            case 25: {
                // Single-topic list (types 22 and 25) built from the non-top recommended articles.
                // It also receives the item itself, the time keys and the current read-count and
                // publish-time flags.
                if (recArticle0 != null && recArticle0.size() > 0) {
                    SingleSpecialHorizotalList gv = new SingleSpecialHorizotalList(context,
                            recName, recType, parentId, recArticle0, 1,
                            recSubs0, hideReadCount, recTag, liveStartLabel, liveEndLabel, positionItem, activeKey, showReadCount, showPublishTime, 1);
                    if (viewHolderSingleSpecial.layoutGallery != null) {
                        viewHolderSingleSpecial.layoutGallery.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                        viewHolderSingleSpecial.layoutGallery.removeAllViews();
                    }
                    if (gv != null && viewHolderSingleSpecial.layoutGallery.getChildCount() < 1) {
                        viewHolderSingleSpecial.layoutGallery.addView(gv);
                    }
                } else {
                    viewHolderSingleSpecial.layoutGallery.setVisibility(View.GONE);
                }
                break;
            }
            case 23: {
                // Multi-topic list built from the visible subscriptions, replacing the gallery's
                // content.
                if (recSubs0 != null && recSubs0.size() > 0) {
                    MoreSpecialHorizotalList gv = new MoreSpecialHorizotalList(context,
                            recName, parentId, recSubs0, 1,
                            recTag, 1);
                    if (viewHolderMoreSpecial.layoutGallery != null) {
                        viewHolderMoreSpecial.layoutGallery.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                        viewHolderMoreSpecial.layoutGallery.removeAllViews();
                    }
                    if (gv != null && viewHolderMoreSpecial.layoutGallery.getChildCount() < 1) {
                        viewHolderMoreSpecial.layoutGallery.addView(gv);
                    }
                } else {
                    viewHolderMoreSpecial.layoutGallery.setVisibility(View.GONE);
                }
                break;
            }
            case 24: {
                // Single recommended subscription with its first non-top article.
                final ViewHolderOneSubRec oneSubRec = viewHolderOneSubRec;
                // The article block starts hidden and is shown only when such an article exists.
                oneSubRec.newsListItemOneSubscribeRecommendLayout.setVisibility(View.GONE);
                // Without a visible subscription nothing else is bound and the old listeners stay
                // on the recycled views.
                if (recSubs0.size() > 0) {
                    final RecSubColumn.RecSubsBean subsBean = recSubs0.get(0);
                    oneSubRec.subColItemNameIv.setText(subsBean.getColumnName());
                    oneSubRec.subColItemDesIv.setText(subsBean.getDescription());
                    // The avatar loads at 160x160, without webp conversion for .gif, into a
                    // SimpleTarget that sets the drawable on the circle view.
                    final String subsImgUrl = subsBean.getImgUrl();

                    //图片加载
                    if (!StringUtils.isEmpty(subsImgUrl)) {
                        if (theme.themeGray == 1) {
                            Glide.with(context)
                                    .load(subsImgUrl + (subsImgUrl != null && (subsImgUrl.endsWith(".gif") || subsImgUrl.endsWith(".GIF"))
                                            ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0"
                                            : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp"))
                                    .crossFade()
                                    .bitmapTransform(new Transformation[]{new GrayscaleTransformation(context)})
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(defaultImageDiscuss)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource,
                                                      GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            oneSubRec.subColItemIv.setImageDrawable(resource);
                                        }
                                    });
                        } else {
                            Glide.with(context)
                                    .load(subsImgUrl + (subsImgUrl != null && (subsImgUrl.endsWith(".gif") || subsImgUrl.endsWith(".GIF"))
                                            ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0"
                                            : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp"))
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(defaultImageDiscuss)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource,
                                                      GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            oneSubRec.subColItemIv.setImageDrawable(resource);
                                        }
                                    });
                        }
                    }
                    // The button background is the layout's own GradientDrawable and is changed in
                    // place. Subscribed shows a grey outline and grey text, unsubscribed the theme
                    // color.
                    GradientDrawable gd = (GradientDrawable) oneSubRec.subColItemDyIv.getBackground();
                    if (subsBean.isIsSubscribed()) {
                        //已订阅
                        oneSubRec.subColItemDyIv.setText(context.getResources().getString(R.string.sub_ydy));
                        oneSubRec.subColItemDyIv.setTextColor(context.getResources().getColor(R.color.text_color_999));
                        gd.setStroke(DensityUtils.dp2px(context, 1), context.getResources().getColor(R.color.text_color_aaa));
                        oneSubRec.subColItemDyIv.setBackgroundDrawable(gd);
                    } else {
                        //未订阅
                        oneSubRec.subColItemDyIv.setText(context.getResources().getString(R.string.sub_jdy));
                        oneSubRec.subColItemDyIv.setTextColor(themeColor);
                        gd.setStroke(DensityUtils.dp2px(context, 1), themeColor);
                        oneSubRec.subColItemDyIv.setBackgroundDrawable(gd);
                    }
                    // The ripple around the button uses the theme color.
                    oneSubRec.subColItemDyRv.setColors(themeColor, 0);

                    //订阅点击事件
                    oneSubRec.subColItemDyIv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // Not logged in, the tap opens the login screen. Logged in, an account
                            // that must bind a phone (uType above 0, no mobile, isMustBingPhone
                            // "1") is sent to the bind screen first.
                            if (ReaderApplication.getInstace().isLogins) {
                                Account account = ReaderApplication.getInstace().getAccountInfo();
                                //如果需要绑定手机号，未绑定提示去绑定
                                if (account != null && account.getuType() > 0 && StringUtils.isEmpty(account.getMobile())
                                        && context.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                                    // The bind screen opens with isBingPhone true and
                                    // isChangePhone false.
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBingPhone", true);
                                    bundle.putBoolean("isChangePhone", false);
                                    intent.putExtras(bundle);
                                    intent.setClass(context, NewRegisterActivity2.class);
                                    context.startActivity(intent);
                                    ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.please_bing_phone_msg));
                                } else {
                                    // uid and cid are sent as form fields and are also part of the
                                    // signed string.
                                    String uid = String.valueOf(account.getUid());
                                    //栏目ID
                                    String cid = String.valueOf(subsBean.getColumnID());
                                    //订阅状态
                                    String type;
                                    // The request toggles the current state: type "0" unsubscribes
                                    // a subscribed column, "1" subscribes.
                                    if (subsBean.isIsSubscribed()) {
                                        type = "0";//取消订阅
                                    } else {
                                        type = "1";//订阅
                                    }
                                    //获取个推的用户ID
                                    PushManager pushManager = PushManager.getInstance();
                                    ReaderApplication.getInstace();
                                    // deviceID is the push client id for the application context.
                                    String deviceID = pushManager.getClientid(ReaderApplication.applicationContext);
                                    HashMap<String, String> extraParams = new HashMap<String, String>();
                                    try {
                                        // The signature covers sid + uid + cid + deviceID + type
                                        // joined in that order, and the same values are sent next
                                        // to it. A GeneralSecurityException from signing skips the
                                        // request.
                                        String sign = SignUtil.sign("SIGN_KEY_PLACEHOLDER",
                                                context.getResources().getString(R.string.post_sid) + uid + cid + deviceID + type);
                                        extraParams.put("sid", context.getResources().getString(R.string.post_sid));
                                        extraParams.put("cid", cid);
                                        extraParams.put("uid", uid);
                                        extraParams.put("type", type);
                                        extraParams.put("deviceID", deviceID);
                                        extraParams.put("sign", sign);
                                        // The endpoint is apiUrl with every "api/" removed,
                                        // followed by subscribe/subColFollow?.
                                        DownloadManager.getInstance().post(AppConfig.apiUrl.replace("api/", "") + "subscribe/subColFollow?", extraParams, new DownloadCallback() {
                                            @Override
                                            public void onFailure(Object data) {
                                                handleFailure((String) data);
                                            }

                                            @Override
                                            public void onSuccess(Object data) {
                                                handleSuccess((String) data);
                                            }

                                            public void handleSuccess(String data) {
                                                // Each entry in cids is handled by its index i.
                                                // Success flips the button, updates recSubs0.get(i),
                                                // and posts a SubscribeEvent and a RefreshListEvent
                                                // with the cid and type. Failure shows only the
                                                // server message.
                                                if (!StringUtils.isEmpty(data)) {
                                                    FolSubscribeBean subscribebean = FolSubscribeBean.objectFromData(data);
                                                    //订阅或取消订阅是否成功，成功更新UI显示
                                                    if (subscribebean != null && subscribebean.getCids() != null) {
                                                        for (int i = 0; i < subscribebean.getCids().size(); i++) {
                                                            if (subscribebean.getCids().get(i).isSuccess()) {
                                                                // The reply's type, not the request's, decides which
                                                                // state the button shows.
                                                                if (subscribebean.getType().equals("0")) {
                                                                    //取消订阅
                                                                    oneSubRec.subColItemDyIv.setText(context.getResources().getString(R.string.sub_jdy));
                                                                    oneSubRec.subColItemDyIv.setTextColor(themeColor);
                                                                    GradientDrawable gd = (GradientDrawable) oneSubRec.subColItemDyIv.getBackground();
                                                                    gd.setStroke(DensityUtils.dp2px(context, 1), themeColor);
                                                                    oneSubRec.subColItemDyIv.setBackgroundDrawable(gd);
                                                                    recSubs0.get(i).setIsSubscribed(false);
                                                                } else {
                                                                    //订阅
                                                                    oneSubRec.subColItemDyIv.setText(context.getResources().getString(R.string.sub_ydy));
                                                                    oneSubRec.subColItemDyIv.setTextColor(context.getResources().getColor(R.color.text_color_999));
                                                                    GradientDrawable gd = (GradientDrawable) oneSubRec.subColItemDyIv.getBackground();
                                                                    gd.setStroke(DensityUtils.dp2px(context, 1), context.getResources().getColor(R.color.text_color_aaa));
                                                                    oneSubRec.subColItemDyIv.setBackgroundDrawable(gd);
                                                                    recSubs0.get(i).setIsSubscribed(true);
                                                                }
                                                                // The server message is shown for successes as well
                                                                // as failures.
                                                                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), "" + subscribebean.getCids().get(i).getMsg());
                                                                EventBus.getDefault().post(new AppEvents.SubscribeEvent(true));
                                                                //通知列表刷新UI
                                                                EventBus.getDefault().post(new AppEvents.RefreshListEvent(true,
                                                                        subscribebean.getCids().get(i).getCid(),
                                                                        subscribebean.getType()));
                                                            } else {
                                                                //订阅请求失败，显示服务器的消息，订阅状态不变
                                                                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), "" + subscribebean.getCids().get(i).getMsg());
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Network failures are ignored, and the button keeps
                                            // its state.
                                            public void handleFailure(String string) {
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                                    } catch (GeneralSecurityException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            } else {
                                // The login screen opens with a hint asking the user to log in.
                                intent.setClass(context, NewLoginActivity.class);
                                context.startActivity(intent);
                                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.please_login));
                            }
                        }
                    });
                    //点击订阅名称进入到订阅详情
                    oneSubRec.subColItemClick.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Tapping the subscription header opens its detail screen, chosen by
                            // Subscribe_style, with the avatar as shared element.
                            if (!ClickGuard.isFastClick()) {
                                Intent intent = new Intent();
                                intent.putExtra("cid", subsBean.getColumnID() + "");
                                intent.putExtra("news_title", subsBean.getColumnName() + "");
                                intent.putExtra("columnFullName", subsBean.getColumnName() + "");
                                // logourl gets a 480x480 resize, as in type 21 rows.
                                intent.putExtra("logourl", subsImgUrl.toString()
                                        + (subsImgUrl != null && (subsImgUrl.toString().endsWith(".gif") || subsImgUrl.toString().endsWith(".GIF"))
                                        ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                                        : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                if (context.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                                    intent.setClass(context, SubDetailActivityK.class);
                                } else {
                                    intent.setClass(context, NewSubDetailActivityK.class);
                                }
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                                        Pair.create((View) oneSubRec.subColItemIv, subsBean.getColumnID() + ""));
                                if (Build.VERSION.SDK_INT >= 16) {
                                    context.startActivity(intent, options.toBundle());
                                } else {
                                    context.startActivity(intent);
                                }
                            }
                        }
                    });
                    //给文章标题先设置 layout显示 后通过监听器修改状态
                    if (recArticle0.size() > 0) {
                        // Article block for recArticle0.get(0).
                        oneSubRec.newsListItemOneSubscribeRecommendLayout.setVisibility(View.VISIBLE);
                        RecSubColumn.RecArticlesBean recArl = recArticle0.get(0);
                        String recPublishTime = recArl.getPublishTime();
                        if (recPublishTime != null && !recPublishTime.equals("")) {
                            oneSubRec.tvNewsItemPublishTime.setText(DateUtils.formatPublishTime(recPublishTime));
                        }
                        // contentTitle is the formatted title. The four-line truncation below cuts
                        // this same string, so offsets from the layout line up with it.
                        final String contentTitle = StringUtils.formatTitle(recArl.getTitle());
                        oneSubRec.tvNewsItemTitle.setText(contentTitle);
                        // Read articles show a dark grey title.
                        if (ReadRecordUtils.isRead(context, recArl.getFileID())) {
                            oneSubRec.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                        } else {
                            oneSubRec.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                        // The recArticles value is a JSON array. Its entry shown here, at
                        // recArticleIndex, gives the map that the
                        // recommended-article click opens.
                        String recStr = positionItem.get("recArticles");
                        HashMap<String, String> recMap = (HashMap<String, String>) JSON.parseArray(recStr, HashMap.class).get(recArticleIndex);
                        oneSubRec.newsListItemOneSubscribeRecommendArticle.setOnClickListener(new ItemClickListener(
                                oneSubRec.tvNewsItemTitle, recMap, rowIndex));
                        // The line count is known only after layout. The listener runs once,
                        // guarded by isGetLine, and removes itself. When the view already has a
                        // layout, the check below runs at once instead.
                        ViewTreeObserver vto = oneSubRec.tvNewsItemTitle.getViewTreeObserver();
                        final boolean[] isGetLine = {false};
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The flag stops a second pass once either path has run.
                                if (!isGetLine[0]) {
                                    oneSubRec.tvNewsItemTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    if (oneSubRec.tvNewsItemTitle.getLineCount() > 4) {
                                        int lastStart = oneSubRec.tvNewsItemTitle.getLayout().getLineEnd(3);
                                        String mText = contentTitle.subSequence(0, lastStart - 4) + "...";
                                        oneSubRec.tvNewsItemTitle.setText(mText);
                                        oneSubRec.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                                    } else {
                                        oneSubRec.tvNewsItemAbstractShow.setVisibility(View.GONE);
                                    }
                                    isGetLine[0] = true;
                                }
                            }
                        });
                        // A recycled view may already have a layout, so the truncation runs
                        // immediately.
                        if (oneSubRec.tvNewsItemTitle.getLayout() != null && !isGetLine[0]) {
                            if (oneSubRec.tvNewsItemTitle.getLineCount() > 4) {
                                String mText = contentTitle.subSequence(0, oneSubRec.tvNewsItemTitle.getLayout().getLineEnd(3) - 4) + "...";
                                oneSubRec.tvNewsItemTitle.setText(mText);
                                oneSubRec.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                            } else {
                                oneSubRec.tvNewsItemAbstractShow.setVisibility(View.GONE);
                            }
                            isGetLine[0] = true;
                        }
                        // The abstract-show label uses the theme or grey color.
                        oneSubRec.tvNewsItemAbstractShow.setTextColor(themeColor);

                        //三图或头图设置
                        oneSubRec.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                        oneSubRec.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                        oneSubRec.includeNewsListItemIncludeBigImage.setVisibility(View.GONE);
                        // bigPic 0 shows a single left image, unless all three pictures exist or
                        // the article's type is 1; in those cases three thumbnails load through
                        // loadImage. Any other bigPic shows a big image, with ratio code 3 for 2
                        // and code 5 otherwise.
                        if (recArl.getBigPic() == 0) {
                            // The single image appears only when pic1 exists; otherwise all three
                            // layouts stay hidden.
                            if ((StringUtils.isEmpty(recArl.getPic1()) || StringUtils.isEmpty(recArl.getPic2()) || StringUtils.isEmpty(recArl.getPic3())) && recArl.getArticleType() != 1) {
                                if (!StringUtils.isEmpty(recArl.getPic1())) {
                                    loadImage(recArl.getPic1(), oneSubRec.flNewsListNomalLeftRoundImage);
                                    oneSubRec.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // loadImage applies the autoPlay rule and grey-mode filter to each
                                // thumbnail.
                                loadImage(recArl.getPic1(), oneSubRec.saImgNewsRoundImage1);
                                loadImage(recArl.getPic2(), oneSubRec.saImgNewsRoundImage2);
                                loadImage(recArl.getPic3(), oneSubRec.saImgNewsRoundImage3);
                                oneSubRec.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                            }
                        } else {
                            int bigPics = 5;
                            if (recArl.getBigPic() == 2) {
                                bigPics = 3;
                            }
                            oneSubRec.includeNewsListItemIncludeBigImage.setRatioCusCode(RatioHelper.getInstance().getRatio(bigPics));
                            // The big image follows the ratio code: 720x240 with bigPlaceholder
                            // for code 3, 720x405 with defaultImageBig otherwise.
                            if (!StringUtils.isEmpty(recArl.getPic1())) {
                                String recPic1 = recArl.getPic1();
                                String imgUrl4 = recPic1 + (recPic1 != null && (recPic1.endsWith(".gif") || recPic1.endsWith(".GIF"))
                                        ? (bigPics == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0"
                                        : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0")
                                        : (bigPics == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp"
                                        : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));
                                if (!autoPlay) {
                                    oneSubRec.imgNewsListItemBigRivImage.setImageDrawable(bigPics == 3 ? bigPlaceholder : defaultImageBig);
                                    oneSubRec.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    oneSubRec.imgNewsListItemBigRivImage.setAdjustViewBounds(true);
                                } else if (theme.themeGray == 1) {
                                    // The big image is centre-cropped and rounded with
                                    // RoundedCornersTransform(context, 5).
                                    Glide.with(context)
                                            .load(imgUrl4)
                                            .crossFade()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .placeholder(bigPics == 3 ? bigPlaceholder : defaultImageBig)
                                            .error(bigPics == 3 ? bigPlaceholder : defaultImageBig)
                                            .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornersTransform(context, 5)})
                                            .into(oneSubRec.imgNewsListItemBigRivImage);
                                    // In grey mode a zero-saturation filter on the ImageView greys
                                    // the big image.
                                    ColorMatrix m = new ColorMatrix();
                                    m.setSaturation(0);
                                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(m);
                                    oneSubRec.imgNewsListItemBigRivImage.setColorFilter(f);
                                } else {
                                    Glide.with(context)
                                            .load(imgUrl4)
                                            .crossFade()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .placeholder(bigPics == 3 ? bigPlaceholder : defaultImageBig)
                                            .error(bigPics == 3 ? bigPlaceholder : defaultImageBig)
                                            .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornersTransform(context, 5)})
                                            .into(oneSubRec.imgNewsListItemBigRivImage);
                                }
                            } else {
                                // Without pic1 the placeholder for the ratio code is shown
                                // cropped.
                                oneSubRec.imgNewsListItemBigRivImage.setImageDrawable(bigPics == 3 ? bigPlaceholder : defaultImageBig);
                                oneSubRec.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                oneSubRec.imgNewsListItemBigRivImage.setAdjustViewBounds(true);
                            }
                            // The big-image layout is shown whenever bigPic is not 0, with or
                            // without a picture.
                            oneSubRec.includeNewsListItemIncludeBigImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }

        // Every row except the grid row gets a click listener for the article at rowIndex, which
        // also passes the title view to grey and rowIndex as the clicked position. A row whose
        // index lies past the end gets no listener.
        if (view != null && articles.size() > rowIndex) {
            view.setOnClickListener(new ItemClickListener(clickTitle, articles.get(rowIndex), rowIndex));
        }
        return view;
    }
}
