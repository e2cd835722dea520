/*
 * Stand-in for the video compressor's listener (left under its obfuscated name com.a.a.a.a.a), which can't be
 * had here: start, progress in percent, success with the source and the written file, failure.
 */
package com.a.a.a.a;

public interface a {
    void a();

    void a(float percent);

    void a(String srcPath, String destPath);

    void b();
}
