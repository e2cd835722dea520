/*
 * Shows recommended sub-columns as a titled strip of cards and holds the two static helpers that
 * SingleSpecialHorizotalList also uses. The constructor first calls frame, which lays out this
 * view and returns the inner row. It then calls card once per sub and adds each card to that row.
 * Each card's listener captures its own sub, copies the sub's id and name into a new Column, and
 * passes it to NewsColumnListActivity under the "column" extra.
 */
package com.galvovex.diyijiaoyu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.RecSubColumn;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsColumnListActivity;

import java.util.List;

/**
 * Recommended columns under the row's name, side by side: each its logo and name; a tap opens its list.
 */
public class SubHorizotalList extends LinearLayout {
    public SubHorizotalList(Activity activity, final Context context, String recName, String parentId,
                            List<RecSubColumn.RecSubsBean> subs, int style, String recTag, int from) {
        super(context);
        // An empty subs list leaves only the title above an empty strip.
        LinearLayout cards = frame(this, recName);
        for (final RecSubColumn.RecSubsBean sub : subs) {
            cards.addView(card(cards, sub.getImgUrl(), sub.getColumnName(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Column column = new Column();
                    column.columnId = sub.getColumnID();
                    column.setColumnName(sub.getColumnName());
                    context.startActivity(new Intent(context, NewsColumnListActivity.class).putExtra("column", column));
                }
            }));
        }
    }

    /** Lays list out as a title over a row that scrolls sideways, and returns the row. */
    static LinearLayout frame(LinearLayout list, String title) {
        // Vertical orientation stacks the title above the scroller, in the order the two views are
        // added below.
        list.setOrientation(VERTICAL);
        // It is inflated against list only for its layout params and is not attached, so the
        // explicit addView decides its position.
        View titleRow = LayoutInflater.from(list.getContext()).inflate(R.layout.news_list_card_title, list, false);
        ((TextView) titleRow.findViewById(R.id.news_card_title)).setText(title);
        list.addView(titleRow);
        HorizontalScrollView scroll = new HorizontalScrollView(list.getContext());
        // A HorizontalScrollView takes a single child, so every card goes into this row. A new
        // LinearLayout lays its children out horizontally by default.
        LinearLayout row = new LinearLayout(list.getContext());
        scroll.addView(row);
        list.addView(scroll);
        return row;
    }

    /** A card for row: the picture at imgUrl over text. */
    static View card(LinearLayout row, String imgUrl, String text, OnClickListener onClick) {
        Context context = row.getContext();
        // It is inflated against row for its layout params but not attached. The caller must add
        // it with addView.
        View card = LayoutInflater.from(context).inflate(R.layout.news_list_card_item, row, false);
        // Glide shows the placeholder until the image loads, and the card shows it when imgUrl
        // cannot be loaded.
        Glide.with(context).load(imgUrl).placeholder(R.drawable.new_list_nomal_item_image_left)
                .into((ImageView) card.findViewById(R.id.news_card_image));
        ((TextView) card.findViewById(R.id.news_card_text)).setText(text);
        card.setOnClickListener(onClick);
        return card;
    }
}
