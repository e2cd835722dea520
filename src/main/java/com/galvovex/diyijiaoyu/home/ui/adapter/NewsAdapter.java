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

public class NewsAdapter extends BaseAdapter {

    private final int TYPE_NORMAL_ITEM_CODE = 0;
    private final int TYPE_LEFT_ITEM_CODE = 2;
    private final int TYPE_RIGHT_ITEM_CODE = 3;
    private final int TYPE_BIG_ITEM_CODE = 1;
    private final int TYPE_AD_ITEM_CODE = 4;
    private final int TYPE_VOTE_ITEM_CODE = 5;
    private final int TYPE_INVITE_ITEM_CODE = 6;
    private final int TYPE_COVER_ITEM_CODE = 7;
    private final int TYPE_SURVEY_ITEM_CODE = 8;
    private final int  TOPIC_DISCUSS_ITEM_CODE = 9;
    private final int TOPIC_VIEWPOINT_ITEM_CODE = 10;
    private final int TOPIC_LETTER_ITEM_CODE = 11;
    private final int TOPIC_ACTIVITY_ITEM_CODE = 12;
    private final int TOPIC_BIG_ITEM_CODE = 13;
    private final int TYPE_THREE_IMAGE_ITEM_CODE = 14;
    private final int TYPE_ONE_BIG_ITEM_CODE = 15;
    private final int TYPE_PIC_LIST_ITEM_CODE = 16;
    private final int TYPE_PIC_GROUP_ITEM_CODE = 18;
    private final int TYPE_HEAD_ITEM_CODE = 19;
    private final int TYPE_PIC_GROUP_RIGHT_ITEM_CODE = 20;
    private final int TYPE_SECTION_ITEM_CODE = 21;
    private final int TYPE_SPECIAL_HEADER_ITEM_CODE = 22;
    private final int TYPE_SPECIAL_SUBJECT_ITEM_CODE = 23;
    private final int TYPE_SPECIAL_SUBJECT_RECOMMEND_ITEM_CODE = 24;
    private final int TOPIC_SPECIAL_LIVING = 25;
    private final int STREAM_BIG_ITEM_CODE = 26;

    /**
     * 16 + 12 = 28 dp of horizontal space is taken off the screen width before it is split into
     * three images.
     */
    private int paddingDp = 16 + 12;

    private int displayWidth ;
    private float threeImageRatio;
    private int imageWidth;
    private int imageHeight;
    private String imageSuffix2;
    private String threeImageSuffix;
    private Drawable defaultDrawable;

    private boolean hasHeader = false;

    private boolean hideReadCount = false;

    private boolean imageOnLeft = true;

    private Activity activity;
    private Context context;
    private Column column;

    public int pageIndex ;
    private ArrayList<HashMap<String, String>> articles = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> headerMaps = new ArrayList<HashMap<String, String>>();

    private ArrayList<HashMap<String, String>> adItems = new ArrayList<HashMap<String, String>>();

    private String imageSuffixWebp ;

    private String imageSuffix;

    private int placeholderResId;//替换的占位符id

    private Drawable defaultImageLeft;//左图默认占位

    private Drawable bigPlaceholder;//3:1占位

    private Drawable defaultImageBig;//大图

    private Drawable defaultImageDiscuss;//1:1占位

    private Drawable defaultImageMd43;//4:3占位

    public int selectedPosition = 0;

    private Drawable voicePlayIcon;
    private Drawable videoTagIcon;

    private ViewHolderQuick quickHolder = null;

    private boolean autoPlay = true;
    private int bigPicFlag = 0;
    private int gridColumns = 4;
    private ThemeData theme = (ThemeData) ReaderApplication.applicationContext;

    private String emptyText = "";

    private String urlParams = "";
    private String columnIdParam = "&columnId=";
    private String extraText;

    private int livingShowVideo;
    private int loadedCount=0;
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
    public ArrayList<NewColumn> columns;
    private boolean showReadCount=true;
    private boolean showLiveReadCount=true;
    private boolean showPublishTime=true;
    private String imageMode="1";
    private HashMap<String, String> currentItem;
    private int clickedPosition;

    private int dividerStyle = -1;

    private static class HeaderHolder {
        NewHeaderView headerView;
    }

    private HeaderHolder headerHolder;

    /**
     * Click handler for one list row. It holds the row's title view, its article map and its
     * position.
     */
    public class ItemClickListener implements View.OnClickListener {
        TextView textView;
        HashMap<String, String> article;
        int position;

        public ItemClickListener(TextView textView, HashMap<String, String> article, int position) {
            this.textView = textView;
            this.article = article;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The article and position are stored before the static clicked flag is set and the
            // article is opened.
            setExtraData(article);
            setPosition(position);
            NewsViewPagerFragment.isItemClicked = true;
            // A null title view only skips the recoloring; the article is still opened.
            if (null != textView) {
                textView.setTextColor(context.getResources().getColor(R.color.dark_gray));
            }
            openArticle(textView, article);
        }
    }

