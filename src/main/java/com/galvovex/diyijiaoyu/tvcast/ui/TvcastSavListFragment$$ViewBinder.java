/*
 * Wires the fragment's Butter Knife fields and its error-layout click to views found in a source.
 * bind looks up each required view by id, casts it into the matching field and attaches a click
 * handler. unbind nulls the same four fields.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvovex.diyijiaoyu.R;

public class TvcastSavListFragment$$ViewBinder<T extends com.galvovex.diyijiaoyu.tvcast.ui.TvcastSavListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sav_listview, "field 'sav_listview'");
    target.sav_listview = finder.castView(view, R.id.sav_listview, "field 'sav_listview'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error' and method 'onViewClicked'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    // The debouncing listener drops taps that come before it resets, so a quick burst of taps on
    // the error layout reloads once through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_error_tv, "field 'view_error_tv'");
    target.view_error_tv = finder.castView(view, R.id.view_error_tv, "field 'view_error_tv'");
    view = finder.findRequiredView(source, R.id.view_error_iv, "field 'view_error_iv'");
    target.view_error_iv = finder.castView(view, R.id.view_error_iv, "field 'view_error_iv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views, and the target must be bound again before they are
    // used.
    target.sav_listview = null;
    target.layout_error = null;
    target.view_error_tv = null;
    target.view_error_iv = null;
  }
}
