/*
 * Fills a ViewHolderBig from source: each id is looked up, required to exist, cast to the field's
 * type and assigned, and unbind sets every one of those fields back to null. If a lookup or cast
 * throws, the holder is left bound only up to that step. Several ids here (item_sub_title_riv,
 * item_sub_title_tv, tv_news_item_title, tv_comment_count, tv_read_count) are also bound by other
 * SubAdapter binders. An item layout bound by this holder must use views of the types cast here.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;

/**
 * Binds every ViewHolderBig field by id; each view is required.
 */
public class SubAdapter$ViewHolderBig$$ViewBinder<T extends SubAdapter.ViewHolderBig> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The binder is generic over subclasses of ViewHolderBig, but only the fields named in
        // these strings are set; any other field of a subclass is left as it was.
        view = finder.findRequiredView(source, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        target.tvNewsItemType = (TextView) finder.castView(view, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = (TextView) finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        target.tvNewsItemAbstract = (TextView) finder.castView(view, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        view = finder.findRequiredView(source, R.id.img_news_item_time_icon, "field 'imgNewsItemTimeIcon'");
        target.imgNewsItemTimeIcon = (ImageView) finder.castView(view, R.id.img_news_item_time_icon, "field 'imgNewsItemTimeIcon'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        target.tvNewsItemPublishTime = (TextView) finder.castView(view, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        view = finder.findRequiredView(source, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        target.tvNewsItemCopyright = (TextView) finder.castView(view, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        view = finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        target.imgNewsItemTag = (ImageView) finder.castView(view, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        target.tvNewsItemTag = (TextView) finder.castView(view, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = (TextView) finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        // Must be an ImageView or a subclass; castView throws, quoting this field name and the id,
        // for any other view type.
        view = finder.findRequiredView(source, R.id.img_news_item_big_riv_image, "field 'imgNewsItemBigImageRou'");
        target.imgNewsItemBigImageRou = (ImageView) finder.castView(view, R.id.img_news_item_big_riv_image, "field 'imgNewsItemBigImageRou'");
        // RatioFrameLayout is the app's own view class, so the layout has to declare that class or
        // a subclass at this id for the cast to pass.
        view = finder.findRequiredView(source, R.id.rfl_news_item_big_image, "field 'rflNewsItemBigImage'");
        target.rflNewsItemBigImage = (RatioFrameLayout) finder.castView(view, R.id.rfl_news_item_big_image, "field 'rflNewsItemBigImage'");
        // The title icon and text use the shared item_sub_title ids, bound here under the field
        // names ivTitleBig and tvTitleBig.
        view = finder.findRequiredView(source, R.id.item_sub_title_riv, "field 'ivTitleBig'");
        target.ivTitleBig = (ImageView) finder.castView(view, R.id.item_sub_title_riv, "field 'ivTitleBig'");
        view = finder.findRequiredView(source, R.id.item_sub_title_tv, "field 'tvTitleBig'");
        target.tvTitleBig = (TextView) finder.castView(view, R.id.item_sub_title_tv, "field 'tvTitleBig'");
        // Kept as a plain View with no cast, so the id may sit on any view type.
        view = finder.findRequiredView(source, R.id.news_item_big_top_view, "field 'newsItemBigTopView'");
        target.newsItemBigTopView = view;
        view = finder.findRequiredView(source, R.id.item_sub_home_big_title_lay, "field 'layNewsBigTitle'");
        target.layNewsBigTitle = (LinearLayout) finder.castView(view, R.id.item_sub_home_big_title_lay, "field 'layNewsBigTitle'");
        // Read, living-time and reminder views are all required, so a layout that leaves any of
        // them out fails the whole bind rather than leaving that field null.
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView) finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        target.tvNewsLivingReminder = (TextView) finder.castView(view, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        view = finder.findRequiredView(source, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        target.tvNewsItemLivingTime = (TextView) finder.castView(view, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        view = finder.findRequiredView(source, R.id.img_read_count_ico, "field 'imgReadCountIco'");
        target.imgReadCountIco = (ImageView) finder.castView(view, R.id.img_read_count_ico, "field 'imgReadCountIco'");
        view = finder.findRequiredView(source, R.id.img_comment_count_ico, "field 'imgCommentCountIco'");
        target.imgCommentCountIco = (ImageView) finder.castView(view, R.id.img_comment_count_ico, "field 'imgCommentCountIco'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; nulling them drops the holder's hold on the views while
        // the holder object lives on, and a field left out here would keep its view.
        target.tvNewsItemType = null;
        target.tvNewsItemTitle = null;
        target.tvNewsItemAbstract = null;
        target.imgNewsItemTimeIcon = null;
        target.tvNewsItemPublishTime = null;
        target.tvNewsItemCopyright = null;
        target.imgNewsItemTag = null;
        target.tvNewsItemTag = null;
        target.tvCommentCount = null;
        target.imgNewsItemBigImageRou = null;
        target.rflNewsItemBigImage = null;
        target.ivTitleBig = null;
        target.tvTitleBig = null;
        target.newsItemBigTopView = null;
        target.layNewsBigTitle = null;
        target.tvReadCount = null;
        target.tvNewsLivingReminder = null;
        target.tvNewsItemLivingTime = null;
        target.imgReadCountIco = null;
        target.imgCommentCountIco = null;
    }
}
