package com.galvovex.diyijiaoyu.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * A quick-news row's data (row key "noticeJson"): the notice column and its latest articles.
 */
public class NoticeColumn {
    private ColumnBean column;
    private List<ListBean> list;

    public static NoticeColumn objectFromData(String str) {
        return new Gson().fromJson(str, NoticeColumn.class);
    }

    public ColumnBean getColumn() {
        return column;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ColumnBean {
        private int columnID;
        private String columnName;
        private String imgUrl;
        /** 2 scrolls the titles in a marquee; others list them. */
        private int noticeType;
        private int noticeCount;
        private int articleSize;

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public int getArticleSize() {
            return articleSize;
        }
    }

    /** An article of the notice; opened as a list row (its fields become the row's keys). */
    public static class ListBean {
        private String fileID;
        private String articleType;
        private String title;
        private String tag;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }
    }
}
