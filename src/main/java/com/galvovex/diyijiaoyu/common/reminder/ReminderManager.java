package com.galvovex.diyijiaoyu.common.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.widget.materialdialogs.MaterialDialog;

/**
 * Follows the tip-off upload: the form's handler (Message.arg1 4 sets the upload dialog's text, 5 its progress
 * in arg2), the upload dialog, and the notification of an upload sent to the background.
 */
public class ReminderManager {
    private static final String CHANNEL_ID = "upload";
    private static final int UPLOAD_NOTIFICATION_ID = 1001;
    private static ReminderManager instance;

    public Handler handler;
    public MaterialDialog uploadDialog;
    private volatile boolean uploading;
    private NotificationCompat.Builder notification;

    public static synchronized ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    /** Whether an upload runs in the background, from showNotification until it has finished. */
    public boolean isUploading() {
        return uploading;
    }

    public int getNotificationId() {
        return UPLOAD_NOTIFICATION_ID;
    }

    /** Moves the upload to the background: shows its notification, which follows the upload from now on. */
    public synchronized void showNotification(int id, String title, String text) {
        NotificationManager manager = notificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        notification = new NotificationCompat.Builder(ReaderApplication.applicationContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(title)
                .setContentText(text);
        uploading = true;
        manager.notify(id, notification.build());
    }

    /** Shows the step and its percent in the background upload's notification, when there is one. */
    public synchronized void updateNotificationProgress(String text, float percent) {
        if (notification != null) {
            notification.setContentText(text).setProgress(100, (int) percent, false);
            notificationManager().notify(UPLOAD_NOTIFICATION_ID, notification.build());
        }
    }

    /** The upload has its answer: the notification keeps its last text and follows no later upload. */
    public synchronized void onUploadFinished() {
        uploading = false;
        notification = null;
    }

    public void setDialogContent(String text) {
        sendToDialog(4, 0, text);
    }

    public void updateDialogProgress(String text, float percent) {
        sendToDialog(5, (int) percent, text);
    }

    private void sendToDialog(int code, int progress, String text) {
        Handler target = handler;
        if (target != null && uploadDialog != null) {
            Message msg = target.obtainMessage();
            msg.arg1 = code;
            msg.arg2 = progress;
            msg.obj = text;
            target.sendMessage(msg);
        }
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) ReaderApplication.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
