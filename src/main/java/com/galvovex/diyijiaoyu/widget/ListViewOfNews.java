package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The news list.
 */
public class ListViewOfNews extends ListView {
    public ListViewOfNews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
