/*
 * The button sends the trimmed mobile and the password to the server's login endpoint. A reply
 * whose success is false shows the server's msg and leaves the screen open, while a transport
 * failure shows a formatted toast. On success, the account is cached, the application re-reads it,
 * HomeActivity is started only when asked for, and the screen finishes.
 */
package com.galvovex.diyijiaoyu.memberCenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号和密码交给服务器验证，登录成功后保存账户（account_info）；
 * 必须登录才能使用应用时（need_login_into_app）接着进入首页
 */
public class NewLoginActivity extends BaseActivity {
    private boolean needLoginIntoApp;
    private EditText etMobile;
    private EditText etPassword;

    @Override
    protected void loadArguments(Bundle extras) {
        // When the extra is absent, the default is false, so a successful login just closes this
        // screen.
        needLoginIntoApp = extras.getBoolean("need_login_into_app", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.login_title);
    }

    @Override
    protected void initData() {
        etMobile = findViewById(R.id.et_login_mobile);
        etPassword = findViewById(R.id.et_login_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        // Only the mobile is trimmed; the password is sent exactly as typed.
        params.put("mobile", etMobile.getText().toString().trim());
        params.put("password", etPassword.getText().toString());
        DownloadManager.getInstance().post(AppConfig.apiUrl + "login", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
                // Here the server itself answered and refused the login; its msg is shown as is.
                if (!answer.get("success").getAsBoolean()) {
                    ToastUtils.show(mContext, answer.get("msg").getAsString());
                    return;
                }
                // The cache is written first, so the account is already stored when getAccountInfo
                // runs.
                mCache.put("account_info", new Gson().fromJson(answer.get("data"), Account.class));
                ReaderApplication.getInstace().getAccountInfo();
                if (needLoginIntoApp) {
                    startActivity(new Intent(mContext, HomeActivity.class));
                }
                // Finishes in both cases, so without needLoginIntoApp the user returns to the
                // screen that opened the login.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // Transport failures wrap their message in the login_failed string and leave the
                // form open for another try.
                ToastUtils.show(mContext, getString(R.string.login_failed, msg));
            }
        });
    }
}
