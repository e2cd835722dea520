/*
 * Binds ll_gallery into layoutGallery as a LinearLayout and clears it on unbind. The RecSub and
 * SubColumn binders use the same id.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;

/**
 * Binds every ViewHolderSingleSpecial field by id; each view is required.
 */
public class SubAdapter$ViewHolderSingleSpecial$$ViewBinder<T extends SubAdapter.ViewHolderSingleSpecial> implements ButterKnife.ViewBinder<T> {
    /**
     * Fails with the field text if ll_gallery is absent from the source.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_gallery, "field 'layoutGallery'");
        target.layoutGallery = (LinearLayout) finder.castView(view, R.id.ll_gallery, "field 'layoutGallery'");
    }

    @Override
    public void unbind(T target) {
        target.layoutGallery = null;
    }
}
