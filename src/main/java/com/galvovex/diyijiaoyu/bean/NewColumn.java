package com.galvovex.diyijiaoyu.bean;

import java.io.Serializable;

/**
 * A column as a list row or a page argument: its name, style and whether it is hidden.
 */
public class NewColumn implements Serializable {
    public String columnName;
    public String columnStyle;
    /** 0 shown, 1 hidden. */
    public int isHide;
}
