/*
 * Holds the app configuration parsed from server JSON with Gson: a theme, an official icon string
 * and a list of launch adverts. objectFromData gives null for text that cannot be parsed, instead
 * of throwing.
 */
package com.galvovex.diyijiaoyu.welcome.beans;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.util.List;

/**
 * 应用配置：主题、官方图标和启动广告
 */
public class ConfigResponse implements Serializable {
    /**
     * Public, and unlike the other fields it has no getter; it is null when the JSON has no theme.
     */
    public ThemeEntity theme;
    private String officialIcon;
    private List<AdvEntity> adv;

    /** 解析服务器返回的配置，不是配置时为 null */
    public static ConfigResponse objectFromData(String json) {
        try {
            // Malformed text gives null, because JsonSyntaxException is a JsonParseException.
            // Well-formed JSON of another shape may still parse, with its fields left null.
            return new Gson().fromJson(json, ConfigResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getOfficialIcon() {
        return officialIcon;
    }

    public List<AdvEntity> getAdv() {
        return adv;
    }

    public static class ThemeEntity implements Serializable {
        public String themeColor;
        /** 1 表示灰色主题 */
        public int themeGray;
    }

    /**
     * 一条启动广告：在 startTime 和 endTime 之间展示 pageTime 秒
     */
    public static class AdvEntity implements Serializable {
        private String startTime;
        private String endTime;
        private int pageTime;
        private String imgUrl;
        /**
         * Alternative images; which one is shown is left to the caller.
         */
        private String imgUrl189;
        private String imgUrl199;
        private String videoUrl;
        private String contentUrl;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getPageTime() {
            return pageTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgUrl189() {
            return imgUrl189;
        }

        public String getImgUrl199() {
            return imgUrl199;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getContentUrl() {
            return contentUrl;
        }
    }
}
