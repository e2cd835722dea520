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
import com.galvovex.diyijiaoyu.common.MapHelper;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.util.DrawableTintUtil;
import com.galvovex.diyijiaoyu.util.ViewUtil;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SubAdapter extends BaseAdapter implements
		AdapterCallbacks.AdapterDataSource {
	public ArrayList<NewColumn> columns;

	private final int viewTypeHeader = 26;
	private final int viewTypeHeader2 = 0;
	private final int viewTypeSmallImage = 1;
	private final int itemSpacing = 2;
	private final int itemPaddingPx = 3;
	private final int viewTypeImageBig = 4;
	private final int viewTypeAudio = 5;
	private final int itemSpacingPx = 6;
	private final int viewTypeLive = 7;
	private final int viewTypeSpecial = 8;
	private final int viewTypeLiveStart = 16;
	private final int viewTypeLiveEnd = 17;
	private final int viewTypeRecommend = 18;
	private final int viewTypeCampaign = 19;
	private final int itemWidth = 20;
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
	private int flagValue = -1;

	private ArrayList<HashMap<String, String>> articles = new ArrayList<HashMap<String, String>>();
	private ArrayList<HashMap<String, String>> headerList = new ArrayList<HashMap<String, String>>();
	private ArrayList<HashMap<String, String>> normalArticles = new ArrayList<HashMap<String, String>>();
	private ArrayList<HashMap<String, String>> extraArticles = new ArrayList<HashMap<String, String>>();

	public int currentIndex = 0;
	private String defaultText = "";
	private String columnIdParam = "&columnId=";
	private int bigPicFlag = 0;
	private int gridColumns = 4;

	private String lifeBackground = "";
	private String liveStartLabel = "直播开始时间", liveStartHint = "直播开始时间";
	private String liveEndLabel = "直播结束时间", liveEndHint = "直播结束时间";
	private String activeKey = "活动开始时间", activeEndKey = "活动结束时间",
			voteKey = "投票开始时间", voteEndKey = "投票结束时间", askKey = "提问开始时间",
			askEndKey = "提问结束时间";

	public CacheManager cache = CacheManager.getInstance(ReaderApplication.applicationContext);
	private boolean showReadCount = true;
	private boolean showLiveReadCount = true;
	private boolean showPublishTime = true;
	private String defaultImageFlag = "1";// 默认图，是否显示

	private boolean hasHeaderItem = false;

	private boolean hideReadCount = false;

	private boolean imageOnLeft = true;
	private int itemPaddingDp = 28;

	String lastSubscribeId = null;
	HashMap<String, String> currentItem = null;
	int columnIndex = 0;       //位于栏目树的位置
	int displayMode = 1;
	boolean editable = true;
	private int lastClickedPosition = 0;
	private boolean firstLoad = true;
	private ThemeData theme = (ThemeData) ReaderApplication.applicationContext;

	private ViewHolderQuick quickHolder = null;
	private boolean isBusy = false;
	private boolean isDirty = false;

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
	private String columnFullName;

	public class ItemClickListener implements View.OnClickListener {
		TextView titleView;
		HashMap<String, String> itemData;
		int position;
		public ItemClickListener(TextView _titleView, HashMap<String, String> _itemData, int _position) {
			this.titleView = _titleView;
			this.itemData = _itemData;
			this.position = _position;
		}
		@Override
		public void onClick(View v) {
			// Current item and position are recorded before the article opens, so they are already
			// set when openArticle runs.
			setCurrentItem(itemData);
			setPosition(position);
			NewsViewPagerFragment.isItemClicked = true;
			openArticle(titleView, itemData);
		}
	}

	private static class HeaderHolder{
		NewHeaderView headerView;

	}

	@SuppressWarnings("deprecation")
	public SubAdapter(Context context, ArrayList<HashMap<String, String>> articles, int headerCount, String columnFullName, ArrayList<HashMap<String, String>> arg, int displayMode, boolean editable, Column column) {
		// context must be an Activity, because it is cast and its window supplies the screen width
		// below.
		this.activity = (Activity) context;
		this.context = context;
		this.articles = articles;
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
				leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeBitmap(AppConfig.imageDir + "/bitmap_md43.png"));
			} else {
				leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
			}
		} else if (ratio.equals("1.7778")) {
			imageSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
			gifSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
			defaultImageRes = R.drawable.new_list_nomal_item_image_big;
			if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir +  "/bitmap_md169.png").exists()) {
				leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeBitmap(AppConfig.imageDir + "/bitmap_md169.png"));
			} else {
				leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
			}
		} else {
			imageSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			gifSuffixSmall = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			defaultImageRes = R.drawable.new_list_nomal_item_image_left;
			if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir +  "/bitmap_md43.png").exists()) {
				leftImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeBitmap(AppConfig.imageDir + "/bitmap_md43.png"));
			} else {
				leftImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
			}
		}

		if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir + "/bitmap_md169.png").exists()) {
			bigImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeBitmap(AppConfig.imageDir + "/bitmap_md169.png"));
		} else {
			bigImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
		}

		if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir + "/bitmap_md31.png").exists()) {
			adImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeBitmap(AppConfig.imageDir + "/bitmap_md31.png"));
		} else {
			adImageDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
		}
		if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir + "/bitmap_md11.png").exists()) {
			discussImageDrawable = new BitmapDrawable(DrawableTintUtil.decodeBitmap(AppConfig.imageDir + "/bitmap_md11.png"));
		} else {
			discussImageDrawable = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
		}

		if (theme != null && !StringUtils.isEmpty(theme.placeholderImg) && new File(AppConfig.imageDir + "/bitmap_md43.png").exists()) {
			defaultLeftDrawable = new BitmapDrawable(DrawableTintUtil.decodeBitmap(AppConfig.imageDir + "/bitmap_md43.png"));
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
		imageWidth = (screenWidth - ViewUtil.dp2px(context, itemPaddingDp)) / 3;
		imageHeight = (int) (imageWidth / imageRatio);

	}

	public void setData(ArrayList<HashMap<String, String>> list) {
		this.articles = list;
		splitTopItems(list);
	}

	public void setDataFrom(ArrayList<HashMap<String, String>> list, int position) {
		this.articles = list;
		this.lastClickedPosition = position;
		splitTopItems(list);
	}

	public void setTopCount(int count) {
		this.headerCount = count;
	}

	/**
	 * Precedence is: the theme hiding all read counts, then the column's showColRead "1", then the
	 * config value "0". The parameter affects showReadCount only when there is no theme.
	 */
	public void setReadCountShown(boolean set) {
		hideReadCount = set;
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
				showReadCount = !set;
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
			normalArticles.clear();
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
		}
	}

	@Override
	public int getCount() {
		// With columns, one extra row holds the column strip, plus one for the header block when
		// headerCount > 0. For example, 10 articles with 3 headers give 2 + 7 = 9 rows, or 8 rows
		// without columns. With columns the count is at least 1 or 2 even when articles is empty.
		if (columns != null && columns.size() > 0) {
			if (headerCount <= 0) {
				return articles != null ? 1 + articles.size() : 1;
			}
			return articles != null && articles.size() > headerCount ? 2 + (articles.size() - headerCount) : 2;
		}
		if(articles == null || (articles != null && articles.size() == 0)){
			return 0;
		}
		return headerCount > 0 ? (articles.size() > headerCount ? 1 + (articles.size() - headerCount) : 1) : articles.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return headerCount == 0 ? resolveViewType(position, true) : viewTypeHeader2;
		} else if (headerCount > 0 && hasHeaderItem) {
			// With columns, row 1 is the column row and rows from 2 map to index position - 2 +
			// headerCount. This mapping applies only once hasHeaderItem has been set as a side
			// effect of resolveViewType.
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
	 * the row gets viewTypeLiveStart, and its article is not used for the type.
	 */
	private int resolveViewType(int position, boolean flag) {
		HashMap<String, String> article = null;
		// 99 is returned when there is no article or its articleType matches no case, unless a
		// start time below forces viewTypeLive.
		int type = 99;
		if (position == 0) {
			article = articles.get(position);
			if (columns != null && columns.size() > 0 && headerCount == 0 && flag && position == 0) {
				hasHeaderItem = true;
				type = viewTypeLiveStart;
			}
		} else if (headerCount == 0) {
			article = articles.get(position);
			if (columns != null && columns.size() > 0 && flag && position == 0) {
				hasHeaderItem = true;
				type = viewTypeLiveStart;
			}
		} else if (articles.size() < position) {
			article = null;
		} else {
			// A position equal to the size reads the last article rather than indexing one past
			// the end.
			if (articles.size() == position && articles.size() >= position - 1) {
				article = articles.get(position - 1);
			} else {
				article = articles.get(position);
			}
			if (columns != null && columns.size() > 0 && position == 1 && flag) {
				hasHeaderItem = true;
				type = viewTypeLiveStart;
			}
		}
		// the header row is not typed by its article
		if (type == viewTypeLiveStart) {
			article = null;
		}
		if (article != null) {
			String type_score = MapHelper.getString(article, "articleType");
			// bigPicFlag is a field. An article without bigPic keeps the value from the last
			// article that had one. A value of 1 or 2 selects the large-picture variant in the
			// cases below.
			if (!StringUtils.isEmpty(MapHelper.getString(article, "bigPic"))) bigPicFlag = Integer.parseInt(MapHelper.getString(article, "bigPic"));
			switch (type_score) {
			case "0":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeNotice : viewTypeSmallImage;
				break;
			case "1":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeActivityStart : itemSpacing;
				break;
			case "2":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeActivity : itemPaddingPx;
				break;
			case "3":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeLiveBanner : viewTypeImageBig;
				break;
			case "4": {
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeLiveImage : viewTypeAudio;
				String vStart = MapHelper.getString(article, voteKey);
				String qStart = MapHelper.getString(article, askKey);
				if ((vStart != null && !"null".equalsIgnoreCase(vStart) && vStart.length() > 0)
						|| (qStart != null && !"null".equalsIgnoreCase(qStart) && qStart.length() > 0)){
					type = viewTypeLive;
				}
				break;
			}
			case "5":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeNotice : viewTypeSmallImage;
				break;
			case "6":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeLiveText : itemSpacingPx;
				break;
			case "7":
				type = (bigPicFlag == 1 || bigPicFlag == 2) ? viewTypeLiveVideo : viewTypeLive;
				break;
			case "8":
				type = viewTypeSpecial;
				break;
			case "9":
				type = itemWidth;
				break;
			case "10":
				type = viewTypeQuestion;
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
				type = viewTypeLiveEnd;
				break;
			case "110":
				type = viewTypeRecommend;
				break;
			case "111":
				type = viewTypeCampaign;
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
		if (columns != null && columns.size() >= 0) {
			if (headerCount == 0 && position == 0) {
				return null;
			}
			// Rows after the header block and the column row start at headerCount + position - 2.
			return articles.get(position = headerCount != 0 ? headerCount + position - 2 : position);
		} else {
			return articles.get(position = headerCount != 0 ? headerCount + position - 1 : position);
		}
	}
}
