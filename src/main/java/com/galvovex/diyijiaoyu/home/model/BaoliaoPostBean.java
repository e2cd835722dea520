package com.galvovex.diyijiaoyu.home.model;

/**
 * The fields of one tip-off as they are posted.
 */
public class BaoliaoPostBean {
    public String sid;
    public String content;
    public String userName;
    public String phone;
    public String type;
}
