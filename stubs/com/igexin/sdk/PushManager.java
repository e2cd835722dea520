/*
 * Stand-in for the GeTui push SDK's PushManager (com.igexin.sdk), which can't be had here: getClientid gives
 * this install's push client id, made once and kept in the "getui" preferences; no push server is reached.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        if (!prefs.contains("clientid")) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        return prefs.getString("clientid", null);
    }
}
