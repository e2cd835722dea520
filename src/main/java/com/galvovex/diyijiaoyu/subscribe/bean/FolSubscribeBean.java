/*
 * Gson fills the object from JSON with a type string and a list of per-cid results, each with a
 * cid, a success flag and a msg. There are getters only, so instances come from objectFromData.
 */
package com.galvovex.diyijiaoyu.subscribe.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The server's answer to a follow (type "1") or unfollow ("0"): the result for each column asked for.
 */
public class FolSubscribeBean {
    private String type;
    private List<CidsBean> cids;

    /**
     * Malformed JSON makes Gson throw, and an empty string gives null. Missing keys leave fields
     * null (success stays false), so getCids may return null.
     */
    public static FolSubscribeBean objectFromData(String str) {
        return new Gson().fromJson(str, FolSubscribeBean.class);
    }

    public String getType() {
        return type;
    }

    public List<CidsBean> getCids() {
        return cids;
    }

    public static class CidsBean {
        private String cid;
        private boolean success;
        private String msg;

        public String getCid() {
            return cid;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }
    }
}
