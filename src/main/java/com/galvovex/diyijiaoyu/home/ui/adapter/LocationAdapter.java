/*
 * Shows a list of maps as change-city items: "type" picks the view type and "state" picks the look
 * of child items. Item views are TypefaceTextViews built in code, sized from a 10dp unit. A child
 * tap reports its current position plus the map's "columnID" and "columnName" to the listener, if
 * one has been set.
 */
package com.galvovex.diyijiaoyu.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The change-city grid: a row with "type" "0" is a parent column's full-width title, a row with "type" "1" a
 * child column to pick; "state" "1" marks the picked child.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Holder> {
    /**
     * Kept by reference, not copied, so a caller's later changes show up once the adapter is
     * notified.
     */
    private final ArrayList<HashMap<String, String>> dataList;
    private final Context context;
    /**
     * May stay null; taps are then ignored.
     */
    private ColumnItemClickListener itemClickListener;

    public interface ColumnItemClickListener {
        void OnLocationItemClick(View view, int position, String columnID, String columnName);
    }

    public LocationAdapter(ArrayList<HashMap<String, String>> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setItemClickListener(ColumnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "0" gives a title row. A missing or different "type" makes the row
        // a selectable child.
        return "0".equals(dataList.get(position).get("type")) ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TypefaceTextView textView = new TypefaceTextView(context, null);
        // Ten density-independent pixels. For example, at density 2 this is 20px, giving a 10px
        // bottom padding on titles and 10px margins around children.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Titles are bold, span the row, and sit tighter at the bottom. Children are centred on
        // one line with margins on all sides.
        if (viewType == 0) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setPadding(padding, padding, padding, padding / 2);
        } else {
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setPadding(0, padding, 0, padding);
            params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        }
        textView.setLayoutParams(params);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final HashMap<String, String> item = dataList.get(position);
        holder.textView.setText(item.get("columnName"));
        // Title rows get only their text: no colour, background or click listener is set.
        if (getItemViewType(position) == 0) {
            return;
        }
        // Only "1" marks the pick; a missing "state" shows the child as unpicked.
        boolean selected = "1".equals(item.get("state"));
        int themeColor = context.getResources().getColor(R.color.theme_color);
        holder.textView.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        holder.textView.setBackgroundColor(selected ? themeColor : Color.rgb(0xEE, 0xEE, 0xEE));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time, so it is current even if rows moved. It is
                    // RecyclerView.NO_POSITION (-1) if the row has been removed, while the id and
                    // name come from the map captured at bind time.
                    itemClickListener.OnLocationItemClick(v, holder.getAdapterPosition(), item.get("columnID"),
                            item.get("columnName"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The text view is both the item view and the holder's only field.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TypefaceTextView textView;

        Holder(TypefaceTextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
