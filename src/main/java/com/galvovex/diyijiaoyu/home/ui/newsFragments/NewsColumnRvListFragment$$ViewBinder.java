/*
 * Binds and clears the fragment's seven annotated view fields for ButterKnife. bind looks up each
 * required view by its resource id in source, casts it to the field's declared type and assigns it
 * to the target. unbind sets the same fields back to null so the fragment stops holding the views.
 * The string passed with each lookup names the field, so a missing or wrongly typed view can be
 * traced to its field when ButterKnife reports the failure.
 */
package com.galvovex.diyijiaoyu.home.ui.newsFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.widget.ShowChangeLayout;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyu.widget.VideoGestureRelativeLayout;

public class NewsColumnRvListFragment$$ViewBinder<T extends NewsColumnRvListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. castView is the step that checks the type; for
    // example, gesture_layout must really be a VideoGestureRelativeLayout in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.rvlist_linearlayout, "field 'rvlist_linearlayout'");
    target.rvlist_linearlayout = finder.castView(view, R.id.rvlist_linearlayout, "field 'rvlist_linearlayout'");
    view = finder.findRequiredView(source, R.id.gesture_view, "field 'gesture_view'");
    target.gesture_view = finder.castView(view, R.id.gesture_view, "field 'gesture_view'");
    view = finder.findRequiredView(source, R.id.gesture_layout, "field 'gesture_layout'");
    target.gesture_layout = finder.castView(view, R.id.gesture_layout, "field 'gesture_layout'");
    view = finder.findRequiredView(source, R.id.controller_current_time, "field 'controller_current_time'");
    target.controller_current_time = finder.castView(view, R.id.controller_current_time, "field 'controller_current_time'");
    view = finder.findRequiredView(source, R.id.controller_end_time, "field 'controller_end_time'");
    target.controller_end_time = finder.castView(view, R.id.controller_end_time, "field 'controller_end_time'");
    view = finder.findRequiredView(source, R.id.controller_progress_bar, "field 'controller_progress_bar'");
    target.controller_progress_bar = finder.castView(view, R.id.controller_progress_bar, "field 'controller_progress_bar'");
    view = finder.findRequiredView(source, R.id.bottom_progress_bar, "field 'bottom_progress_bar'");
    target.bottom_progress_bar = finder.castView(view, R.id.bottom_progress_bar, "field 'bottom_progress_bar'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind. A field added to bind must also be nulled here,
    // or the fragment keeps a reference to a view tree that has been torn down.
    target.rvlist_linearlayout = null;
    target.gesture_view = null;
    target.gesture_layout = null;
    target.controller_current_time = null;
    target.controller_end_time = null;
    target.controller_progress_bar = null;
    target.bottom_progress_bar = null;
  }
}
