package com.galvovex.diyijiaoyu.home.ui.adapter;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.view.SelfadaptionImageView;
import com.galvovex.diyijiaoyu.widget.MarqueeView;
import com.galvovex.diyijiaoyu.widget.NewHeaderView;

// News list adapter; its nested view holders bind the views of each list item layout
// through ButterKnife.
public class NewsAdapter extends BaseAdapter {

    /**
     * Plain holder with no ButterKnife binding, so headerView is set by hand and stays null until
     * it is.
     */
    private static class HeaderHolder {

        NewHeaderView headerView;

    }

    /**
     * Binds both the normal list and the marquee variant from one layout, so the row layout must
     * contain both groups of ids even when only one is shown.
     */
    static class ViewHolderQuick {
        /**
         * ButterKnife needs bound fields to be non-private, which is why these holders use package
         * access.
         */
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
     * ll_gallery is the only lookup, so the layout this holder is built from must contain it.
     */
    static class ViewHolderSubColumn {
        @Bind(R.id.ll_gallery)
        LinearLayout layoutGallery;

        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
        }
    }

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

        /**
         * Looks up every annotated id once under view, so build this holder from the root of a
         * freshly inflated ad row, not from a child view.
         */
        ViewHolderAd(View view) {
            ButterKnife.bind(this, view);
        }
    }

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

        /**
         * Binding fails if any of these ids is absent, so the inflated layout must include all of
         * them, even the ones a given row never shows.
         */
        ViewHolderBig(View view) {
            ButterKnife.bind(this, view);
        }
    }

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


        /**
         * The three image views share ids with ViewHolderNomal, so either holder can bind a layout
         * that contains those ids.
         */
        ViewHolderImageNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds views from two included layouts, the single image one and the three image one, so the
     * row layout must contain both includes.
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

        /**
         * Lookups return the first view with a matching id under view, so an id that appears in
         * both includes binds to whichever one comes first in the tree.
         */
        ViewHolderNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