    /**
     * 构造方法
     *
     * @param context
     * @param contents
     * @param pageIndex
     * @param column
     */
    public NewsAdapter(Context context,
                       ArrayList<HashMap<String, String>> contents, int pageIndex,
                       Column column) {
        // The context must be an Activity: the cast throws ClassCastException otherwise, and the
        // window manager read further down comes from this activity.
        this.activity = (Activity) context;
        this.context = context;
        this.articles = contents;
        this.pageIndex = pageIndex;
        this.column = column;
        String keyword = column.keyword;
        if (!StringUtils.isEmpty(keyword)) {
            try {
                JSONObject object = new JSONObject(keyword);
                //判断是否有显示几图列表的字段
                if (object.has("showCols")) {
                    gridColumns = object.getInt("showCols");
                    // Only 1 to 4 columns are kept; 0, negative values or anything above 4 fall
                    // back to 4, so a value of 6 becomes 4.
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

        // A null column or a null colLifeBg leaves emptyText as an empty string.
        this.emptyText = column != null && column.colLifeBg != null ? column.colLifeBg : "";

        try {
            // If the resource is not an integer, livingShowVideo stays at 0.
            livingShowVideo = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }

        imageMode = context.getResources().getString(R.string.isShowArticleDefaultImage);
        splitArticles(contents);
        updateVisibilityFlags();

        String ratio = context.getResources().getString(R.string.leftImageShowNormalRatio);
        // The ratio is matched as an exact string, so "1.3334" (4:3) requests a 240x180 crop and
        // "1.7778" (16:9) a 240x135 crop. Any other text, such as "1.33", falls through to the 4:3
        // branch.
        if (ratio.equals("1.3334")) {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_left;
            // A downloaded placeholder bitmap replaces the bundled drawable only when the theme
            // names a placeholder image and the file is present under the root directory;
            // otherwise the packaged resource is used.
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md43.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.loadBitmap(AppConfig.rootDir + "/bitmap_md43.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (ratio.equals("1.7778")) {
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_big;
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md169.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.loadBitmap(AppConfig.rootDir + "/bitmap_md169.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        } else {//其他比例按4:3处理
            imageSuffixWebp = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            imageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            placeholderResId = R.drawable.new_list_nomal_item_image_left;
            if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md43.png").exists()) {
                defaultImageLeft = new BitmapDrawable(DrawableTintUtil.loadBitmap(AppConfig.rootDir + "/bitmap_md43.png"));
            } else {
                defaultImageLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        // Images sit on the left only when this resource is exactly "0".
        imageOnLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0");

        if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md169.png").exists()) {
            defaultImageBig = new BitmapDrawable(DrawableTintUtil.loadBitmap(AppConfig.rootDir + "/bitmap_md169.png"));
        } else {
            defaultImageBig = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }
        // The 3:1 placeholder for wide banner items follows the same rule: the theme file if it
        // exists, else the bundled ad drawable.
        if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md31.png").exists()) {
            bigPlaceholder = new BitmapDrawable(DrawableTintUtil.loadBitmap(AppConfig.rootDir + "/bitmap_md31.png"));
        } else {
            bigPlaceholder = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }
        if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md11.png").exists()) {
            defaultImageDiscuss = new BitmapDrawable(DrawableTintUtil.loadBitmap(AppConfig.rootDir + "/bitmap_md11.png"));
        } else {
            defaultImageDiscuss = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }

        if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.rootDir + "/bitmap_md43.png").exists()) {
            defaultImageMd43 = new BitmapDrawable(DrawableTintUtil.loadBitmap(AppConfig.rootDir + "/bitmap_md43.png"));
        } else {
            defaultImageMd43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
        }

        voicePlayIcon = context.getResources().getDrawable(R.drawable.icon_voice_play2);

        videoTagIcon = context.getResources().getDrawable(R.drawable.new_item_video_tag);


        /**
         * 三图类型封面图片大小由屏幕宽度和三图比例决定
         */
        //得到屏幕的宽度
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        displayWidth = point.x;
        AppLogger.log("NewsAdapter", "NewsAdapter-displayWith-" + displayWidth);
        /**
         * 三图模式
         * 图片宽高比
         */
        threeImageRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));

        // The same resource is compared again as text, so only the exact strings "1.3334" and
        // "1.7778" pick a crop size and placeholder.
        String listRatio = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);

        if (listRatio.equals("1.3334")) {//4:3
            imageSuffix2 = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageSuffix = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            // defaultDrawable reuses the placeholders built above, so this block must stay after
            // defaultImageMd43 and defaultImageBig are assigned.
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
        // Each of the three images gets a third of the width left after padding. Example: 1080 px
        // wide at density 3 gives 28 dp = 84 px, so (1080 - 84) / 3 = 332 px.
        imageWidth = (displayWidth - ViewUtil.dpToPx(context, paddingDp)) / 3;
        // The height is width divided by the ratio, truncated: 332 / 1.3334 ≈ 248.98, which
        // becomes 248 px.
        imageHeight = (int) (imageWidth / threeImageRatio);
        AppLogger.log("NewsAdapter", "NewsAdapter-0-displayWith-" + imageWidth + "，listThreeImageHeightPx：" + imageHeight);
    }
}
