/*
 * Asks the server for one column's sub-columns and passes the answer to a ColumnView.
 * loadSubColumns first checks the active network, then shows loading and sends a GET to
 * getSubColumns with the column id. The callback passes the raw JSON or the error message on to
 * the view. Once detachView has cleared the view, answers that arrive later are ignored.
 */
package com.galvovex.diyijiaoyu.home.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.home.view.ColumnView;

import java.util.HashMap;

/**
 * Loads a column's sub-columns from the server for a ColumnView.
 */
public class ColumnPresenter2 {
    /**
     * Set by the constructor and cleared only by detachView. The two callbacks test it for null,
     * because an answer can arrive after the view has been detached.
     */
    private ColumnView view;

    public ColumnPresenter2(ColumnView view) {
        this.view = view;
    }

    public void loadSubColumns(String columnId) {
        // Uses the application context, not the view's, so the check needs no live screen. A
        // device with no active network gives null.
        NetworkInfo network = ((ConnectivityManager) ReaderApplication.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Both "no network" and "network not connected" end here with showNetError, before
        // showLoading, so no loading state has to be undone.
        if (network == null || !network.isConnected()) {
            view.showNetError();
            return;
        }
        // Every path after this point ends in one of the two callbacks, and each callback calls
        // hideLoading before passing on its result.
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", columnId);
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getSubColumns", params, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (view != null) {
                    view.hideLoading();
                    // The JSON is passed on unparsed. Parsing it is the view's job
                    // (ColumnStripLoader does this, for example).
                    view.getSunColumnsX(json);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.hideLoading();
                    // A failure reaches the view only as its message string, after loading has
                    // been hidden.
                    view.showError(msg);
                }
            }
        });
    }

    /** The view is gone: answers that arrive later are dropped. */
    public void detachView() {
        view = null;
    }
}
