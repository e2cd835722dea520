/*
 * Sends the typed mobile number with the current account's uid to the bindPhone endpoint. When the
 * server reports success, it stores the returned account under "account_info" and closes the
 * screen. loadArguments picks change or bind mode, which only changes the title. initData wires
 * the button to bind(), and the network callback decides whether the screen stays open.
 */
package com.galvovex.diyijiaoyu.memberCenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.memberCenter.beans.Account;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * Binding a phone number to the signed-in account ("isBingPhone"; "isChangePhone" to change it): the number is
 * posted to the server, which keeps it on the account; the account it answers replaces the stored one.
 */
public class NewRegisterActivity2 extends BaseActivity {
    /**
     * Set from the "isChangePhone" extra; Bundle.getBoolean yields false when the key is absent,
     * so the default is bind mode and its title.
     */
    private boolean changePhone;
    private EditText etMobile;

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
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        etMobile = findViewById(R.id.et_bind_mobile);
        findViewById(R.id.btn_bind_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    /**
     * Sends whatever is in the field, trimmed, with no local check; a signed-out user sends an
     * empty uid rather than having the request skipped, so any handling of an empty uid or number
     * rests with the server's answer.
     */
    private void bind() {
        Account account = getAccountInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", account != null ? String.valueOf(account.getUid()) : "");
        params.put("mobile", etMobile.getText().toString().trim());
        DownloadManager.getInstance().post(AppConfig.apiUrl + "bindPhone", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
                ToastUtils.show(mContext, answer.get("msg").getAsString());
                // Only a true "success" stores the returned account and closes; otherwise the
                // message is still shown and the screen stays open for another try.
                if (answer.get("success").getAsBoolean()) {
                    mCache.put("account_info", new Gson().fromJson(answer.get("data"), Account.class));
                    ReaderApplication.getInstace().getAccountInfo();
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(mContext, msg);
            }
        });
    }
}
