package com.galvovex.diyijiaoyu.home.presenter;

import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.reminder.ReminderManager;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.home.model.BaoliaoPostBean;
import com.galvovex.diyijiaoyu.home.model.BaoliaoResponse;
import com.galvovex.diyijiaoyu.home.view.BaoliaoView;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the tip-off notice and posts tip-offs with their files (multipart, parts file0, file1, ...).
 * The answer goes to BaoliaoView.onSubmitResult, or, for an upload sent to the background, to its notification only;
 * the upload dialog hears of the upload through ReminderManager.
 */
public class BaoliaoPresenter {
    private final BaoliaoView view;
    private final AtomicInteger uploads = new AtomicInteger();
    /** Uploads up to this number no longer report to the view. */
    private volatile int cancelled;

    public BaoliaoPresenter(BaoliaoView view) {
        this.view = view;
    }

    /** Loads the notice shown above the form; a failure shows the error layout. */
    public void requestData() {
        view.setErrorVisible(false);
        view.setProgressVisible(true);
        DownloadManager.getInstance().get(AppConfig.apiUrl + "getBaoliaoNotice", null, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.setProgressVisible(false);
                BaoliaoResponse response = BaoliaoResponse.objectFromData(data);
                view.showMarquee(response.success ? response.msg : null);
            }

            @Override
            public void onFailure(String data) {
                view.setProgressVisible(false);
                view.setErrorVisible(true);
            }
        });
    }

    /** Posts the tip; the answer comes back on the main thread. */
    public void submit(BaoliaoPostBean bean, ArrayList<String> paths, String mediaType) {
        post(bean, paths, mediaType, null);
    }

    /** Posts the tip and returns once its answer has been handed on; for a worker thread. */
    public void submitSync(BaoliaoPostBean bean, ArrayList<String> paths, String mediaType) {
        CountDownLatch done = new CountDownLatch(1);
        post(bean, paths, mediaType, done);
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The uploads under way finish without reporting to the view. */
    public void cancelUpload() {
        cancelled = uploads.get();
    }

    private void post(BaoliaoPostBean bean, ArrayList<String> paths, String mediaType, final CountDownLatch done) {
        final int upload = uploads.incrementAndGet();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sid", bean.sid);
        params.put("content", bean.content);
        params.put("userName", bean.userName);
        params.put("phone", bean.phone);
        params.put("type", bean.type);
        if (mediaType != null) {
            params.put("mediaType", mediaType);
        }
        Map<String, File> files = new LinkedHashMap<>();
        for (String path : new ArrayList<>(paths)) {
            files.put("file" + files.size(), new File(path));
        }
        ReminderManager.getInstance().setDialogContent("正在提交...");
        DownloadManager.getInstance().postFiles(AppConfig.apiUrl + "submitBaoliao", params, files, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                BaoliaoResponse response = BaoliaoResponse.objectFromData(data);
                finish(data, response.success ? "提交成功" : response.msg);
            }

            @Override
            public void onFailure(String data) {
                JsonObject failure = new JsonObject();
                failure.addProperty("success", false);
                failure.addProperty("msg", data);
                finish(failure.toString(), "提交失败");
            }

            private void finish(String json, String notice) {
                boolean background = ReminderManager.getInstance().isUploading();
                ReminderManager.getInstance().updateNotificationProgress(notice, 100);
                ReminderManager.getInstance().onUploadFinished();
                if (upload > cancelled && !background) {
                    view.onSubmitResult(json);
                }
                if (done != null) {
                    done.countDown();
                }
            }
        });
    }
}
