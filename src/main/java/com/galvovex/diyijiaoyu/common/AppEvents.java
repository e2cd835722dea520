package com.galvovex.diyijiaoyu.common;

/**
 * The app's EventBus events. A plain AppEvents carries a code and a message.
 */
public class AppEvents {
    public int type;
    public String message;

    public AppEvents(int type, String message) {
        this.type = type;
        this.message = message;
    }

    /** A column was picked again: its list goes back to the top. */
    public static class ColumnSelectEvent {
        public String columnId;
        public String childColumnId;
        public String tag;
    }

    /** A new sub-column was picked for a column tab (type "bottom_tab" or "top_tab"). */
    public static class RefreshColumnEvent {
        public String columnName;
        public String columnId;
        public String type;
        public String style;
        public String imgUrl;

        public RefreshColumnEvent(String columnName, String columnId, String type, String style, String imgUrl) {
            this.columnName = columnName;
            this.columnId = columnId;
            this.type = type;
            this.style = style;
            this.imgUrl = imgUrl;
        }
    }

    /** The title of the column tab cid becomes columnName. */
    public static class ColumnTitleEvent {
        public int cid;
        public String columnName;

        public ColumnTitleEvent(int cid, String columnName) {
            this.cid = cid;
            this.columnName = columnName;
        }
    }

    /** A column was followed or unfollowed: lists showing it update (subscribeState "0" = unfollowed). */
    public static class RefreshListEvent {
        public boolean needRefresh;
        public String columnId;
        public String subscribeState;

        public RefreshListEvent(boolean needRefresh, String columnId, String subscribeState) {
            this.needRefresh = needRefresh;
            this.columnId = columnId;
            this.subscribeState = subscribeState;
        }
    }

    /** The user's followed columns changed. */
    public static class SubscribeEvent {
        public boolean needRefresh;

        public SubscribeEvent(boolean needRefresh) {
            this.needRefresh = needRefresh;
        }
    }

    /** The network changed: 10 Wi-Fi, 20 mobile data, 30 none. */
    public static class NetStatusEvent {
        public int status;
    }

    /** More followed columns were added to the list. */
    public static class SubMoreAddEvent {
    }

    /** The home news pager moved to page viewPagerIndex of tab homeIndex, whose column is columnName. */
    public static class PlayEvent {
        public String columnName;
        public int homeIndex;
        public int viewPagerIndex;
        public boolean pause;

        public PlayEvent(String columnName, int homeIndex, int viewPagerIndex, boolean pause) {
            this.columnName = columnName;
            this.homeIndex = homeIndex;
            this.viewPagerIndex = viewPagerIndex;
            this.pause = pause;
        }
    }

    /** WeChat's answer to a subscribe-message request. */
    public static class SubscribeMessageEvent {
        public String openid;
        public String templateId;
        public String reserved;
        public String scene;

        public SubscribeMessageEvent(String openid, String templateId, String reserved, String scene) {
            this.openid = openid;
            this.templateId = templateId;
            this.reserved = reserved;
            this.scene = scene;
        }
    }
}
