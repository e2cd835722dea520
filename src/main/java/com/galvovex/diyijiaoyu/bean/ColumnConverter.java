/*
 * Three overloads map notice, special-topic and classify column beans onto a new Column. Each
 * copies only the fields its source carries, so every other field keeps its default of null or 0.
 */
package com.galvovex.diyijiaoyu.bean;

import com.galvovex.diyijiaoyu.newsdetail.bean.NewsSpecialDataResponse;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;

/**
 * Turns the columns that rows and the column tree carry into the Column that list screens take.
 */
public class ColumnConverter {

    public static Column convert(NoticeColumn notice) {
        Column column = new Column();
        // Reads through getColumn, so the notice must carry a non-null column object.
        column.columnId = notice.getColumn().getColumnID();
        column.setColumnName(notice.getColumn().getColumnName());
        column.setColumnImgUrl(notice.getColumn().getImgUrl());
        return column;
    }

    public static Column convert(NewsSpecialDataResponse.ColumnEntity special) {
        Column column = new Column();
        column.columnId = special.columnID;
        column.setColumnName(special.getColumnName());
        // The show flags pass through as strings, so "1" keeps the meaning it has on Column.
        column.showColRead = special.showColRead;
        column.showColPubTime = special.showColPubTime;
        return column;
    }

    public static Column convert(ColumnClassifyResponse.ColumnBean bean) {
        Column column = new Column();
        column.columnId = bean.getColumnID();
        column.columnStyle = bean.getColumnStyle();
        column.setColumnName(bean.getColumnName());
        column.setColumnImgUrl(bean.getImgUrl());
        // The full column path from the classify bean becomes the Column's full node name.
        column.setFullNodeName(bean.getFullColumn());
        column.hasSubColumn = bean.getHasSubColumn();
        column.topCount = bean.getTopCount();
        column.setDescription(bean.getDescription());
        return column;
    }
}
