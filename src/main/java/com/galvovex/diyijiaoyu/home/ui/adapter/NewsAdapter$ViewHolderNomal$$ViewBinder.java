/*
 * Fills a ViewHolderNomal's thirty-one fields from a Nomal news row and clears them all in unbind.
 * bind looks up each id in source and casts the view to the field's type. ButterKnife stops with
 * an error naming the field if an id is missing or the view has another type. The ids form
 * parallel sets: plain ids, ids ending in "_1" or "_right", and three numbered images. Every one
 * of them is required, so each Nomal layout must contain all of them.
 */
package com.galvovex.diyijiaoyu.home.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.view.SelfadaptionImageView;

/**
 * Binds every ViewHolderNomal field by id; each view is required.
 */
public class NewsAdapter$ViewHolderNomal$$ViewBinder<T extends NewsAdapter.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
    /**
     * source is searched by finder, and target receives the views; T may be any subclass of the
     * holder.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The two include containers are kept as plain Views, so their layouts can use any root
        // type.
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
        target.includeNewsListItemIncludeNomal = view;
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
        target.includeNewsListItemIncludeNomalThreeImages = view;
        view = finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        target.imgNewsItemTag = (ImageView) finder.castView(view, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        view = finder.findRequiredView(source, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        target.tvNewsItemCopyright = (TextView) finder.castView(view, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        target.tvNewsItemPublishTime = (TextView) finder.castView(view, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        // A SelfadaptionImageView; a plain ImageView under this id would fail the cast.
        view = finder.findRequiredView(source, R.id.sa_img_news_image, "field 'saImgNewsImage'");
        target.saImgNewsImage = (SelfadaptionImageView) finder.castView(view, R.id.sa_img_news_image, "field 'saImgNewsImage'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title_1, "field 'tvNewsItemTitle1'");
        target.tvNewsItemTitle1 = (TextView) finder.castView(view, R.id.tv_news_item_title_1, "field 'tvNewsItemTitle1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_copyright_1, "field 'tvNewsItemCopyright1'");
        target.tvNewsItemCopyright1 = (TextView) finder.castView(view, R.id.tv_news_item_copyright_1, "field 'tvNewsItemCopyright1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time_1, "field 'tvNewsItemPublishTime1'");
        target.tvNewsItemPublishTime1 = (TextView) finder.castView(view, R.id.tv_news_item_publish_time_1, "field 'tvNewsItemPublishTime1'");
        // Comment and read counts use img_comment_ico and readCount_ico for their icons; the ids
        // differ in style, so a rename must match these exact strings.
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = (TextView) finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.img_comment_ico, "field 'imgCommentIco'");
        target.imgCommentIco = (ImageView) finder.castView(view, R.id.img_comment_ico, "field 'imgCommentIco'");
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView) finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.readCount_ico, "field 'readCountIco'");
        target.readCountIco = (ImageView) finder.castView(view, R.id.readCount_ico, "field 'readCountIco'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = (TextView) finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        // More "_1" counterparts: read count, tag image and tag text.
        view = finder.findRequiredView(source, R.id.tv_read_count_1, "field 'tvReadCount1'");
        target.tvReadCount1 = (TextView) finder.castView(view, R.id.tv_read_count_1, "field 'tvReadCount1'");
        view = finder.findRequiredView(source, R.id.img_news_item_tag_1, "field 'imgNewsItemTag1'");
        target.imgNewsItemTag1 = (ImageView) finder.castView(view, R.id.img_news_item_tag_1, "field 'imgNewsItemTag1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag_1, "field 'tvNewsItemTag1'");
        target.tvNewsItemTag1 = (TextView) finder.castView(view, R.id.tv_news_item_tag_1, "field 'tvNewsItemTag1'");
        // The right-hand image is also a SelfadaptionImageView, matching saImgNewsImage rather
        // than the numbered images below.
        view = finder.findRequiredView(source, R.id.sa_img_news_image_right, "field 'saImgNewsImageRight'");
        target.saImgNewsImageRight = (SelfadaptionImageView) finder.castView(view, R.id.sa_img_news_image_right, "field 'saImgNewsImageRight'");
        // tvCommentCount1 has no icon field, unlike tvCommentCount above.
        view = finder.findRequiredView(source, R.id.tv_comment_count_1, "field 'tvCommentCount1'");
        target.tvCommentCount1 = (TextView) finder.castView(view, R.id.tv_comment_count_1, "field 'tvCommentCount1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        target.tvNewsItemAbstract = (TextView) finder.castView(view, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        // The three numbered images are plain ImageViews, unlike the two SelfadaptionImageViews.
        view = finder.findRequiredView(source, R.id.sa_img_news_image1, "field 'saImgNewsImage1'");
        target.saImgNewsImage1 = (ImageView) finder.castView(view, R.id.sa_img_news_image1, "field 'saImgNewsImage1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image2, "field 'saImgNewsImage2'");
        target.saImgNewsImage2 = (ImageView) finder.castView(view, R.id.sa_img_news_image2, "field 'saImgNewsImage2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image3, "field 'saImgNewsImage3'");
        target.saImgNewsImage3 = (ImageView) finder.castView(view, R.id.sa_img_news_image3, "field 'saImgNewsImage3'");
        view = finder.findRequiredView(source, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        target.tvNewsItemType = (TextView) finder.castView(view, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        // The live reminder comes in a plain and a "_right" version, and both must exist in the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        target.tvNewsLivingReminder = (TextView) finder.castView(view, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        view = finder.findRequiredView(source, R.id.tv_news_living_reminder_right, "field 'tvNewsLivingReminderRight'");
        target.tvNewsLivingReminderRight = (TextView) finder.castView(view, R.id.tv_news_living_reminder_right, "field 'tvNewsLivingReminderRight'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        target.tvNewsItemTag = (TextView) finder.castView(view, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        view = finder.findRequiredView(source, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        target.tvNewsItemLivingTime = (TextView) finder.castView(view, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        // The field name does not follow the id, so searching for the id will not find
        // viewNomalLine.
        view = finder.findRequiredView(source, R.id.news_list_nomal_item_view, "field 'viewNomalLine'");
        target.viewNomalLine = view;
        // The left and right image frames must be FrameLayouts.
        view = finder.findRequiredView(source, R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'");
        target.flNewsListNomalLeftImage = (FrameLayout) finder.castView(view, R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'");
        view = finder.findRequiredView(source, R.id.fl_news_list_nomal_right_image, "field 'flNewsListNomalRightImage'");
        target.flNewsListNomalRightImage = (FrameLayout) finder.castView(view, R.id.fl_news_list_nomal_right_image, "field 'flNewsListNomalRightImage'");
    }

    /**
     * Nulls all thirty-one fields bind sets; a field added to bind needs a line here too.
     */
    @Override
    public void unbind(T target) {
        target.includeNewsListItemIncludeNomal = null;
        target.includeNewsListItemIncludeNomalThreeImages = null;
        target.imgNewsItemTag = null;
        target.tvNewsItemCopyright = null;
        target.tvNewsItemPublishTime = null;
        target.saImgNewsImage = null;
        target.tvNewsItemTitle1 = null;
        target.tvNewsItemCopyright1 = null;
        target.tvNewsItemPublishTime1 = null;
        target.tvCommentCount = null;
        target.imgCommentIco = null;
        target.tvReadCount = null;
        target.readCountIco = null;
        target.tvNewsItemTitle = null;
        target.tvReadCount1 = null;
        target.imgNewsItemTag1 = null;
        target.tvNewsItemTag1 = null;
        target.saImgNewsImageRight = null;
        target.tvCommentCount1 = null;
        target.tvNewsItemAbstract = null;
        target.saImgNewsImage1 = null;
        target.saImgNewsImage2 = null;
        target.saImgNewsImage3 = null;
        target.tvNewsItemType = null;
        target.tvNewsLivingReminder = null;
        target.tvNewsLivingReminderRight = null;
        target.tvNewsItemTag = null;
        target.tvNewsItemLivingTime = null;
        target.viewNomalLine = null;
        target.flNewsListNomalLeftImage = null;
        target.flNewsListNomalRightImage = null;
    }
}
