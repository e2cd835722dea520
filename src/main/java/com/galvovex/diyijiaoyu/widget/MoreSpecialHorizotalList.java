package com.galvovex.diyijiaoyu.widget;

import android.content.Context;

import com.galvovex.diyijiaoyu.bean.RecSubColumn;

import java.util.List;

/**
 * Recommended specials under the row's name, side by side as their columns: a tap opens the special's list.
 */
public class MoreSpecialHorizotalList extends SubHorizotalList {
    public MoreSpecialHorizotalList(Context context, String recName, String parentId,
                                    List<RecSubColumn.RecSubsBean> specials, int style, String recTag, int from) {
        super(null, context, recName, parentId, specials, style, recTag, from);
    }
}
