/*
 * Fills a ViewHolderImageNomal's fifteen fields from an image-list row and clears them in unbind.
 * bind finds each id in source and casts it to the field's type. ButterKnife stops with an error
 * naming the field if an id is absent or its view has another type. Changing either method alone
 * leaves the holder out of step with its layout.
 */
package com.galvovex.diyijiaoyu.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;

/**
 * Binds every ViewHolderImageNomal field by id; each view is required.
 */
public class NewsAdapter$ViewHolderImageNomal$$ViewBinder<T extends NewsAdapter.ViewHolderImageNomal> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The image count text is looked up before the three images and the LinearLayout holding
        // them.
        view = finder.findRequiredView(source, R.id.imagelist_count, "field 'imagelistCount'");
        target.imagelistCount = (TextView) finder.castView(view, R.id.imagelist_count, "field 'imagelistCount'");
        view = finder.findRequiredView(source, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        target.tvNewsItemCopyright = (TextView) finder.castView(view, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
        // The three images are fixed fields; the row's layout must always hold all three ids,
        // whatever number of pictures an item has.
        view = finder.findRequiredView(source, R.id.sa_img_news_image1, "field 'saImgNewsImage1'");
        target.saImgNewsImage1 = (ImageView) finder.castView(view, R.id.sa_img_news_image1, "field 'saImgNewsImage1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image2, "field 'saImgNewsImage2'");
        target.saImgNewsImage2 = (ImageView) finder.castView(view, R.id.sa_img_news_image2, "field 'saImgNewsImage2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image3, "field 'saImgNewsImage3'");
        target.saImgNewsImage3 = (ImageView) finder.castView(view, R.id.sa_img_news_image3, "field 'saImgNewsImage3'");
        view = finder.findRequiredView(source, R.id.image_station, "field 'imageStation'");
        target.imageStation = (LinearLayout) finder.castView(view, R.id.image_station, "field 'imageStation'");
        // This holder's icon ids are img_comment_count and img_read_count, which differ from the
        // big and Nomal holders, so layouts cannot be swapped between holders.
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = (TextView) finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.img_comment_count, "field 'imgCommentCount'");
        target.imgCommentCount = (ImageView) finder.castView(view, R.id.img_comment_count, "field 'imgCommentCount'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        target.tvNewsItemPublishTime = (TextView) finder.castView(view, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        target.tvNewsItemTag = (TextView) finder.castView(view, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        // The time icon id is img_time_ico here, while the big holder uses
        // img_news_item_time_icon.
        view = finder.findRequiredView(source, R.id.img_time_ico, "field 'imgTimeIco'");
        target.imgTimeIco = (ImageView) finder.castView(view, R.id.img_time_ico, "field 'imgTimeIco'");
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView) finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.img_read_count, "field 'imgReadCount'");
        target.imgReadCount = (ImageView) finder.castView(view, R.id.img_read_count, "field 'imgReadCount'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = (TextView) finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        // Bound without a cast, so any view type is accepted for this id.
        view = finder.findRequiredView(source, R.id.news_list_nomal_img_view, "field 'newsListNomalImgView'");
        target.newsListNomalImgView = view;
    }

    /**
     * Clears each of the fifteen fields bind sets.
     */
    @Override
    public void unbind(T target) {
        target.imagelistCount = null;
        target.tvNewsItemCopyright = null;
        target.saImgNewsImage1 = null;
        target.saImgNewsImage2 = null;
        target.saImgNewsImage3 = null;
        target.imageStation = null;
        target.tvCommentCount = null;
        target.imgCommentCount = null;
        target.tvNewsItemPublishTime = null;
        target.tvNewsItemTag = null;
        target.imgTimeIco = null;
        target.tvReadCount = null;
        target.imgReadCount = null;
        target.tvNewsItemTitle = null;
        target.newsListNomalImgView = null;
    }
}
