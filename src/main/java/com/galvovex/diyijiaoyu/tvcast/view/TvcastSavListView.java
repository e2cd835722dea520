/*
 * Callbacks through which TvcastSavListPresenter reports loading, errors, offline state and the
 * loaded programme data to the screen.
 */
package com.galvovex.diyijiaoyu.tvcast.view;

import com.galvovex.diyijiaoyu.tvcast.bean.TvcastProgrammeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目单的显示：频道的几天节目单，或一天的节目列表
 */
public interface TvcastSavListView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showNetError();

    /** 频道的节目单，每天一项 */
    void showProgrammes(ArrayList<TvcastProgrammeBean> programmes);

    /** 一天的节目 */
    void showSvaList(List<TvcastProgrammeBean.SvaListBean> svaList);

    /** 刷新得到的一天没有节目 */
    void onDataRefresh();
}
