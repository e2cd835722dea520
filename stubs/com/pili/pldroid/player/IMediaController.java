// Stand-in for Qiniu PLDroidPlayer's com.pili.pldroid.player.IMediaController (the SDK is not served): what the
// player view asks of the control bar handed to setMediaController, and what the bar may ask of the player.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void setAnchorView(View view);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();
    }
}
