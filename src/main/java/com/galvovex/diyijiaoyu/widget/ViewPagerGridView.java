package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.util.DensityUtils;

import java.util.ArrayList;

/**
 * A column's sub-columns that are shown, by name in rows of cols; emptyText when none is shown. A tap on a name opens
 * its column. dividerStyle 2 leaves a wide gap under the grid, other values a thin one.
 */
public class ViewPagerGridView extends LinearLayout {
    public ViewPagerGridView(Context context, ArrayList<NewColumn> columns, int cols, String emptyText, int dividerStyle) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, DensityUtils.dp2px(context, dividerStyle == 2 ? 4 : 1));
        LinearLayout row = null;
        int shown = 0;
        for (NewColumn column : columns) {
            if (column.isHide == 1) {
                continue;
            }
            if (shown % cols == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(cols);
                addView(row);
            }
            TextView cell = cell(context, column.columnName);
            cell.setOnClickListener(v -> ColumnNavigator.openColumn(context, column.source));
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            shown++;
        }
        if (shown == 0) {
            addView(cell(context, emptyText));
        }
    }

    private static TextView cell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(context.getResources().getColor(R.color.new_list_text_color_nomal));
        int padding = DensityUtils.dp2px(context, 8);
        cell.setPadding(padding, padding, padding, padding);
        return cell;
    }
}
