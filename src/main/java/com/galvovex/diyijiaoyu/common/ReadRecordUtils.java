package com.galvovex.diyijiaoyu.common;

import android.content.Context;

/**
 * Which articles the user has opened from the lists: ArticleClickRecorder keeps them in the
 * "read_record" preferences by fileID.
 */
public class ReadRecordUtils {
    static final String PREFS = "read_record";

    public static boolean isRead(Context context, String fileID) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(fileID);
    }
}
