/*
 * Looks up each view a ViewHolderAd needs from source by id, checks its type and stores it in the
 * holder; unbind clears the same fields. Lookups run in order, so a missing or wrongly typed view
 * throws at that step, leaving earlier fields set and later ones untouched.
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
 * Binds every ViewHolderAd field by id; each view is required.
 */
public class SubAdapter$ViewHolderAd$$ViewBinder<T extends SubAdapter.ViewHolderAd> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the exception message when the id is missing or the
        // view has another type.
        view = finder.findRequiredView(source, R.id.item_sub_home_ad_title_lay, "field 'layNewsItemTitle'");
        target.layNewsItemTitle = (LinearLayout) finder.castView(view, R.id.item_sub_home_ad_title_lay, "field 'layNewsItemTitle'");
        view = finder.findRequiredView(source, R.id.item_sub_title_tv, "field 'tvAdTitle'");
        target.tvAdTitle = (TextView) finder.castView(view, R.id.item_sub_title_tv, "field 'tvAdTitle'");
        view = finder.findRequiredView(source, R.id.item_sub_title_riv, "field 'ivAdTitle'");
        target.ivAdTitle = (ImageView) finder.castView(view, R.id.item_sub_title_riv, "field 'ivAdTitle'");
        view = finder.findRequiredView(source, R.id.tv_sub_home_ad, "field 'tvSubHomeAd'");
        target.tvSubHomeAd = (TextView) finder.castView(view, R.id.tv_sub_home_ad, "field 'tvSubHomeAd'");
        view = finder.findRequiredView(source, R.id.news_list_ad_item_v, "field 'vSubHomeAd'");
        // Stored as a plain View with no cast, so any view type with this id is accepted.
        target.vSubHomeAd = view;
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = (TextView) finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        view = finder.findRequiredView(source, R.id.img_news_item_round_image, "field 'imgNewsItemImage'");
        target.imgNewsItemImage = (ImageView) finder.castView(view, R.id.img_news_item_round_image, "field 'imgNewsItemImage'");
        view = finder.findRequiredView(source, R.id.layoutAdRatio, "field 'layoutAdRatio'");
        target.layoutAdRatio = (RatioFrameLayout) finder.castView(view, R.id.layoutAdRatio, "field 'layoutAdRatio'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field bound above drops the holder's references to the views; a field
        // added to bind needs a matching line here.
        target.layNewsItemTitle = null;
        target.tvAdTitle = null;
        target.ivAdTitle = null;
        target.tvSubHomeAd = null;
        target.vSubHomeAd = null;
        target.tvNewsItemTitle = null;
        target.imgNewsItemImage = null;
        target.layoutAdRatio = null;
    }
}
