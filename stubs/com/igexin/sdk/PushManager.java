/*
 * Stand-in for the GeTui push SDK's PushManager (com.igexin.sdk), which can't be had here: initialize starts
 * the app's push service; no push server is reached, so nothing is delivered to the registered intent service;
 * getClientid gives this install's client id, made once and kept in the "getui" preferences.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        if (!prefs.contains("clientid")) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        return prefs.getString("clientid", null);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
    }
}
