/*
 * Binds the three TextViews of a SubAdapter.ViewHolderSpecial (more, number and title) and clears
 * them on unbind. Every id is required and must be a TextView or a subclass of it, such as a
 * Button.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;

/**
 * Binds every ViewHolderSpecial field by id; each view is required.
 */
public class SubAdapter$ViewHolderSpecial$$ViewBinder<T extends SubAdapter.ViewHolderSpecial> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing or mistyped id fails with the quoted field text and stops binding at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_special_item_more_tv, "field 'tvSpecialMore'");
        target.tvSpecialMore = (TextView) finder.castView(view, R.id.news_special_item_more_tv, "field 'tvSpecialMore'");
        view = finder.findRequiredView(source, R.id.news_special_item_num_tv, "field 'tvSpecialNum'");
        target.tvSpecialNum = (TextView) finder.castView(view, R.id.news_special_item_num_tv, "field 'tvSpecialNum'");
        view = finder.findRequiredView(source, R.id.news_special_item_title_tv, "field 'tvSpecialTitle'");
        target.tvSpecialTitle = (TextView) finder.castView(view, R.id.news_special_item_title_tv, "field 'tvSpecialTitle'");
    }

    /**
     * Nulls all three fields so the holder drops its view references.
     */
    @Override
    public void unbind(T target) {
        target.tvSpecialMore = null;
        target.tvSpecialNum = null;
        target.tvSpecialTitle = null;
    }
}
