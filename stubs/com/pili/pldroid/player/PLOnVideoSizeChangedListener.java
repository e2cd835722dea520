// Stand-in for Qiniu PLDroidPlayer's com.pili.pldroid.player.PLOnVideoSizeChangedListener (the SDK is not served).
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
