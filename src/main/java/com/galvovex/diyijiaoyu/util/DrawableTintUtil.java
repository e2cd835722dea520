package com.galvovex.diyijiaoyu.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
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

    /** The picture in the file at path, or null when it can't be read. */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The drawable drawn at its own size into a bitmap. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** A copy of the bitmap in one colour: its shape filled with color. */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0, 0, paint);
        return tinted;
    }
}
