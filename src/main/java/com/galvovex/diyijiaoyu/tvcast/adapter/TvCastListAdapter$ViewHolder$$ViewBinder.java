/*
 * Connects the seven view fields of TvCastListAdapter.ViewHolder to views in a row by id, then
 * releases them. bind looks up each id with findRequiredView, which fails with the given field
 * description when the view is absent, and castView checks the view's type before assignment.
 * unbind sets every field back to null so the holder no longer keeps the row's views.
 */
package com.galvovex.diyijiaoyu.tvcast.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;

public class TvCastListAdapter$ViewHolder$$ViewBinder<T extends TvCastListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // splite_line is a plain View field, so its view is assigned with a direct cast and skips
        // the castView type check.
        view = finder.findRequiredView(source, R.id.splite_line, "field 'splite_line'");
        target.splite_line = (View)view;
        view = finder.findRequiredView(source, R.id.three_column_layout, "field 'three_column_layout'");
        target.three_column_layout = (FrameLayout) finder.castView(view, R.id.three_column_layout, "field 'three_column_layout'");
        view = finder.findRequiredView(source, R.id.tv_two_column_name, "field 'tv_two_column_name'");
        target.tv_two_column_name = (TypefaceTextView) finder.castView(view, R.id.tv_two_column_name, "field 'tv_two_column_name'");
        view = finder.findRequiredView(source, R.id.tvcast_left_btn, "field 'tvcast_left_btn'");
        target.tvcast_left_btn = (ImageView) finder.castView(view, R.id.tvcast_left_btn, "field 'tvcast_left_btn'");
        view = finder.findRequiredView(source, R.id.tvcast_right_btn, "field 'tvcast_right_btn'");
        target.tvcast_right_btn = (ImageView) finder.castView(view, R.id.tvcast_right_btn, "field 'tvcast_right_btn'");
        view = finder.findRequiredView(source, R.id.tvcast_viewpager, "field 'tvcast_viewpager'");
        target.tvcast_viewpager = (ViewPager) finder.castView(view, R.id.tvcast_viewpager, "field 'tvcast_viewpager'");
        view = finder.findRequiredView(source, R.id.three_recyclerview, "field 'three_recyclerview'");
        target.three_recyclerview = (RecyclerView) finder.castView(view, R.id.three_recyclerview, "field 'three_recyclerview'");
    }

    /**
     * Must mirror bind: each of the seven fields bound there is cleared here, and a field added to
     * one needs adding to the other.
     */
    @Override
    public void unbind(T target) {
        target.splite_line = null;
        target.three_column_layout = null;
        target.tv_two_column_name = null;
        target.tvcast_left_btn = null;
        target.tvcast_right_btn = null;
        target.tvcast_viewpager = null;
        target.three_recyclerview = null;
    }
}
