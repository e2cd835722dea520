// Stand-in for Qiniu PLDroidPlayer's com.pili.pldroid.player.PLOnErrorListener (the SDK is not served).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;
    int ERROR_CODE_SEEK_FAILED = -4;

    boolean onError(int errorCode);
}
