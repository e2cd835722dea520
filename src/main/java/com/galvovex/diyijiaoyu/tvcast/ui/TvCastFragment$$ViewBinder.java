/*
 * Binds the list fragment's error, loading and list views by id onto its fields and nulls them on
 * unbind, with no click handlers. Each lookup uses findRequiredView, so the inflated layout must
 * contain all four ids.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;

public class TvCastFragment$$ViewBinder<T extends TvCastFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Clearing the fields lets the fragment let go of its views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.layout_error = null;
    target.loading_layout = null;
    target.avloadingprogressbar = null;
    target.listView = null;
  }
}
