/*
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr.SiliCompressor), which can't be had here: with(context)
 * gives the compressor; compressVideo does not re-encode but copies the video into the destination folder,
 * reporting progress, and gives the new file's path (the source's when it can't be copied).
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

public class SiliCompressor {
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate,
                                MediaController.CompressProgressListener listener) throws URISyntaxException {
        File dest = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(videoFilePath); OutputStream out = new FileOutputStream(dest)) {
            long total = Math.max(new File(videoFilePath).length(), 1);
            long copied = 0;
            byte[] buffer = new byte[1 << 20];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                copied += n;
                listener.onProgress(Math.min(100f, copied * 100f / total));
            }
            return dest.getPath();
        } catch (IOException e) {
            return videoFilePath;
        }
    }
}
