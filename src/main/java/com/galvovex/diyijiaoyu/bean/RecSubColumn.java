/*
 * The two Gson-mapped shapes of recommendation data, each with a static parser that turns a JSON
 * array string into a list. The parsers build a new Gson on each call, and Gson fills the private
 * fields from JSON keys with the same names. isSubscribed is the only field with a setter, so it
 * is the one value that can change after parsing.
 */
package com.galvovex.diyijiaoyu.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The recommendation rows' data: recommended columns (row key "recSubs") and articles ("recArticles"), each a
 * JSON array.
 */
public class RecSubColumn {

    /** A recommended column and whether the user follows it. */
    public static class RecSubsBean {
        private int columnID;
        private String columnName;
        private String description;
        private String imgUrl;
        /** 1 hides the column from the rows. */
        private int isHide;
        /**
         * Filled by Gson from the JSON key isSubscribed, which matches the field name.
         */
        private boolean isSubscribed;

        public static List<RecSubsBean> arrayRecSubsBeanFromData(String str) {
            // The TypeToken keeps the element type, which a plain List.class would lose, so the
            // items come back as RecSubsBean rather than generic maps. A null or empty string
            // yields null rather than an empty list.
            return new Gson().fromJson(str, new TypeToken<List<RecSubsBean>>() {
            }.getType());
        }

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsHide() {
            return isHide;
        }

        public boolean isIsSubscribed() {
            return isSubscribed;
        }

        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }
    }

    /** A recommended article. */
    public static class RecArticlesBean {
        private String fileID;
        private int articleType;
        private String title;
        private String publishTime;
        /** 1 or 2 shows pic1 big (16:9 or 3:1). */
        private int bigPic;
        private String pic1;
        private String pic2;
        private String pic3;
        /** 1 keeps the article out of the rows. */
        private int isTop;

        /**
         * Parses a JSON array into RecArticlesBean items, in the same way as the column parser
         * above.
         */
        public static List<RecArticlesBean> arrayRecSubsBeanFromData(String str) {
            return new Gson().fromJson(str, new TypeToken<List<RecArticlesBean>>() {
            }.getType());
        }

        public String getFileID() {
            return fileID;
        }

        public int getArticleType() {
            return articleType;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getBigPic() {
            return bigPic;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
