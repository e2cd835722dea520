/*
 * Builds one recommendation row of article cards with SubHorizotalList's helpers, so it looks like
 * the column row. frame puts the row's name above a sideways-scrolling strip, and card makes each
 * tile. Each article becomes one card, in list order. Each card's click listener captures its own
 * article and opens that article's detail page through ColumnNavigator.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galvovex.diyijiaoyu.bean.RecSubColumn;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.util.DateUtils;
import com.galvovex.diyijiaoyu.util.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * A special's articles under the row's name, side by side: each its picture and title (and publish time when
 * shown); a tap opens the article.
 */
public class SingleSpecialHorizotalList extends LinearLayout {
    public SingleSpecialHorizotalList(final Context context, String recName, String recType, String parentId,
                                      List<RecSubColumn.RecArticlesBean> articles, int style, List<RecSubColumn.RecSubsBean> subs,
                                      boolean hideReadCount, String recTag, String liveStartKey, String liveEndKey,
                                      HashMap<String, String> item, String activeStartKey, boolean showReadCount,
                                      boolean showPublishTime, int from) {
        super(context);
        // Cards go into the strip that frame returns, not into this layout. An empty article list
        // leaves the name over an empty strip.
        LinearLayout cards = SubHorizotalList.frame(this, recName);
        for (final RecSubColumn.RecArticlesBean article : articles) {
            String text = StringUtils.formatTitle(article.getTitle());
            // The time gets a second line only when it is asked for and present; otherwise the
            // card shows the formatted title alone.
            if (showPublishTime && !StringUtils.isEmpty(article.getPublishTime())) {
                text += "\n" + DateUtils.formatPublishTime(article.getPublishTime());
            }
            cards.addView(SubHorizotalList.card(cards, article.getPic1(), text, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("fileID", article.getFileID());
                    data.put("title", article.getTitle());
                    // The map holds strings only, so the numeric type is passed as its decimal
                    // text, for example 3 becomes "3".
                    data.put("articleType", String.valueOf(article.getArticleType()));
                    ColumnNavigator.openNewsDetail(context, data, 0);
                }
            }));
        }
    }
}
