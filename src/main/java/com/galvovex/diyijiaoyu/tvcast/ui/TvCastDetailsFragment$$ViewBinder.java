/*
 * Binds the fragment's layout views to its fields and wires up click handling. bind looks up each
 * id under source through finder, casts the view to the field's type and stores it on target. Four
 * views (the error layout and the three date buttons) also get a click listener that forwards to
 * target.onViewClicked. unbind sets the same sixteen fields back to null. bind must run before the
 * fragment reads any of these fields, because they stay null until then.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.view.RatioFrameLayout;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyu.widget.ViewPagerSlide;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The bound T extends TvCastDetailsFragment, so the binder can assign the fragment's
 * package-private fields directly and call its onViewClicked.
 */
public class TvCastDetailsFragment$$ViewBinder<T extends TvCastDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout. The description names both the
    // field and the method, so the failure reports what depended on that view.
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error' and method 'onViewClicked'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    // The debouncing listener filters rapid repeat clicks before doClick runs. This keeps one tap
    // from switching the pager or reacting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four click listeners route to the same handler, which tells the views apart by
        // switching on clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one expression. castView checks the
    // found view against the field's declared type, using the same description string for its
    // error.
    target.loading_layout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'"), R.id.loading_layout, "field 'loading_layout'");
    target.avloadingprogressbar = finder.castView(finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'"), R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.tvcast_parent_layout = finder.castView(finder.findRequiredView(source, R.id.tvcast_parent_layout, "field 'tvcast_parent_layout'"), R.id.tvcast_parent_layout, "field 'tvcast_parent_layout'");
    target.tv_top_bg = finder.castView(finder.findRequiredView(source, R.id.tv_top_bg, "field 'tv_top_bg'"), R.id.tv_top_bg, "field 'tv_top_bg'");
    view = finder.findRequiredView(source, R.id.btn_yesterday2, "field 'btn_yesterday2' and method 'onViewClicked'");
    target.btn_yesterday2 = finder.castView(view, R.id.btn_yesterday2, "field 'btn_yesterday2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yesterday, "field 'btn_yesterday' and method 'onViewClicked'");
    target.btn_yesterday = finder.castView(view, R.id.btn_yesterday, "field 'btn_yesterday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btn_today' and method 'onViewClicked'");
    target.btn_today = finder.castView(view, R.id.btn_today, "field 'btn_today'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.view_error_tv = finder.castView(finder.findRequiredView(source, R.id.view_error_tv, "field 'view_error_tv'"), R.id.view_error_tv, "field 'view_error_tv'");
    target.tv_top_layout = finder.castView(finder.findRequiredView(source, R.id.tv_top_layout, "field 'tv_top_layout'"), R.id.tv_top_layout, "field 'tv_top_layout'");
    target.date_check_group = finder.castView(finder.findRequiredView(source, R.id.date_check_group, "field 'date_check_group'"), R.id.date_check_group, "field 'date_check_group'");
    target.ratio_framelayout = finder.castView(finder.findRequiredView(source, R.id.ratio_framelayout, "field 'ratio_framelayout'"), R.id.ratio_framelayout, "field 'ratio_framelayout'");
    target.date_layout = finder.castView(finder.findRequiredView(source, R.id.date_layout, "field 'date_layout'"), R.id.date_layout, "field 'date_layout'");
    // date_bottom_splite is declared as a plain View, so it is stored without a castView step.
    target.date_bottom_splite = finder.findRequiredView(source, R.id.date_bottom_splite, "field 'date_bottom_splite'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.player_layout = finder.castView(finder.findRequiredView(source, R.id.player_layout, "field 'player_layout'"), R.id.player_layout, "field 'player_layout'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. The click listeners set in bind stay attached
    // to the views themselves.
    target.layout_error = null;
    target.loading_layout = null;
    target.avloadingprogressbar = null;
    target.tvcast_parent_layout = null;
    target.tv_top_bg = null;
    target.btn_yesterday2 = null;
    target.btn_yesterday = null;
    target.btn_today = null;
    target.view_error_tv = null;
    target.tv_top_layout = null;
    target.date_check_group = null;
    target.ratio_framelayout = null;
    target.date_layout = null;
    target.date_bottom_splite = null;
    target.viewpager = null;
    target.player_layout = null;
  }
}
