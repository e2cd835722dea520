package com.galvovex.diyijiaoyu.home.model;

import com.google.gson.Gson;

/**
 * The server's answer to the tip-off endpoints: whether it worked and its message.
 */
public class BaoliaoResponse {
    public boolean success;
    public String msg;

    public static BaoliaoResponse objectFromData(String str) {
        return new Gson().fromJson(str, BaoliaoResponse.class);
    }
}
