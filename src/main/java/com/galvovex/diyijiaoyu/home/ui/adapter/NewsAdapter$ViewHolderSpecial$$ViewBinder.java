/*
 * Binds ViewHolderSpecial's title, count and more texts to their required TextView ids and nulls
 * them on unbind.
 */
package com.galvovex.diyijiaoyu.home.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;

/**
 * Binds every ViewHolderSpecial field by id; each view is required.
 */
public class NewsAdapter$ViewHolderSpecial$$ViewBinder<T extends NewsAdapter.ViewHolderSpecial> implements ButterKnife.ViewBinder<T> {
    /**
     * All three views are plain TextView casts, so any TextView subclass in the layout satisfies
     * them; a missing id fails with the quoted field name.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_special_item_title_tv, "field 'tvSpecialTitle'");
        target.tvSpecialTitle = (TextView) finder.castView(view, R.id.news_special_item_title_tv, "field 'tvSpecialTitle'");
        view = finder.findRequiredView(source, R.id.news_special_item_num_tv, "field 'tvSpecialNum'");
        target.tvSpecialNum = (TextView) finder.castView(view, R.id.news_special_item_num_tv, "field 'tvSpecialNum'");
        view = finder.findRequiredView(source, R.id.news_special_item_more_tv, "field 'tvSpecialMore'");
        target.tvSpecialMore = (TextView) finder.castView(view, R.id.news_special_item_more_tv, "field 'tvSpecialMore'");
    }

    /**
     * Clears the same three fields bind set, so none keeps a view after the row is released.
     */
    @Override
    public void unbind(T target) {
        target.tvSpecialTitle = null;
        target.tvSpecialNum = null;
        target.tvSpecialMore = null;
    }
}
