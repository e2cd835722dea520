// Stand-in for Qiniu PLDroidPlayer's com.pili.pldroid.player.PLOnCompletionListener (the SDK is not served).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
