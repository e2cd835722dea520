/*
 * Copies the views of a NewsAdapter ad row into a ViewHolderAd. For each id, bind looks the view
 * up in source and casts it to the field's type. ButterKnife stops with an error naming the field
 * if a view is missing or of the wrong type. unbind sets the same five fields back to null.
 */
package com.galvovex.diyijiaoyu.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;

/**
 * Binds every ViewHolderAd field by id; each view is required.
 */
public class NewsAdapter$ViewHolderAd$$ViewBinder<T extends NewsAdapter.ViewHolderAd> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string is used only in that error message, so it should keep naming its
        // field.
        view = finder.findRequiredView(source, R.id.img_news_item_image, "field 'imgNewsItemImage'");
        target.imgNewsItemImage = (ImageView) finder.castView(view, R.id.img_news_item_image, "field 'imgNewsItemImage'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = (TextView) finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        view = finder.findRequiredView(source, R.id.layoutAdRatio, "field 'layoutAdRatio'");
        target.layoutAdRatio = (RatioFrameLayout) finder.castView(view, R.id.layoutAdRatio, "field 'layoutAdRatio'");
        // The field name differs from the id, and it is kept as a plain View, so no type check is
        // done on it.
        view = finder.findRequiredView(source, R.id.news_list_ad_item_v, "field 'vSubHomeAd'");
        target.vSubHomeAd = view;
        view = finder.findRequiredView(source, R.id.tv_news_item_title_ad, "field 'tvNewsItemTitleAd'");
        target.tvNewsItemTitleAd = (TextView) finder.castView(view, R.id.tv_news_item_title_ad, "field 'tvNewsItemTitleAd'");
    }

    @Override
    public void unbind(T target) {
        // Clears each of the five fields set in bind, so the holder keeps no views after
        // unbinding.
        target.imgNewsItemImage = null;
        target.tvNewsItemTitle = null;
        target.layoutAdRatio = null;
        target.vSubHomeAd = null;
        target.tvNewsItemTitleAd = null;
    }
}
