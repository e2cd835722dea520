/*
 * Wires the splash layout's views into the activity's fields and sends their clicks back to it.
 * bind looks up eight views by id from the given source and casts each into its matching field. It
 * attaches a debouncing click listener to three of them (ivSpash, btnSplashSkip, layout_error),
 * and all three forward to the one target.onClick. unbind sets the same eight fields back to null,
 * so the activity no longer holds the views.
 */
package com.galvovex.diyijiaoyu.welcome.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.view.VideoView;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity$$ViewBinder<T extends com.galvovex.diyijiaoyu.welcome.ui
        .SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is expected to throw when the id is missing from the inflated layout;
        // the description string names the field in that failure message.
        view = finder.findRequiredView(source, R.id.ivSpashGif, "field 'ivSpashGif'");
        target.ivSpashGif = finder.castView(view, R.id.ivSpashGif, "field 'ivSpashGif'");
        view = finder.findRequiredView(source, R.id.ivSpash, "field 'ivSpash' and method 'onClick'");
        target.ivSpash = finder.castView(view, R.id.ivSpash, "field 'ivSpash'");
        // The listener goes on the same view object that was just cast into the field, so the
        // field and the click handler refer to one view; the debouncing base class drops rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vdoViSpash, "field 'vdoViSpash'");
        target.vdoViSpash = finder.castView(view, R.id.vdoViSpash, "field 'vdoViSpash'");
        view = finder.findRequiredView(source, R.id.flSplashWebview, "field 'flSplashWebview'");
        target.flSplashWebview = finder.castView(view, R.id.flSplashWebview, "field 'flSplashWebview'");
        view = finder.findRequiredView(source, R.id.btnSplashSkip, "field 'btnSplashSkip' and method 'onClick'");
        target.btnSplashSkip = finder.castView(view, R.id.btnSplashSkip, "field 'btnSplashSkip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
        target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.errorIv, "field 'errorIv'");
        target.errorIv = finder.castView(view, R.id.errorIv, "field 'errorIv'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the view tree be collected once it goes away; the click
        // listeners attached in bind are not detached here.
        target.ivSpashGif = null;
        target.ivSpash = null;
        target.vdoViSpash = null;
        target.flSplashWebview = null;
        target.btnSplashSkip = null;
        target.layoutError = null;
        target.errorIv = null;
        target.layoutContent = null;
    }
}
