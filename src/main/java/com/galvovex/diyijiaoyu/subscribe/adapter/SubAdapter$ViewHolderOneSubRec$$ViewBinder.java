/*
 * Fills the 23 view fields of a SubAdapter.ViewHolderOneSubRec from its item layout. bind looks up
 * each id in the source through the Finder, casts the found view to the field's declared type and
 * stores it in the target. unbind later sets the same 23 fields back to null. No state is kept
 * here: every reference lives in the target holder, so the two methods must name exactly the same
 * fields.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.util.RoundAngleFrameLayout;
import com.galvovex.diyijiaoyu.view.CircleImageView;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.widget.RippleView;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;

/**
 * Binds every ViewHolderOneSubRec field by id; each view is required.
 */
public class SubAdapter$ViewHolderOneSubRec$$ViewBinder<T extends SubAdapter.ViewHolderOneSubRec> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in field order. Each pair first finds the view by id, failing with the quoted
     * field text if the layout lacks that id. It then casts the view, failing the same way if the
     * view has another class. A failure ends the method there, so fields bound before the failing
     * id stay set and later ones keep their old values.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only carries the found view from findRequiredView to
        // castView.
        View view;
        view = finder.findRequiredView(source, R.id.news_list_item_one_subscribe_recommend_layout, "field 'newsListItemOneSubscribeRecommendLayout'");
        target.newsListItemOneSubscribeRecommendLayout = (LinearLayout) finder.castView(view, R.id.news_list_item_one_subscribe_recommend_layout, "field 'newsListItemOneSubscribeRecommendLayout'");
        view = finder.findRequiredView(source, R.id.sub_col_item_iv, "field 'subColItemIv'");
        // sub_col_item_iv must be declared as a CircleImageView or a subclass of it in the item
        // layout; a plain ImageView there fails the cast.
        target.subColItemIv = (CircleImageView) finder.castView(view, R.id.sub_col_item_iv, "field 'subColItemIv'");
        view = finder.findRequiredView(source, R.id.sub_col_item_dy_iv, "field 'subColItemDyIv'");
        target.subColItemDyIv = (TypefaceTextView) finder.castView(view, R.id.sub_col_item_dy_iv, "field 'subColItemDyIv'");
        view = finder.findRequiredView(source, R.id.sub_col_item_dy_rv, "field 'subColItemDyRv'");
        target.subColItemDyRv = (RippleView) finder.castView(view, R.id.sub_col_item_dy_rv, "field 'subColItemDyRv'");
        view = finder.findRequiredView(source, R.id.sub_col_item_name_iv, "field 'subColItemNameIv'");
        target.subColItemNameIv = (TypefaceTextView) finder.castView(view, R.id.sub_col_item_name_iv, "field 'subColItemNameIv'");
        view = finder.findRequiredView(source, R.id.sub_col_item_des_iv, "field 'subColItemDesIv'");
        target.subColItemDesIv = (TypefaceTextView) finder.castView(view, R.id.sub_col_item_des_iv, "field 'subColItemDesIv'");
        view = finder.findRequiredView(source, R.id.sub_col_item_click, "field 'subColItemClick'");
        target.subColItemClick = (LinearLayout) finder.castView(view, R.id.sub_col_item_click, "field 'subColItemClick'");
        view = finder.findRequiredView(source, R.id.news_list_item_one_subscribe_recommend_article, "field 'newsListItemOneSubscribeRecommendArticle'");
        target.newsListItemOneSubscribeRecommendArticle = (LinearLayout) finder.castView(view, R.id.news_list_item_one_subscribe_recommend_article, "field 'newsListItemOneSubscribeRecommendArticle'");
        view = finder.findRequiredView(source, R.id.fl_news_list_nomal_left_round_image, "field 'flNewsListNomalLeftRoundImage'");
        target.flNewsListNomalLeftRoundImage = (ImageView) finder.castView(view, R.id.fl_news_list_nomal_left_round_image, "field 'flNewsListNomalLeftRoundImage'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = (TypefaceTextView) finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_news_item_abstract_show, "field 'tvNewsItemAbstractShow'");
        target.tvNewsItemAbstractShow = (TypefaceTextView) finder.castView(view, R.id.tv_news_item_abstract_show, "field 'tvNewsItemAbstractShow'");
        view = finder.findRequiredView(source, R.id.img_news_list_item_big_riv_image, "field 'imgNewsListItemBigRivImage'");
        target.imgNewsListItemBigRivImage = (ImageView) finder.castView(view, R.id.img_news_list_item_big_riv_image, "field 'imgNewsListItemBigRivImage'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        target.tvNewsItemPublishTime = (TypefaceTextView) finder.castView(view, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
        target.includeNewsListItemIncludeNomalThreeImages = (LinearLayout) finder.castView(view, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
        // The sa_img_news ids bind four RoundAngleFrameLayouts (raf1, raf, raf2, raf3) and three
        // ImageViews in alternating order. All are required, so a layout that omits any one of
        // them fails here even if that view is never shown.
        view = finder.findRequiredView(source, R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'");
        target.saImgNewsRaf1 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image1, "field 'saImgNewsRoundImage1'");
        target.saImgNewsRoundImage1 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image1, "field 'saImgNewsRoundImage1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_raf, "field 'saImgNewsRaf'");
        target.saImgNewsRaf = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf, "field 'saImgNewsRaf'");
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image2, "field 'saImgNewsRoundImage2'");
        target.saImgNewsRoundImage2 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image2, "field 'saImgNewsRoundImage2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
        target.saImgNewsRaf2 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image3, "field 'saImgNewsRoundImage3'");
        target.saImgNewsRoundImage3 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image3, "field 'saImgNewsRoundImage3'");
        view = finder.findRequiredView(source, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
        target.saImgNewsRaf3 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
        // The id must resolve to a RatioFrameLayout; a plain FrameLayout in the XML would fail
        // castView.
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_big_image, "field 'includeNewsListItemIncludeBigImage'");
        target.includeNewsListItemIncludeBigImage = (RatioFrameLayout) finder.castView(view, R.id.include_news_list_item_include_big_image, "field 'includeNewsListItemIncludeBigImage'");
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
        target.includeNewsListItemIncludeNomal = (RelativeLayout) finder.castView(view, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
    }

    /**
     * Clears the 23 references set by bind so the holder no longer points at the item's views.
     * After this call, reading any of these fields gives null until bind runs again. A field added
     * to bind needs a matching line here, or its view stays referenced.
     */
    @Override
    public void unbind(T target) {
        target.newsListItemOneSubscribeRecommendLayout = null;
        target.subColItemIv = null;
        target.subColItemDyIv = null;
        target.subColItemDyRv = null;
        target.subColItemNameIv = null;
        target.subColItemDesIv = null;
        target.subColItemClick = null;
        target.newsListItemOneSubscribeRecommendArticle = null;
        target.flNewsListNomalLeftRoundImage = null;
        target.tvNewsItemTitle = null;
        target.tvNewsItemAbstractShow = null;
        target.imgNewsListItemBigRivImage = null;
        target.tvNewsItemPublishTime = null;
        target.includeNewsListItemIncludeNomalThreeImages = null;
        target.saImgNewsRaf1 = null;
        target.saImgNewsRoundImage1 = null;
        target.saImgNewsRaf = null;
        target.saImgNewsRoundImage2 = null;
        target.saImgNewsRaf2 = null;
        target.saImgNewsRoundImage3 = null;
        target.saImgNewsRaf3 = null;
        target.includeNewsListItemIncludeBigImage = null;
        target.includeNewsListItemIncludeNomal = null;
    }
}
