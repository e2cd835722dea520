/*
 * Attaches every view a ViewHolderImageNomal keeps, looked up by id under source, to that holder;
 * unbind detaches them again. Each step is findRequiredView then castView, so the first missing id
 * or wrong view type throws there and leaves the later fields unset. The round image ids and their
 * frames come in three numbered pairs, and the ViewHolderNomal binder binds the same ids again.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.util.RoundAngleFrameLayout;

/**
 * Binds every ViewHolderImageNomal field by id; each view is required.
 */
public class SubAdapter$ViewHolderImageNomal$$ViewBinder<T extends SubAdapter.ViewHolderImageNomal> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // item_sub_title_riv and item_sub_title_tv are shared with the Ad, Big and Nomal binders;
        // here they fill ivTitleImageNomal and tvTitleImageNomal.
        view = finder.findRequiredView(source, R.id.item_sub_title_riv, "field 'ivTitleImageNomal'");
        target.ivTitleImageNomal = (ImageView) finder.castView(view, R.id.item_sub_title_riv, "field 'ivTitleImageNomal'");
        view = finder.findRequiredView(source, R.id.item_sub_title_tv, "field 'tvTitleImageNomal'");
        target.tvTitleImageNomal = (TextView) finder.castView(view, R.id.item_sub_title_tv, "field 'tvTitleImageNomal'");
        view = finder.findRequiredView(source, R.id.item_sub_home_nomal_title_lay, "field 'layNewsNomalTitle'");
        target.layNewsNomalTitle = (LinearLayout) finder.castView(view, R.id.item_sub_home_nomal_title_lay, "field 'layNewsNomalTitle'");
        // A plain View with no cast check, so any view type at news_list_nomal_img_view is
        // accepted.
        view = finder.findRequiredView(source, R.id.news_list_nomal_img_view, "field 'newsListNomalImgView'");
        target.newsListNomalImgView = view;
        // image_station must be a LinearLayout or a subclass in this layout, or castView throws
        // naming imageStation.
        view = finder.findRequiredView(source, R.id.image_station, "field 'imageStation'");
        target.imageStation = (LinearLayout) finder.castView(view, R.id.image_station, "field 'imageStation'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = (TextView) finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        // Icon and text for the read count are separate required views, and likewise for the
        // comment count, so a layout needs all four ids.
        view = finder.findRequiredView(source, R.id.img_read_count, "field 'imgReadCount'");
        target.imgReadCount = (ImageView) finder.castView(view, R.id.img_read_count, "field 'imgReadCount'");
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView) finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.img_comment_count, "field 'imgCommentCount'");
        target.imgCommentCount = (ImageView) finder.castView(view, R.id.img_comment_count, "field 'imgCommentCount'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = (TextView) finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        // Images 1, 2 and 3 each pair an ImageView with a RoundAngleFrameLayout under matching
        // numbered ids; a layout holding fewer than three pairs fails at the first absent one.
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image1, "field 'saImgNewsImageRou1'");
        target.saImgNewsImageRou1 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image1, "field 'saImgNewsImageRou1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image2, "field 'saImgNewsImageRou2'");
        target.saImgNewsImageRou2 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image2, "field 'saImgNewsImageRou2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image3, "field 'saImgNewsImageRou3'");
        target.saImgNewsImageRou3 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image3, "field 'saImgNewsImageRou3'");
        // RoundAngleFrameLayout is an app class, so the cast only passes when the layout declares
        // it, or a subclass, at these ids.
        view = finder.findRequiredView(source, R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'");
        target.saImgNewsRaf1 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
        target.saImgNewsRaf2 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
        target.saImgNewsRaf3 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
        view = finder.findRequiredView(source, R.id.img_time_ico, "field 'imgTimeIco'");
        target.imgTimeIco = (ImageView) finder.castView(view, R.id.img_time_ico, "field 'imgTimeIco'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        target.tvNewsItemPublishTime = (TextView) finder.castView(view, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        view = finder.findRequiredView(source, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        target.tvNewsItemCopyright = (TextView) finder.castView(view, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        target.tvNewsItemTag = (TextView) finder.castView(view, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        // imagelist_count is the last lookup, so it is only checked once every earlier view has
        // been found.
        view = finder.findRequiredView(source, R.id.imagelist_count, "field 'imagelistCount'");
        target.imagelistCount = (TextView) finder.castView(view, R.id.imagelist_count, "field 'imagelistCount'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here in the same order; adding a binding means adding
        // its null line too, or the holder keeps that view.
        target.ivTitleImageNomal = null;
        target.tvTitleImageNomal = null;
        target.layNewsNomalTitle = null;
        target.newsListNomalImgView = null;
        target.imageStation = null;
        target.tvNewsItemTitle = null;
        target.imgReadCount = null;
        target.tvReadCount = null;
        target.imgCommentCount = null;
        target.tvCommentCount = null;
        target.saImgNewsImageRou1 = null;
        target.saImgNewsImageRou2 = null;
        target.saImgNewsImageRou3 = null;
        target.saImgNewsRaf1 = null;
        target.saImgNewsRaf2 = null;
        target.saImgNewsRaf3 = null;
        target.imgTimeIco = null;
        target.tvNewsItemPublishTime = null;
        target.tvNewsItemCopyright = null;
        target.tvNewsItemTag = null;
        target.imagelistCount = null;
    }
}
