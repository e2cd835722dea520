/*
 * Feeds a grid from a shared list of string maps, drawing each entry's name, its icon loaded with
 * Glide, and a chosen mark taken from its "state" value. Taps are not handled here: each cell
 * reports its position through AdapterDataSource. The mark changes only when the entry's state in
 * that same list changes and getView runs again.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvovex.diyijiaoyu.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The grid of recommended columns (entries id, url, name, state "true"/"false"): each shows its icon and name, a
 * mark when chosen; a tap hands its position to the data source, which flips the choice.
 */
public class AdapterCallbacks extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the data source makes to entries show on the next
     * getView.
     */
    private final ArrayList<HashMap<String, String>> list;
    private final Context context;
    private final Activity activity;
    private final AdapterDataSource dataSource;

    public interface AdapterDataSource {
        void toggleSelection(int position);
    }

    public AdapterCallbacks(ArrayList<HashMap<String, String>> list, Context context, Activity activity, AdapterDataSource dataSource) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, so every call resets text, mark, image and listener;
        // otherwise a cell would keep the previous entry's look or report the previous position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.sub_recommend_grid_item, parent, false);
        HashMap<String, String> item = list.get(position);
        ((TextView) view.findViewById(R.id.sub_grid_item_name)).setText(item.get("name"));
        // Only the exact string "true" shows the mark; null or any other value hides it, and
        // INVISIBLE keeps its space so cells don't shift.
        view.findViewById(R.id.sub_grid_item_state).setVisibility("true".equals(item.get("state")) ? View.VISIBLE : View.INVISIBLE);
        Glide.with(activity).load(item.get("url")).placeholder(R.drawable.ic_topic_discuss_image11)
                .into((ImageView) view.findViewById(R.id.sub_grid_item_icon));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataSource.toggleSelection(position);
            }
        });
        return view;
    }
}
