/*
 * Stores each entry as one file under the app cache directory: an 8-byte expiry time in
 * milliseconds, then the value's bytes, with -1 meaning it never expires. The put overloads turn
 * strings, serialized objects and PNG-compressed bitmaps into bytes for write. The get methods
 * turn read's bytes back and return null for a missing, expired or unreadable entry.
 */
package com.galvovex.diyijiaoyu.core.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small disk cache: strings, objects and bitmaps under a key, each with an optional lifetime in seconds.
 */
public class CacheManager {
    private static CacheManager instance;
    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "CacheManager");
        dir.mkdirs();
    }

    public static synchronized CacheManager getInstance(Context context) {
        // A new instance is made on first use and again whenever the cache folder no longer
        // exists, so the constructor's mkdirs recreates it. The application context keeps the
        // singleton from holding an activity.
        if (instance == null || !instance.dir.exists()) {
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public static CacheManager get(Context context) {
        return getInstance(context);
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        try {
            write(key, value.getBytes("UTF-8"), saveTime);
        } catch (IOException ignored) {
        }
    }

    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing before toByteArray flushes the object stream's buffered bytes into the
            // array.
            out.close();
            write(key, bytes.toByteArray(), -1);
        } catch (IOException ignored) {
        }
    }

    public void put(String key, Bitmap value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        write(key, bytes.toByteArray(), -1);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public Object getObject(String key) {
        return getAsObject(key);
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = read(key);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * False when there was no entry to delete.
     */
    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // Files are named by the key's String.hashCode in decimal, e.g. key "a" is file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data, int saveTime) {
        // saveTime is in seconds: 60 saved at time T gives expiry T + 60000; zero or negative
        // gives -1, which never expires.
        long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : -1;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expiry);
            out.write(data);
        } catch (IOException ignored) {
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long expiry = in.readLong();
            if (expiry > 0 && System.currentTimeMillis() > expiry) {
                // The stream is closed before the delete so the file is not still open when it is
                // removed.
                in.close();
                file.delete();
                return null;
            }
            // The value is everything after the 8-byte expiry header, e.g. a 108-byte file holds
            // 100 bytes of data.
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
