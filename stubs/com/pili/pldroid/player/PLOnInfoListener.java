// Stand-in for Qiniu PLDroidPlayer's com.pili.pldroid.player.PLOnInfoListener (the SDK is not served).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
