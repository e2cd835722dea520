package com.galvovex.diyijiaoyu.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A list row's recommended columns to follow ("recSubs", a JSON array).
 */
public class RecSubColumn {

    /** One recommended column; all its fields are kept so that it is written back whole. */
    public static class RecSubsBean {
        private int columnID;
        private String columnName;
        private String imgUrl;
        private String description;
        private int isHide;
        private boolean isSubscribed;

        public static List<RecSubsBean> arrayRecSubsBeanFromData(String json) {
            return new Gson().fromJson(json, new TypeToken<List<RecSubsBean>>() {
            }.getType());
        }

        public int getColumnID() {
            return columnID;
        }

        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }
    }
}
