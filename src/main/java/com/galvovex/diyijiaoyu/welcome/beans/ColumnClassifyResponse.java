/*
 * Models the JSON for a column and its sub-columns, parsed with Gson into a top-level column plus
 * a list whose entries each carry one further level of columns. A ColumnsBean is a ColumnBean with
 * that extra list, so the conversion helper round-trips it through JSON to get a plain ColumnBean
 * without the list. ColumnBean2NewColumn copies a few display fields into the app's NewColumn and
 * keeps the bean itself as its source.
 */
package com.galvovex.diyijiaoyu.welcome.beans;

import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer for a column's sub-columns: the column itself and its sub-columns, each with its own.
 */
public class ColumnClassifyResponse implements Serializable {
    private ColumnBean column;
    private List<ColumnsBean> columns;

    /** The answer parsed from JSON; null when the text is not one. */
    public static ColumnClassifyResponse objectFromData(String str) {
        try {
            // Gson fills the private fields by name, so field names must match the JSON keys.
            return new Gson().fromJson(str, ColumnClassifyResponse.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** The column alone, without its sub-columns. */
    public static ColumnBean columnsBean2TvColumnBean(ColumnsBean columnsBean) {
        // Serializing and reparsing as the parent type leaves out columns, since ColumnBean has no
        // such field. For example, a sub-column with three children comes back with none.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(columnsBean), ColumnBean.class);
    }

    public ColumnBean getColumn() {
        return column;
    }

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public static class ColumnBean implements Serializable {
        private int columnID;
        private String columnName;
        private String columnStyle;
        private String imgUrl;
        private String homePoster;
        private String liveAddress;
        private String liveBackground;
        private String fullColumn;
        private String description;
        /** 0 shown, 1 hidden. */
        private int isHide;
        /** How many sub-columns the column has. */
        private int hasSubColumn;
        private int topCount;

        public static NewColumn ColumnBean2NewColumn(ColumnBean bean) {
            NewColumn column = new NewColumn();
            column.columnName = bean.columnName;
            column.columnStyle = bean.columnStyle;
            column.isHide = bean.isHide;
            // Keeps the whole bean, so fields not copied here can still be reached from the
            // NewColumn.
            column.source = bean;
            return column;
        }

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getColumnStyle() {
            return columnStyle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHomePoster() {
            return homePoster;
        }

        public String getLiveAddress() {
            return liveAddress;
        }

        public String getLiveBackground() {
            return liveBackground;
        }

        public String getFullColumn() {
            return fullColumn;
        }

        public String getDescription() {
            return description;
        }

        public int getIsHide() {
            return isHide;
        }

        public int getHasSubColumn() {
            return hasSubColumn;
        }

        public int getTopCount() {
            return topCount;
        }
    }

    /** A sub-column with its own sub-columns. */
    public static class ColumnsBean extends ColumnBean {
        /**
         * Only one level deep: entries are plain ColumnBeans, so any further sub-columns in the
         * JSON are not parsed.
         */
        private List<ColumnBean> columns;

        public List<ColumnBean> getColumns() {
            return columns;
        }
    }
}
