/*
 * Looks up each required view of the fragment's layout by id, casts it and stores it in the
 * matching fragment field. It also sends clicks on the error layout to the fragment's
 * onViewClicked. unbind clears the same five fields, so the fragment keeps no view references
 * after its view is gone. bind must run before the fragment reads any of these fields.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvovex.diyijiaoyu.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TvCastParentFragment$$ViewBinder<T extends TvCastParentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_child_tvcast_list, "field 'container_child_tvcast_list'");
    target.container_child_tvcast_list = finder.castView(view, R.id.container_child_tvcast_list, "field 'container_child_tvcast_list'");
    view = finder.findRequiredView(source, R.id.container_child_tvcast_details, "field 'container_child_tvcast_details'");
    target.container_child_tvcast_details = finder.castView(view, R.id.container_child_tvcast_details, "field 'container_child_tvcast_details'");
    // The description names both the field and the click method, because the same view serves
    // both; the text appears in the failure message if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error' and method 'onViewClicked'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so bind and unbind must be edited
   * together.
   */
  @Override
  public void unbind(T target) {
    target.container_child_tvcast_list = null;
    target.container_child_tvcast_details = null;
    target.layout_error = null;
    target.loading_layout = null;
    target.avloadingprogressbar = null;
  }
}
