package com.galvovex.diyijiaoyu.newsdetail.bean;

import com.google.gson.Gson;

/**
 * A special (topic) row's data; the list rows read its column part (row key "specialJson").
 */
public class NewsSpecialDataResponse {

    public static class ColumnEntity {
        public int columnID;
        /** "1" shows the read count. */
        public String showColRead;
        /** "1" shows the publish time. */
        public String showColPubTime;
        /** The topic has more articles than the row shows. */
        public boolean hasMore;
        private String columnName;

        public static ColumnEntity objectFromData(String str) {
            return new Gson().fromJson(str, ColumnEntity.class);
        }

        public String getColumnName() {
            return columnName;
        }
    }
}
