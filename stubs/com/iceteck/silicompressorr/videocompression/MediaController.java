/*
 * Stand-in for SiliCompressor's MediaController (com.iceteck.silicompressorr.videocompression), which can't be
 * had here: only its progress listener (obfuscated name a), told the percent done.
 */
package com.iceteck.silicompressorr.videocompression;

public class MediaController {
    public interface a {
        void a(float progress);
    }
}
