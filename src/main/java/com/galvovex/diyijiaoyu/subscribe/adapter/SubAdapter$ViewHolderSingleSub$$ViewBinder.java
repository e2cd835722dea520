/*
 * Binds three views of a SubAdapter.ViewHolderSingleSub: an ImageView, a RelativeLayout and a
 * TypefaceTextView. unbind nulls them again. Each id must exist in the source and have the field's
 * class.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;

/**
 * Binds every ViewHolderSingleSub field by id; each view is required.
 */
public class SubAdapter$ViewHolderSingleSub$$ViewBinder<T extends SubAdapter.ViewHolderSingleSub> implements ButterKnife.ViewBinder<T> {
    /**
     * The field singleSubMore comes from id rl_news_item_single_subscribe_more, so failure
     * messages quote the field name and not the id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // itemSingleSubTitleCiv is cast to a plain ImageView, so any ImageView subclass in the
        // layout is accepted.
        view = finder.findRequiredView(source, R.id.item_single_sub_title_civ, "field 'itemSingleSubTitleCiv'");
        target.itemSingleSubTitleCiv = (ImageView) finder.castView(view, R.id.item_single_sub_title_civ, "field 'itemSingleSubTitleCiv'");
        view = finder.findRequiredView(source, R.id.rl_news_item_single_subscribe_more, "field 'singleSubMore'");
        target.singleSubMore = (RelativeLayout) finder.castView(view, R.id.rl_news_item_single_subscribe_more, "field 'singleSubMore'");
        view = finder.findRequiredView(source, R.id.item_single_sub_title_tv, "field 'singleSubTv'");
        target.singleSubTv = (TypefaceTextView) finder.castView(view, R.id.item_single_sub_title_tv, "field 'singleSubTv'");
    }

    @Override
    public void unbind(T target) {
        target.itemSingleSubTitleCiv = null;
        target.singleSubMore = null;
        target.singleSubTv = null;
    }
}
