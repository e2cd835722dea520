/*
 * Binds the detail screen's views by resource id onto the activity's fields and clears them again
 * on unbind. findRequiredView fails when an id is absent from the inflated layout, so the
 * activity's layout must contain all six ids.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvovex.diyijiaoyu.R;

public class TvCastDetailsActivity$$ViewBinder<T extends TvCastDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The back image is the only view that also gets a click handler; DebouncingOnClickListener
   * ignores a click that arrives before the previous one is handled and forwards the rest to
   * onViewClicked.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvcast_child_con, "field 'tvcast_child_con'");
    target.tvcast_child_con = finder.castView(view, R.id.tvcast_child_con, "field 'tvcast_child_con'");
    view = finder.findRequiredView(source, R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
    target.toorbar_back_lay = finder.castView(view, R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'img_left_navagation_back' and method 'onViewClicked'");
    target.img_left_navagation_back = finder.castView(view, R.id.img_left_navagation_back, "field 'img_left_navagation_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'tv_home_title'");
    target.tv_home_title = finder.castView(view, R.id.tv_home_title, "field 'tv_home_title'");
    view = finder.findRequiredView(source, R.id.view_toolbar_bottom_line, "field 'view_toolbar_bottom_line'");
    // The bottom line is kept as a plain View, so no cast is needed.
    target.view_toolbar_bottom_line = view;
  }

  /**
   * Nulls each bound field so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.tvcast_child_con = null;
    target.toorbar_back_lay = null;
    target.toolbar = null;
    target.img_left_navagation_back = null;
    target.tv_home_title = null;
    target.view_toolbar_bottom_line = null;
  }
}
