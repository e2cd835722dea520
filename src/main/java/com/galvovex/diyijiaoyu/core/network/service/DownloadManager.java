/*
 * Runs HTTP requests on a pool of three threads and delivers each outcome to a DownloadCallback on
 * the main thread. Each public method wraps its work in a Request. execute calls onStart on the
 * caller's thread and runs the Request in the pool. It then posts onSuccess with the result or
 * onFailure with an error text, followed by onComplete. get, post and postFiles hand on the
 * response body as a UTF-8 String, downloadImage a Bitmap and downloadFile an absolute path. All
 * of them use open, which accepts only HTTP 200, and read, which loads a whole stream into memory.
 */
package com.galvovex.diyijiaoyu.core.network.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client: requests run off the main thread and their results come back on it.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    private interface Request {
        Object run() throws IOException;
    }

    @SuppressWarnings("unchecked")
    private void execute(final Request request, final DownloadCallback callback) {
        // Runs synchronously on the calling thread before the request is queued, so a view can
        // show progress before any result can arrive.
        callback.onStart();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                boolean ok;
                try {
                    result = request.run();
                    ok = true;
                } catch (IOException | RuntimeException e) {
                    // The failure data is the exception's simple class name and message, e.g.
                    // "IOException: HTTP 404 " followed by the URL.
                    result = e.getClass().getSimpleName() + ": " + e.getMessage();
                    ok = false;
                }
                final Object data = result;
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                        // onComplete follows the outcome in the same main-thread task, on success
                        // and on failure alike.
                        callback.onComplete();
                    }
                });
            }
        });
    }

    public void get(final String url, final Map<String, String> params, DownloadCallback callback) {
        execute(new Request() {
            @Override
            public Object run() throws IOException {
                String query = encode(params);
                // Appends the query with '?', or with '&' when the URL already has a '?': url
                // "a?x=1" with params {y=2} becomes "a?x=1&y=2", and no params leave the URL
                // unchanged.
                String full = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
                return new String(read(open(full, null, null)), "UTF-8");
            }
        }, callback);
    }

    public void post(final String url, final Map<String, String> params, DownloadCallback callback) {
        execute(new Request() {
            @Override
            public Object run() throws IOException {
                byte[] body = encode(params).getBytes("UTF-8");
                return new String(read(open(url, body, "application/x-www-form-urlencoded")), "UTF-8");
            }
        }, callback);
    }

    /** Posts a multipart form: the fields and each file under its part name. */
    public void postFiles(final String url, final Map<String, String> params, final Map<String, File> files, DownloadCallback callback) {
        execute(new Request() {
            @Override
            public Object run() throws IOException {
                // nanoTime makes the boundary differ per request. The same string must open every
                // part and, with two trailing dashes, close the body.
                String boundary = "----diyijiaoyu" + System.nanoTime();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // Each field is a part of its own: the boundary line, a
                        // Content-Disposition header with the field name, a blank line, then the
                        // value.
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
                    }
                }
                if (files != null) {
                    for (Map.Entry<String, File> e : files.entrySet()) {
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                + "\"; filename=\"" + e.getValue().getName()
                                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                        // The whole file goes into memory; read closes the FileInputStream when it
                        // is done.
                        out.write(read(new java.io.FileInputStream(e.getValue())));
                        out.write("\r\n".getBytes("UTF-8"));
                    }
                }
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                return new String(read(open(url, out.toByteArray(), "multipart/form-data; boundary=" + boundary)), "UTF-8");
            }
        }, callback);
    }

    /** Downloads an image, keeps it in the cache under cacheKey and hands on the Bitmap. */
    public void downloadImage(final String url, final String cacheKey, DownloadCallback callback) {
        execute(new Request() {
            @Override
            public Object run() throws IOException {
                byte[] data = read(open(url, null, null));
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // decodeByteArray returns null for bytes it cannot decode. That becomes an
                // IOException, so the callback gets onFailure rather than a null Bitmap.
                if (bitmap == null) {
                    throw new IOException("not an image: " + url);
                }
                // The bitmap is cached before it is handed on, so a later CacheManager.getAsBitmap
                // with cacheKey finds it.
                CacheManager.getInstance(ReaderApplication.applicationContext).put(cacheKey, bitmap);
                return bitmap;
            }
        }, callback);
    }

    /** Downloads a file into AppConfig.VIDEO_DIR under the given name and hands on its path. */
    public void downloadFile(final String url, final String fileName, DownloadCallback callback) {
        execute(new Request() {
            @Override
            public Object run() throws IOException {
                byte[] data = read(open(url, null, null));
                File dir = new File(AppConfig.VIDEO_DIR);
                dir.mkdirs();
                File file = new File(dir, fileName);
                // Writing to a ".part" file first and renaming it afterwards means the final name
                // appears only once all bytes are on disk.
                File part = new File(dir, fileName + ".part");
                try (OutputStream out = new FileOutputStream(part)) {
                    out.write(data);
                }
                if (!part.renameTo(file)) {
                    throw new IOException("cannot write " + file);
                }
                return file.getAbsolutePath();
            }
        }, callback);
    }

    private static InputStream open(String url, byte[] body, String contentType) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        // Without a body the connection keeps HttpURLConnection's default GET.
        if (body != null) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
        }
        int code = conn.getResponseCode();
        // Any status but 200 counts as a failure, including other 2xx codes, and the body is then
        // not read.
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("HTTP " + code + " " + url);
        }
        return conn.getInputStream();
    }

    private static byte[] read(InputStream in) throws IOException {
        // try-with-resources closes the stream it is given, even when reading fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder uses form encoding, so a space becomes '+', and a null value is sent
                // empty: {a=null} encodes as "a=".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
