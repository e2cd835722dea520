package com.galvovex.diyijiaoyu.home.ui;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.welcome.ui.SplashActivity;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        SplashActivity.finishSplashActivity();
    }
}
