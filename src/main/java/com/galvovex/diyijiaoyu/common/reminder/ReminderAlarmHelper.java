/*
 * Stores and cancels one exact wake-up alarm per article with AlarmManager. When an alarm rings,
 * it removes the reminder from ReminderStore and posts a notification titled with the reminder's
 * title. setAlarm and cancelAlarm both build the broadcast PendingIntent from the fileId, so a
 * cancel finds the alarm that was set earlier. onReceive reads the fileId and title back from that
 * intent's extras.
 */
package com.galvovex.diyijiaoyu.common.reminder;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galvovex.diyijiaoyu.R;

/**
 * Reminders before a live, vote or ask starts: sets and cancels their alarms with AlarmManager, and (declared in
 * the manifest) receives an alarm when it rings and shows its reminder as a notification.
 */
public class ReminderAlarmHelper extends BroadcastReceiver {
    private static final String CHANNEL_ID = "reminder";

    /** Whether a reminder is set for the article fileId. */
    public static boolean hasAlarm(Context context, int fileId) {
        // Answers from ReminderStore, not from AlarmManager: it is true from ReminderStore.add
        // until a remove, including the remove in onReceive when the alarm rings.
        return ReminderStore.getInstance().contains(fileId);
    }

    public static void setAlarm(Context context, ReminderBean reminder, long triggerAtMillis) {
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarm(context, reminder));
    }

    public static void cancelAlarm(Context context, ReminderBean reminder) {
        alarmManager(context).cancel(alarm(context, reminder));
    }

    private static PendingIntent alarm(Context context, ReminderBean reminder) {
        Intent intent = new Intent(context, ReminderAlarmHelper.class)
                .putExtra("fileId", reminder.getFileId())
                .putExtra("title", reminder.getTitle());
        // The fileId is the request code, so each article has one alarm slot: a second setAlarm
        // for the same fileId replaces the first, and FLAG_UPDATE_CURRENT puts the newer title in
        // its extras.
        return PendingIntent.getBroadcast(context, reminder.getFileId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderBean reminder = new ReminderBean();
        // A missing extra gives fileId 0.
        reminder.setFileId(intent.getIntExtra("fileId", 0));
        ReminderStore.getInstance().remove(reminder);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.special_reminder_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        // The notification id is the fileId, so a later reminder for the same article replaces the
        // notification already shown.
        manager.notify(reminder.getFileId(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(context.getString(R.string.special_reminder_text))
                .setAutoCancel(true)
                .build());
    }
}
