package com.galvovex.diyijiaoyu.common;

import android.content.Context;

import com.galvovex.diyijiaoyu.ReaderApplication;

/**
 * Records an article opened from a list, with the column it was opened from: from then on it counts as read
 * (ReadRecordUtils).
 */
public class ArticleClickRecorder {
    private static final ArticleClickRecorder instance = new ArticleClickRecorder();

    public static ArticleClickRecorder getInstance() {
        return instance;
    }

    public void record(String fullColumn, String fileID) {
        ReaderApplication.applicationContext.getSharedPreferences(ReadRecordUtils.PREFS, Context.MODE_PRIVATE)
                .edit().putString(fileID, fullColumn).apply();
    }
}
