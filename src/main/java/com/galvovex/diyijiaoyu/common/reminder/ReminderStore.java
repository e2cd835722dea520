/*
 * Keeps reminders as Gson JSON in the "reminders" preferences, one entry per article keyed by its
 * fileId as decimal text, so a second reminder for the same fileId overwrites the first.
 */
package com.galvovex.diyijiaoyu.common.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvovex.diyijiaoyu.ReaderApplication;
import com.google.gson.Gson;

/**
 * The reminders set, kept in the "reminders" preferences by their article's fileId until they are cancelled or
 * have rung.
 */
public class ReminderStore {
    private static final ReminderStore instance = new ReminderStore();

    public static ReminderStore getInstance() {
        return instance;
    }

    public void add(ReminderBean reminder) {
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // contains sees the change immediately.
        prefs().edit().putString(String.valueOf(reminder.getFileId()), new Gson().toJson(reminder)).apply();
    }

    public void remove(ReminderBean reminder) {
        prefs().edit().remove(String.valueOf(reminder.getFileId())).apply();
    }

    boolean contains(int fileId) {
        return prefs().contains(String.valueOf(fileId));
    }

    private static SharedPreferences prefs() {
        return ReaderApplication.applicationContext.getSharedPreferences("reminders", Context.MODE_PRIVATE);
    }
}
