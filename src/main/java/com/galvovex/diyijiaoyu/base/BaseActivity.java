/*
 * Base screen class built on the permission-asking activity. onCreate sets up the cache, reads the
 * extras, applies the window flag and action bar, and sets and binds the layout before the
 * subclass hooks run. Every touch goes through a fling detector before normal dispatch. Subclasses
 * must supply the layout id and initData; the other hooks default to empty bodies or fixed
 * true/false values.
 */
package com.galvovex.diyijiaoyu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;

import butterknife.ButterKnife;

/**
 * The app's screens: sets the layout, binds the views, hands on the extras, then runs the hooks in order
 * loadArguments, initSwipeBack, initViews, initData. A horizontal fling calls leftMoveEvent or rightMoveEvent;
 * with swipe-back on, a fling to the right closes the screen.
 */
public abstract class BaseActivity extends PermissionActivity {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected CacheManager mCache;
    private boolean swipeBackEnable = true;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mCache = CacheManager.getInstance(this);
        Bundle extras = getIntent().getExtras();
        // Subclasses always get a non-null Bundle, so they can read keys without a null check.
        loadArguments(extras != null ? extras : new Bundle());
        // Runs after loadArguments and before setContentView, so isFullScreen can depend on what
        // the arguments set.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // An action bar exists only under an action-bar theme; with a toolbar the title comes from
        // getActivityTitle, which is null by default.
        if (getSupportActionBar() != null) {
            if (hasToolbar()) {
                getSupportActionBar().setTitle(getActivityTitle());
            } else {
                getSupportActionBar().hide();
            }
        }
        setContentView(getLayoutId());
        // Binds the annotated view fields once the layout is set; they are unbound again in
        // onDestroy.
        ButterKnife.bind(this);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Ignores flings with no start event and flings that are not mostly horizontal:
                // the horizontal distance must be at least twice the vertical. For example, 100 px
                // across by 40 px down passes (100 is not below 80), but 100 by 60 is ignored (100
                // is below 120).
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < 2 * Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // A positive x velocity is a fling to the right; the hook runs before finish, so a
                // subclass sees it even when the screen closes.
                if (velocityX > 0) {
                    rightMoveEvent();
                    if (swipeBackEnable) {
                        finish();
                    }
                } else {
                    leftMoveEvent();
                }
                return true;
            }
        });
        // The hooks run after binding, so initViews and initData can use the bound views.
        initSwipeBack();
        initViews();
        initData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only observes: its result is ignored and every event still goes to super,
        // so child views keep getting their touches.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutId();

    /** The extras the screen was opened with; an empty Bundle when there are none. */
    protected void loadArguments(Bundle extras) {
    }

    /**
     * Copies isSwipeBackEnabled into the flag the fling handler reads; a subclass can still change
     * it later with setSwipeBackEnable.
     */
    protected void initSwipeBack() {
        setSwipeBackEnable(isSwipeBackEnabled());
    }

    protected void initViews() {
    }

    protected abstract void initData();

    protected String getActivityTitle() {
        return null;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isTitleBarEnabled() {
        return hasToolbar();
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public void leftMoveEvent() {
    }

    public void rightMoveEvent() {
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * Reads the account from the cache on each call, which also updates the application's isLogins
     * flag.
     */
    public Account getAccountInfo() {
        return ReaderApplication.getInstace().getAccountInfo();
    }
}
