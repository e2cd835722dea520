package com.galvovex.diyijiaoyu.bean;

import java.io.Serializable;

/**
 * A news column as the list screens take it (bundle key "column").
 */
public class Column implements Serializable {
    public int columnId;
    public String columnStyle;
    public int hasSubColumn;
    public int topCount;
    /** JSON with the column's list settings. */
    public String keyword;
    public String colLifeBg;
    /** "1" shows the read count. */
    public String showColRead;
    /** "1" shows the publish time. */
    public String showColPubTime;
    private String columnName;
    private String columnImgUrl;
    private String fullNodeName;
    private String description;

    public int getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setColumnImgUrl(String columnImgUrl) {
        this.columnImgUrl = columnImgUrl;
    }

    public String getFullNodeName() {
        return fullNodeName;
    }

    public void setFullNodeName(String fullNodeName) {
        this.fullNodeName = fullNodeName;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
