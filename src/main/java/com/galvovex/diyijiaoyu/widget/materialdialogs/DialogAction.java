package com.galvovex.diyijiaoyu.widget.materialdialogs;

/**
 * 对话框上被点的按钮
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
