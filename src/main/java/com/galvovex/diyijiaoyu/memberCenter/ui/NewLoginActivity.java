package com.galvovex.diyijiaoyu.memberCenter.ui;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;

/**
 * Sign-in (a minimal stand-in until the sign-in screen joins): asks the user to sign in.
 */
public class NewLoginActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initData() {
    }
}
