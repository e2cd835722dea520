package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.util.RoundAngleFrameLayout;

/**
 * Binds every ViewHolderNomal field by id; each view is required.
 */
public class SubAdapter$ViewHolderNomal$$ViewBinder<T extends SubAdapter.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // item_sub_title_riv and item_sub_title_tv are also bound by the Ad, Big and ImageNomal
        // binders, and item_sub_home_nomal_title_lay by the ImageNomal binder, each time under
        // that holder's own field names.
        view = finder.findRequiredView(source, R.id.item_sub_title_riv, "field 'ivTitleNomal'");
        target.ivTitleNomal = (ImageView) finder.castView(view, R.id.item_sub_title_riv, "field 'ivTitleNomal'");
        view = finder.findRequiredView(source, R.id.item_sub_title_tv, "field 'tvTitleNomal'");
        target.tvTitleNomal = (TextView) finder.castView(view, R.id.item_sub_title_tv, "field 'tvTitleNomal'");
        view = finder.findRequiredView(source, R.id.item_sub_home_nomal_title_lay, "field 'layNewsNomalTitle'");
        target.layNewsNomalTitle = (LinearLayout) finder.castView(view, R.id.item_sub_home_nomal_title_lay, "field 'layNewsNomalTitle'");
        // view_nomal_line is kept as a plain View; with no cast, any view type passes.
        view = finder.findRequiredView(source, R.id.view_nomal_line, "field 'viewNomalLine'");
        target.viewNomalLine = view;
        // Both image frames must be FrameLayout or a subclass; the left one is found here and the
        // right one further down, each paired in this binder with its own ImageView id
        // (sa_img_news_image_rou and sa_img_news_image_right_rou).
        view = finder.findRequiredView(source, R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'");
        target.flNewsListNomalLeftImage = (FrameLayout) finder.castView(view, R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'");
        // Comment and read counts each bind an icon and a text view; the icon ids here
        // (img_comment_ico, readCount_ico) differ from those the Big and ImageNomal binders use,
        // while tv_comment_count and tv_read_count are the same.
        view = finder.findRequiredView(source, R.id.img_comment_ico, "field 'imgCommentIco'");
        target.imgCommentIco = (ImageView) finder.castView(view, R.id.img_comment_ico, "field 'imgCommentIco'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = (TextView) finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.readCount_ico, "field 'readCountIco'");
        target.readCountIco = (ImageView) finder.castView(view, R.id.readCount_ico, "field 'readCountIco'");
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView) finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.fl_news_list_nomal_right_image, "field 'flNewsListNomalRightImage'");
        target.flNewsListNomalRightImage = (FrameLayout) finder.castView(view, R.id.fl_news_list_nomal_right_image, "field 'flNewsListNomalRightImage'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image_rou, "field 'saImgNewsImageRou'");
        target.saImgNewsImageRou = (ImageView) finder.castView(view, R.id.sa_img_news_image_rou, "field 'saImgNewsImageRou'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image_right_rou, "field 'saImgNewsImageRightRou'");
        target.saImgNewsImageRightRou = (ImageView) finder.castView(view, R.id.sa_img_news_image_right_rou, "field 'saImgNewsImageRightRou'");
        // From here the first set of item text views is bound under the plain ids; the _1 set
        // below uses separate ids so each gets its own view, since findViewById returns only the
        // first match for a repeated id.
        view = finder.findRequiredView(source, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        target.tvNewsItemType = (TextView) finder.castView(view, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = (TextView) finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        target.tvNewsItemPublishTime = (TextView) finder.castView(view, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        view = finder.findRequiredView(source, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        target.tvNewsItemCopyright = (TextView) finder.castView(view, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        view = finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        target.imgNewsItemTag = (ImageView) finder.castView(view, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        target.tvNewsItemTag = (TextView) finder.castView(view, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        view = finder.findRequiredView(source, R.id.tv_comment_count_1, "field 'tvCommentCount1'");
        target.tvCommentCount1 = (TextView) finder.castView(view, R.id.tv_comment_count_1, "field 'tvCommentCount1'");
        view = finder.findRequiredView(source, R.id.tv_read_count_1, "field 'tvReadCount1'");
        target.tvReadCount1 = (TextView) finder.castView(view, R.id.tv_read_count_1, "field 'tvReadCount1'");
        view = finder.findRequiredView(source, R.id.img_news_item_tag_1, "field 'imgNewsItemTag1'");
        target.imgNewsItemTag1 = (ImageView) finder.castView(view, R.id.img_news_item_tag_1, "field 'imgNewsItemTag1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag_1, "field 'tvNewsItemTag1'");
        target.tvNewsItemTag1 = (TextView) finder.castView(view, R.id.tv_news_item_tag_1, "field 'tvNewsItemTag1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time_1, "field 'tvNewsItemPublishTime1'");
        target.tvNewsItemPublishTime1 = (TextView) finder.castView(view, R.id.tv_news_item_publish_time_1, "field 'tvNewsItemPublishTime1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_copyright_1, "field 'tvNewsItemCopyright1'");
        target.tvNewsItemCopyright1 = (TextView) finder.castView(view, R.id.tv_news_item_copyright_1, "field 'tvNewsItemCopyright1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title_1, "field 'tvNewsItemTitle1'");
        target.tvNewsItemTitle1 = (TextView) finder.castView(view, R.id.tv_news_item_title_1, "field 'tvNewsItemTitle1'");
        // ll_videoplayer has to be a LinearLayout or a subclass, or the cast throws naming
        // 'll_videoplayer'.
        view = finder.findRequiredView(source, R.id.ll_videoplayer, "field 'll_videoplayer'");
        target.ll_videoplayer = (LinearLayout) finder.castView(view, R.id.ll_videoplayer, "field 'll_videoplayer'");
        // The two include roots are kept as plain Views, not cast, so they only have to exist at
        // these ids under source.
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
        target.includeNewsListItemIncludeNomal = view;
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
        target.includeNewsListItemIncludeNomalThreeImages = view;
        // These three ImageView and RoundAngleFrameLayout pairs use the same numbered ids as the
        // ImageNomal binder, so both holders look for them under one naming.
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image1, "field 'saImgNewsImageRou1'");
        target.saImgNewsImageRou1 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image1, "field 'saImgNewsImageRou1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image2, "field 'saImgNewsImageRou2'");
        target.saImgNewsImageRou2 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image2, "field 'saImgNewsImageRou2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_round_image3, "field 'saImgNewsImageRou3'");
        target.saImgNewsImageRou3 = (ImageView) finder.castView(view, R.id.sa_img_news_round_image3, "field 'saImgNewsImageRou3'");
        view = finder.findRequiredView(source, R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'");
        target.saImgNewsRaf1 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
        target.saImgNewsRaf2 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
        target.saImgNewsRaf3 = (RoundAngleFrameLayout) finder.castView(view, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
        // Living time and both reminder views are required like the rest; a layout lacking
        // tv_news_living_reminder_right fails here even if it has tv_news_living_reminder.
        view = finder.findRequiredView(source, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        target.tvNewsItemLivingTime = (TextView) finder.castView(view, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        view = finder.findRequiredView(source, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        target.tvNewsLivingReminder = (TextView) finder.castView(view, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        view = finder.findRequiredView(source, R.id.tv_news_living_reminder_right, "field 'tvNewsLivingReminderRight'");
        target.tvNewsLivingReminderRight = (TextView) finder.castView(view, R.id.tv_news_living_reminder_right, "field 'tvNewsLivingReminderRight'");
        // tv_news_item_abstract is the last lookup, so any earlier failure leaves it unset along
        // with every field after the failing one.
        view = finder.findRequiredView(source, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        target.tvNewsItemAbstract = (TextView) finder.castView(view, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above, in the same order, so an unbound holder keeps no
        // references to the item's views; a field added to bind needs its null line here too.
        target.ivTitleNomal = null;
        target.tvTitleNomal = null;
        target.layNewsNomalTitle = null;
        target.viewNomalLine = null;
        target.flNewsListNomalLeftImage = null;
        target.imgCommentIco = null;
        target.tvCommentCount = null;
        target.readCountIco = null;
        target.tvReadCount = null;
        target.flNewsListNomalRightImage = null;
        target.saImgNewsImageRou = null;
        target.saImgNewsImageRightRou = null;
        target.tvNewsItemType = null;
        target.tvNewsItemTitle = null;
        target.tvNewsItemPublishTime = null;
        target.tvNewsItemCopyright = null;
        target.imgNewsItemTag = null;
        target.tvNewsItemTag = null;
        // The _1 fields are cleared with the rest; leaving one out here would keep that view held
        // after unbind.
        target.tvCommentCount1 = null;
        target.tvReadCount1 = null;
        target.imgNewsItemTag1 = null;
        target.tvNewsItemTag1 = null;
        target.tvNewsItemPublishTime1 = null;
        target.tvNewsItemCopyright1 = null;
        target.tvNewsItemTitle1 = null;
        target.ll_videoplayer = null;
        target.includeNewsListItemIncludeNomal = null;
        target.includeNewsListItemIncludeNomalThreeImages = null;
        target.saImgNewsImageRou1 = null;
        target.saImgNewsImageRou2 = null;
        target.saImgNewsImageRou3 = null;
        target.saImgNewsRaf1 = null;
        target.saImgNewsRaf2 = null;
        target.saImgNewsRaf3 = null;
        target.tvNewsItemLivingTime = null;
        target.tvNewsLivingReminder = null;
        target.tvNewsLivingReminderRight = null;
        target.tvNewsItemAbstract = null;
    }
}
