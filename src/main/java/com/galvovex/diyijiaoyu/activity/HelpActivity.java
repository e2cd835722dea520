/*
 * Guide screen shown without an action bar; its enter button opens the home screen and closes this
 * one.
 */
package com.galvovex.diyijiaoyu.activity;

import android.content.Intent;
import android.view.View;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;

/**
 * 引导页：看完后带着启动页传来的参数进入首页
 */
public class HelpActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        findViewById(R.id.btn_help_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpActivity.this, HomeActivity.class);
                // Copies every extra from the intent that started this screen onto the new intent,
                // so the home screen gets them unchanged.
                intent.putExtras(getIntent());
                startActivity(intent);
                // Finishing takes the guide off the back stack, so Back from the home screen does
                // not return here.
                finish();
            }
        });
    }
}
