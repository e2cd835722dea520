/*
 * Shows the privacy policy screen, with its layout and title supplied to BaseActivity through
 * getLayoutId and getActivityTitle, while initData wires the agree and disagree buttons.
 */
package com.galvovex.diyijiaoyu.welcome.ui;

import android.content.Intent;
import android.view.View;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;

/**
 * 用户隐私政策：同意后记下 check_user_privacy 并重新启动；不同意则退出
 */
public class PrivacyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.privacy_title);
    }

    @Override
    protected void initData() {
        findViewById(R.id.btn_privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer is stored before SplashActivity is started, so the value is already
                // in mCache when the next screen opens.
                mCache.put("check_user_privacy", "yes");
                startActivity(new Intent(PrivacyActivity.this, SplashActivity.class));
                // Finishing removes this screen from the back stack, so Back from the splash
                // screen does not return here.
                finish();
            }
        });
        findViewById(R.id.btn_privacy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
