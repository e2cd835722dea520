/*
 * Draws a row of names, one per item. The item at selectedPosition uses the colour given to the
 * constructor and every other item uses dark grey. Clicks are passed to an optional listener.
 */
package com.galvovex.diyijiaoyu.tvcast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;

import java.util.List;

/**
 * 频道下三级栏目的名字条，选中的名字用主题色
 */
public class ThreeColumnAdapter extends RecyclerView.Adapter<ThreeColumnAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int pos, View convertView);
    }

    private final Context context;
    private final List<String> names;
    private final int color;
    /**
     * Defaults to 0, so the first name is highlighted until a caller picks another.
     */
    private int selectedPosition;
    private OnItemClickListener listener;

    public ThreeColumnAdapter(Context context, List<String> names, int color) {
        this.context = context;
        this.names = names;
        this.color = color;
    }

    public void setSelectedPosition(int position) {
        // This setter doesn't redraw. The caller has to notify the adapter for the new colour to
        // appear.
        selectedPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tvcast_three_column_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        // Each bind sets the colour explicitly, so a recycled view doesn't keep an earlier
        // highlight.
        holder.name.setTextColor(position == selectedPosition ? color : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder's current adapter position is read at click time rather than the
                    // bind-time position, which may be out of date after items move.
                    listener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.three_column_name);
        }
    }
}
