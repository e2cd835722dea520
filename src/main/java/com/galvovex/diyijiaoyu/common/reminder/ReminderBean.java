package com.galvovex.diyijiaoyu.common.reminder;

/**
 * A reminder of a live, vote or ask before it starts: its article (fileId, linkID), title and start time.
 */
public class ReminderBean {
    private int fileId;
    private int linkID;
    private String title;
    private long alarm;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setLinkID(int linkID) {
        this.linkID = linkID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlarm(long alarm) {
        this.alarm = alarm;
    }
}
