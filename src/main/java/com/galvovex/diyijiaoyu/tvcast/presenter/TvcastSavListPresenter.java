/*
 * Loads programme data for one channel column and hands each result to the attached
 * TvcastSavListView. loadData asks for the days around today, and loadSvaList asks for one day's
 * list by file id. Each request checks connectivity first and reports showNetError without a
 * request when the device is offline. Callbacks drop their result once detachView has cleared the
 * view.
 */
package com.galvovex.diyijiaoyu.tvcast.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.tvcast.bean.TvcastProgrammeBean;
import com.galvovex.diyijiaoyu.tvcast.view.TvcastSavListView;
import com.galvovex.diyijiaoyu.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 从服务器读取频道的节目单（今天、昨天、前天）或某一天的节目列表
 */
public class TvcastSavListPresenter {
    private final Context context;
    /**
     * This field is not final so that detachView can clear it. The callbacks test it for null
     * before using it.
     */
    private TvcastSavListView view;
    private final int columnId;

    public TvcastSavListPresenter(Context context, TvcastSavListView view, int columnId) {
        this.context = context;
        this.view = view;
        this.columnId = columnId;
    }

    /** 以今天为准的三天节目单，今天在前 */
    public void loadData() {
        // When offline, the request is skipped and no loading indicator is shown.
        if (!isConnected()) {
            view.showNetError();
            return;
        }
        // Both callbacks below call hideLoading, so the indicator is cleared on success and on
        // failure.
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", String.valueOf(columnId));
        // The server receives today's date as yyyy-MM-dd, from DateUtils.getCurrentDate.
        params.put("date", DateUtils.getCurrentDate());
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getProgrammeDays", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // An answer that arrives after detachView is dropped without touching the view.
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.showProgrammes(TvcastProgrammeBean.objectFromData2(json));
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(msg);
                }
            }
        });
    }

    /** fileId 所指那一天的节目 */
    public void loadSvaList(int fileId) {
        if (!isConnected()) {
            view.showNetError();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("fileId", String.valueOf(fileId));
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getProgrammeList", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (view == null) {
                    return;
                }
                ArrayList<TvcastProgrammeBean.SvaListBean> svaList = TvcastProgrammeBean.SvaListBean.arrayTvcastListBeanFromData(json);
                // An unreadable or empty day is reported through onDataRefresh instead of being
                // shown as an empty list.
                if (svaList == null || svaList.isEmpty()) {
                    view.onDataRefresh();
                } else {
                    view.showSvaList(svaList);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * After this call, no callback reaches the view, whether its request was already running or
     * not.
     */
    public void detachView() {
        view = null;
    }

    private boolean isConnected() {
        // Only the active network counts. With no active network, the result is false.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
