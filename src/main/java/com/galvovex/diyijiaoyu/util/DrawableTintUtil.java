package com.galvovex.diyijiaoyu.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Environment;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Tints and pictures for the screens.
 */
public class DrawableTintUtil {
    /** Colours by state: pressed, focused, disabled, and normal for every other state. */
    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        int[][] states = {
                {android.R.attr.state_pressed},
                {android.R.attr.state_focused},
                {-android.R.attr.state_enabled},
                {}
        };
        return new ColorStateList(states, new int[]{pressed, focused, unable, normal});
    }

    /** Saves a JPEG of the given quality as Pictures/&lt;app_name_en&gt;/fileName on external storage. */
    public static void saveBitmap(Bitmap bitmap, String fileName, int quality) {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Pictures/" + ReaderApplication.getInstace().getString(R.string.app_name_en));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
