/*
 * Stand-in for the video compressor's task (left under its obfuscated name com.a.a.a.a.e), which can't be had
 * here: it does not re-encode but copies the source to the destination, reporting start, progress, success
 * and failure to its listener as the task does (progress and result on the main thread).
 */
package com.a.a.a.a;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class e extends AsyncTask<Void, Float, Boolean> {
    private final String srcPath;
    private final String destPath;
    private final a listener;

    public e(String srcPath, String destPath, a listener) {
        this.srcPath = srcPath;
        this.destPath = destPath;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.a();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            long total = Math.max(new File(srcPath).length(), 1);
            long copied = 0;
            byte[] buffer = new byte[1 << 20];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                copied += n;
                publishProgress(Math.min(100f, copied * 100f / total));
            }
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        listener.a(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            listener.a(srcPath, destPath);
        } else {
            listener.b();
        }
    }
}
