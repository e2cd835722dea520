/*
 * Stand-in for SiliCompressor's MediaController (com.iceteck.silicompressorr.videocompression), which can't be
 * had here: only its progress listener (CompressProgressListener), told the percent done.
 */
package com.iceteck.silicompressorr.videocompression;

public class MediaController {
    public interface CompressProgressListener {
        void onProgress(float percent);
    }
}
