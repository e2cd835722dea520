/*
 * Hosts a column's article list fragment, set up for inline video play, under an action bar titled
 * with the column name. changeFullFlag and setTabViewVisible let other code mark full screen and
 * hide the bar. While the flag is set, Back posts an event on the default EventBus instead of
 * closing the screen.
 */
package com.galvovex.diyijiaoyu.videoPlayer.ui;

import android.os.Bundle;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsColumnRvListFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A column's videos ("column" extra): its list with inline play under the title bar. The bar is hidden while a
 * video plays full screen, and Back then leaves full screen instead of the screen.
 */
public class VideoListFragmentActivity extends BaseActivity {
    private Column column;
    private boolean isFull;

    @Override
    protected void loadArguments(Bundle extras) {
        // getActivityTitle reads column without a null check, so the extras must carry it.
        column = (Column) extras.getSerializable("column");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_list_fragment_activity;
    }

    @Override
    protected String getActivityTitle() {
        return column.getColumnName();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        Bundle args = new Bundle();
        args.putSerializable("column", column);
        // The fragment gets a TopCount of 0 and a true videoPlayer flag; their meaning lies in the
        // fragment.
        args.putInt("TopCount", 0);
        args.putBoolean("videoPlayer", true);
        NewsColumnRvListFragment list = new NewsColumnRvListFragment();
        list.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.video_list_content, list).commit();
    }

    public void changeFullFlag(boolean isFull) {
        this.isFull = isFull;
    }

    public void setTabViewVisible(boolean visible) {
        if (visible) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onBackPressed() {
        if (isFull) {
            // Posts an AppEvents with code 619 and a fixed message. isFull is not cleared here, so
            // Back keeps posting until changeFullFlag(false) is called.
            EventBus.getDefault().post(new AppEvents(619, "\u9000\u51fa\u5168\u5c4f"));
        } else {
            super.onBackPressed();
        }
    }
}
