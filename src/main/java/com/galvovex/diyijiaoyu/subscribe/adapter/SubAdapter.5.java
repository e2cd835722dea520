package com.galvovex.diyijiaoyu.subscribe.adapter;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsViewPagerFragment;
import com.galvovex.diyijiaoyu.util.RoundAngleFrameLayout;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.widget.MarqueeView;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import java.util.ArrayList;
import java.util.HashMap;

public class SubAdapter extends BaseAdapter implements SubColumnAdapter.AdapterDataSource {

	/**
	 * The list is public, so it can be replaced or changed from outside this class.
	 */
	public ArrayList<NewColumn> columns;

	/**
	 * Each listener keeps the title view, item map and position it was built with. A recycled row
	 * needs a new listener, or a tap opens the earlier item.
	 */
	public class ItemClickListener implements View.OnClickListener {
		TextView titleView;
		HashMap<String, String> itemData;
		int position;

		public ItemClickListener(TextView noticeTitleView, HashMap<String, String> noticeMap, int position) {
			this.titleView = noticeTitleView;
			this.itemData = noticeMap;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			setCurrentItem(itemData);
			setPosition(position);
			// mark that an item was opened from the list
			NewsViewPagerFragment.isItemClicked = true;
			openArticle(titleView, itemData);
		}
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

	static class ViewHolderSpecial {
		@Bind(R.id.news_special_item_title_tv)
		TextView tvSpecialTitle;
		@Bind(R.id.news_special_item_more_tv)
		TextView tvSpecialMore;
		@Bind(R.id.news_special_item_num_tv)
		TextView tvSpecialNum;

		ViewHolderSpecial(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderSingleSub {
		@Bind(R.id.item_single_sub_title_tv)
		TypefaceTextView singleSubTv;
		@Bind(R.id.item_single_sub_title_civ)
		ImageView itemSingleSubTitleCiv;
		@Bind(R.id.rl_news_item_single_subscribe_more)
		RelativeLayout singleSubMore;

		ViewHolderSingleSub(View view) {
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

	static class ViewHolderMoreSpecial {
		@Bind(R.id.ll_gallery)
		LinearLayout layoutGallery;

		ViewHolderMoreSpecial(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderRecSub {
		@Bind(R.id.ll_gallery)
		LinearLayout layoutGallery;

		ViewHolderRecSub(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderSubColumn {
		@Bind(R.id.ll_gallery)
		LinearLayout layoutGallery;

		ViewHolderSubColumn(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Unlike the other holders, this one is not bound with ButterKnife, so headerView stays null
	 * until it is assigned directly.
	 */
	private static class HeaderHolder {
		NewHeaderView headerView;
	}

}
