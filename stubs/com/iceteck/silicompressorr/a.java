/*
 * Stand-in for SiliCompressor (left under its obfuscated name com.iceteck.silicompressorr.a), which can't be had
 * here: a(context) gives the compressor; its video call does not re-encode but copies the video into the
 * destination folder, reporting progress, and gives the new file's path (the source's when it can't be copied).
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import com.iceteck.silicompressorr.videocompression.MediaController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class a {
    public static a a(Context context) {
        return new a();
    }

    public String a(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate,
                    MediaController.a listener) throws URISyntaxException {
        File dest = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(videoFilePath); OutputStream out = new FileOutputStream(dest)) {
            long total = Math.max(new File(videoFilePath).length(), 1);
            long copied = 0;
            byte[] buffer = new byte[1 << 20];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                copied += n;
                listener.a(Math.min(100f, copied * 100f / total));
            }
            return dest.getPath();
        } catch (IOException e) {
            return videoFilePath;
        }
    }
}
