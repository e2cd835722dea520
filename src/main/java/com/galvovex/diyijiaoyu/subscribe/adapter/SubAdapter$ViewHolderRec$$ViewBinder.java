/*
 * Fills the 18 view fields of a SubAdapter.ViewHolderRec, and unbind clears them. bind looks up a
 * title LinearLayout and TextView, and the two LinearLayouts item_sub_home_rec_logins and
 * item_sub_home_rec_logouts. It then binds four numbered slots, each an ImageView, a TextView and
 * a LinearLayout, and ends with a TextView and a GridView. unbind nulls the same fields, so both
 * methods must be kept in step.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;

/**
 * Binds every ViewHolderRec field by id; each view is required.
 */
public class SubAdapter$ViewHolderRec$$ViewBinder<T extends SubAdapter.ViewHolderRec> implements ButterKnife.ViewBinder<T> {
    /**
     * The order is title, the two logins/logouts layouts, slots 1 to 4 as image, text, layout,
     * then the grid. A missing or wrongly typed id stops bind at that point, leaving later fields
     * unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_lay, "field 'layRecTitle'");
        target.layRecTitle = (LinearLayout) finder.castView(view, R.id.item_sub_home_rec_lay, "field 'layRecTitle'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_tv, "field 'tvRecTitle'");
        target.tvRecTitle = (TextView) finder.castView(view, R.id.item_sub_home_rec_tv, "field 'tvRecTitle'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_logins, "field 'itemSubHomeRecLogins'");
        target.itemSubHomeRecLogins = (LinearLayout) finder.castView(view, R.id.item_sub_home_rec_logins, "field 'itemSubHomeRecLogins'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_logouts, "field 'itemSubHomeRecLogouts'");
        target.itemSubHomeRecLogouts = (LinearLayout) finder.castView(view, R.id.item_sub_home_rec_logouts, "field 'itemSubHomeRecLogouts'");
        // Slot n binds item_sub_home_rec_ivn, tvn and layn into ivRecItemn, tvRecItemn and
        // layRecItemn. For n = 3 that is item_sub_home_rec_iv3 into ivRecItem3, and so on. A fifth
        // slot would need three more lookups here and three more nulls in unbind.
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_iv1, "field 'ivRecItem1'");
        target.ivRecItem1 = (ImageView) finder.castView(view, R.id.item_sub_home_rec_iv1, "field 'ivRecItem1'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_tv1, "field 'tvRecItem1'");
        target.tvRecItem1 = (TextView) finder.castView(view, R.id.item_sub_home_rec_tv1, "field 'tvRecItem1'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_lay1, "field 'layRecItem1'");
        target.layRecItem1 = (LinearLayout) finder.castView(view, R.id.item_sub_home_rec_lay1, "field 'layRecItem1'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_iv2, "field 'ivRecItem2'");
        target.ivRecItem2 = (ImageView) finder.castView(view, R.id.item_sub_home_rec_iv2, "field 'ivRecItem2'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_tv2, "field 'tvRecItem2'");
        target.tvRecItem2 = (TextView) finder.castView(view, R.id.item_sub_home_rec_tv2, "field 'tvRecItem2'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_lay2, "field 'layRecItem2'");
        target.layRecItem2 = (LinearLayout) finder.castView(view, R.id.item_sub_home_rec_lay2, "field 'layRecItem2'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_iv3, "field 'ivRecItem3'");
        target.ivRecItem3 = (ImageView) finder.castView(view, R.id.item_sub_home_rec_iv3, "field 'ivRecItem3'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_tv3, "field 'tvRecItem3'");
        target.tvRecItem3 = (TextView) finder.castView(view, R.id.item_sub_home_rec_tv3, "field 'tvRecItem3'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_lay3, "field 'layRecItem3'");
        target.layRecItem3 = (LinearLayout) finder.castView(view, R.id.item_sub_home_rec_lay3, "field 'layRecItem3'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_iv4, "field 'ivRecItem4'");
        target.ivRecItem4 = (ImageView) finder.castView(view, R.id.item_sub_home_rec_iv4, "field 'ivRecItem4'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_tv4, "field 'tvRecItem4'");
        target.tvRecItem4 = (TextView) finder.castView(view, R.id.item_sub_home_rec_tv4, "field 'tvRecItem4'");
        view = finder.findRequiredView(source, R.id.item_sub_home_rec_lay4, "field 'layRecItem4'");
        target.layRecItem4 = (LinearLayout) finder.castView(view, R.id.item_sub_home_rec_lay4, "field 'layRecItem4'");
        view = finder.findRequiredView(source, R.id.sub_recommend_tv, "field 'subRecommendTv'");
        target.subRecommendTv = (TextView) finder.castView(view, R.id.sub_recommend_tv, "field 'subRecommendTv'");
        // sub_recommend_gv must be a GridView or a subclass of it; only the reference is stored,
        // and no adapter is attached here.
        view = finder.findRequiredView(source, R.id.sub_recommend_gv, "field 'subRecommendGv'");
        target.subRecommendGv = (GridView) finder.castView(view, R.id.sub_recommend_gv, "field 'subRecommendGv'");
    }

    /**
     * Sets all 18 fields to null in bind order so the holder keeps no view references.
     */
    @Override
    public void unbind(T target) {
        target.layRecTitle = null;
        target.tvRecTitle = null;
        target.itemSubHomeRecLogins = null;
        target.itemSubHomeRecLogouts = null;
        target.ivRecItem1 = null;
        target.tvRecItem1 = null;
        target.layRecItem1 = null;
        target.ivRecItem2 = null;
        target.tvRecItem2 = null;
        target.layRecItem2 = null;
        target.ivRecItem3 = null;
        target.tvRecItem3 = null;
        target.layRecItem3 = null;
        target.ivRecItem4 = null;
        target.tvRecItem4 = null;
        target.layRecItem4 = null;
        target.subRecommendTv = null;
        target.subRecommendGv = null;
    }
}
