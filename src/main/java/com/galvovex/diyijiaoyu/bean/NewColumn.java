package com.galvovex.diyijiaoyu.bean;

import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;

import java.io.Serializable;

/**
 * A column as a list row or a page argument: its name, style and whether it is hidden.
 */
public class NewColumn implements Serializable {
    public String columnName;
    public String columnStyle;
    /** 0 shown, 1 hidden. */
    public int isHide;
    /** The column it was made from, which a tap on it opens. */
    public ColumnClassifyResponse.ColumnBean source;
}
