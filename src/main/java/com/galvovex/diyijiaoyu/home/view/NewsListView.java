package com.galvovex.diyijiaoyu.home.view;

import com.galvovex.diyijiaoyu.bean.NewColumn;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A screen that shows a column's articles, loaded page by page by NewsListPresenter. Each article is a map of
 * the server's fields (fileID, title, articleType, publishTime, countClick, pic1, videoUrl, ...).
 */
public interface NewsListView {
    void showLoading();

    void hideLoading();

    void showError(String error);

    void showNetError();

    /** A load starts: isShowHead for a pull-to-refresh, isGetMore for a next page. */
    void startLoadNetData(boolean isShowHead, boolean isGetMore);

    /** The list's first page, in place of what was shown. */
    void getNewData(ArrayList<HashMap<String, String>> list);

    /** Whether a next page follows, and where it starts. */
    void setHasMoretData(boolean isGetMore, int lastDocId, int lastOffset, int lastPageFlag);

    /** A next page, to add to the list; empty at the end of the list. */
    void getNextData(ArrayList<HashMap<String, String>> list);

    void getNewColumns(ArrayList<NewColumn> newColumnList);

    /** A next page starts (true) or ends without rows (false). */
    void setLoadMoreState(boolean loading);
}
