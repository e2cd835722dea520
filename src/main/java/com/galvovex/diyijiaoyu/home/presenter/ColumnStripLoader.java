/*
 * Fetches a column's sub-columns for a list's column strip. It acts as its own ColumnView for a
 * throwaway ColumnPresenter2, so the presenter's success callback comes back here. That callback
 * converts each server entry to a NewColumn and hands the non-empty list to the consumer. Loading,
 * network and error callbacks are ignored.
 */
package com.galvovex.diyijiaoyu.home.presenter;

import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.home.view.ColumnView;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A list's column strip: loads the shown column's sub-columns through ColumnPresenter2 and hands them to the
 * list. A column without sub-columns, or whose sub-columns fail to load, gets no strip.
 */
public class ColumnStripLoader implements ColumnView {
    /**
     * The caller's sink. It runs at most once per load, and only with a list that has at least one
     * entry.
     */
    private final Consumer<ArrayList<NewColumn>> strip;

    /**
     * Private, so instances exist only inside load, each one paired with its own presenter.
     */
    private ColumnStripLoader(Consumer<ArrayList<NewColumn>> strip) {
        this.strip = strip;
    }

    public static void load(Column column, Consumer<ArrayList<NewColumn>> strip) {
        // No request is made at all when hasSubColumn is 0 or negative, so the consumer is never
        // called for such a column.
        if (column.hasSubColumn > 0) {
            new ColumnPresenter2(new ColumnStripLoader(strip)).loadSubColumns(String.valueOf(column.getColumnId()));
        }
    }

    @Override
    public void getSunColumnsX(String json) {
        // If the response or its column list is null, the loop is skipped and the list stays
        // empty, so the next check drops it without calling the consumer.
        ColumnClassifyResponse response = ColumnClassifyResponse.objectFromData(json);
        ArrayList<NewColumn> columns = new ArrayList<>();
        if (response != null && response.getColumns() != null) {
            for (ColumnClassifyResponse.ColumnsBean sub : response.getColumns()) {
                // Each entry is converted one to one, so the strip shows sub-columns in the
                // server's order.
                columns.add(ColumnClassifyResponse.ColumnBean.ColumnBean2NewColumn(sub));
            }
        }
        // If the server returns zero sub-columns, the strip is left untouched rather than cleared.
        if (!columns.isEmpty()) {
            strip.accept(columns);
        }
    }

    /**
     * The four overrides below are deliberately empty: a failed or slow strip load shows nothing
     * and leaves the caller's screen as it is.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showError(String msg) {
    }
}
