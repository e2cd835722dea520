/*
 * Shows one TV column's detail screen: a top bar titled with the column name, and a
 * TvCastParentFragment filling a container below it. loadArguments stores the column and its name
 * from the launch bundle, and initViews styles the bar and adds the fragment, both reading what
 * loadArguments stored. Rotation is handled here as well: landscape hides the bar and goes full
 * screen, while the back key or back image in landscape returns to portrait instead of leaving.
 */
package com.galvovex.diyijiaoyu.tvcast.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;

/**
 * 电视详情
 */
public class TvCastDetailsActivity extends BaseActivity {


    @Bind(R.id.tvcast_child_con)
    FrameLayout tvcast_child_con;
    @Bind(R.id.toorbar_back_lay)
    RelativeLayout toorbar_back_lay;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.img_left_navagation_back)
    ImageView img_left_navagation_back;
    @Bind(R.id.tv_home_title)
    TypefaceTextView tv_home_title;
    @Bind(R.id.view_toolbar_bottom_line)
    View view_toolbar_bottom_line;

    /**
     * Set only by loadArguments when the bundle holds "column". Both the title and addFragment
     * dereference it.
     */
    private ColumnClassifyResponse.ColumnBean column;

    private FragmentManager fragmentManager;
    /**
     * Column name from the launch bundle; if the bundle had no column it stays null and the bar
     * title shows empty.
     */
    private String title;

    @Override
    protected String getActivityTitle() {
        return title;
    }

    @Override
    protected void initData() {
    }

    /**
     * Styles the bar before adding the fragment; initTopView is passed true here, so the bar, back
     * image and bottom line all come out black whatever the theme.
     */
    @Override
    protected void initViews() {
        initTopView(true);
        addFragment();
    }

   //设置标题样式
    ThemeData themeData =(ThemeData) ReaderApplication.applicationContext;
    /**
     * Theme colour for the bar, computed only on Lollipop and above and otherwise left at 0; it is
     * only visible when initTopView is called with false.
     */
    int  toolbarColor;
    /**
     * themeGray picks the colour: 1 gives the grey resource, 0 parses themeData.themeColor as a
     * colour string, any other value gives black. Example: themeGray 0 with isDark false colours
     * the status bar and all three views with the parsed colour; with isDark true they are black.
     * Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour string.
     */
    public void initTopView(boolean isDark) {
        //添加沉浸式状态，设置头部背景色
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Re-reads the theme from the Application instance, replacing the value the field
            // initializer took.
            themeData =(ThemeData) getApplication();
            if(themeData.themeGray == 1){
                toolbarColor = getResources().getColor(R.color.one_key_grey);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }else if(themeData.themeGray == 0){
                toolbarColor = Color.parseColor(themeData.themeColor);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(isDark ? getResources().getColor(R.color.black) : toolbarColor);
                }

            }else{
                toolbarColor = getResources().getColor(R.color.black);
            }
        }
        // Applied on every API level, unlike the colour choice above.
        toolbar.setBackgroundColor( isDark ?getResources().getColor(R.color.black) : toolbarColor);
        img_left_navagation_back.setBackgroundColor(isDark ? getResources().getColor(R.color.black) : toolbarColor);
        view_toolbar_bottom_line.setBackgroundColor(isDark ? getResources().getColor(R.color.black) : toolbarColor);
        tv_home_title.setText( title);
    }

    /**
     * Landscape hides the bar and sets the full-screen flag; any other orientation shows the bar
     * and clears the flag.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    //设置全屏
    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            toorbar_back_lay.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            toorbar_back_lay.setVisibility(View.VISIBLE);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The container's id is replaced by the column id before use, so the transaction targets the
     * container under that id and tags the fragment with the same number as text. For example,
     * column 12 gives container id 12 and tag "12". commitAllowingStateLoss lets the commit run
     * even after state has been saved, instead of throwing.
     */
    private void addFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TvCastParentFragment tvCastParentFragment = new TvCastParentFragment();
        Bundle b = new Bundle();
        b.putInt("thisAttID", column.getColumnID());
        b.putString("theParentColumnName", column.getColumnName());
        // The fragment receives the column converted by ColumnBean2NewColumn, not the raw
        // ColumnBean, alongside its id and name.
        b.putSerializable("column", ColumnClassifyResponse.ColumnBean.ColumnBean2NewColumn(column));//向fragment传递数值
        tvCastParentFragment.setArguments(b);
        tvcast_child_con.setId(column.getColumnID());
        transaction.replace(tvcast_child_con.getId(), tvCastParentFragment, column.getColumnID() + "");
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void loadArguments(Bundle bundle) {
        // Only the "column" key is read; the title always follows that column's name.
        if (bundle.containsKey("column")) {
            column = (ColumnClassifyResponse.ColumnBean) bundle.getSerializable("column");
            title = column.getColumnName();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tvcast_details_activity_layout;
    }


    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * 监听手机的返回键以适应旋转屏幕
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key only requests portrait and returns true, so the event is
        // consumed. The next back press, made in portrait, reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.img_left_navagation_back)
    public void onViewClicked(View view) {
        // Dispatches on the view id; only the back image is wired to this handler, by the
        // annotation and the generated binder.
        switch (view.getId()) {
            case R.id.img_left_navagation_back:
                onBackOrRotate();
                break;
        }
    }

    /**
     * 设置竖屏返回或在横屏全屏的情况下旋转屏幕
     */
    private void onBackOrRotate() {
        // Same rule as the back key: landscape rotates to portrait, and portrait leaves through
        // onBackPressed.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            onBackPressed();
        }
    }

}
