package com.galvovex.diyijiaoyu.memberCenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;

/**
 * Binding a phone number to the account ("isBingPhone"; "isChangePhone" to change it): says what is asked.
 */
public class NewRegisterActivity2 extends BaseActivity {
    private boolean changePhone;

    @Override
    protected void loadArguments(Bundle extras) {
        changePhone = extras.getBoolean("isChangePhone");
    }

    @Override
    protected String getActivityTitle() {
        return getString(changePhone ? R.string.change_phone_title : R.string.bing_phone_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_plain_screen;
    }

    @Override
    protected void initData() {
        findViewById(R.id.news_plain_image).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.news_plain_text)).setText(R.string.please_bing_phone_msg);
    }
}
