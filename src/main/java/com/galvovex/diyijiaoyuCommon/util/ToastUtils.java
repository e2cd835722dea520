/*
 * Uses Toast.LENGTH_SHORT. Call it on a thread that has a Looper, normally the main thread.
 */
package com.galvovex.diyijiaoyuCommon.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public class ToastUtils {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
