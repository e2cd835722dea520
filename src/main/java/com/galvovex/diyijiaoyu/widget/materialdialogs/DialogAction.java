package com.galvovex.diyijiaoyu.widget.materialdialogs;

/**
 * A MaterialDialog's action buttons.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
