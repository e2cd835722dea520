/*
 * Wraps registration so that the receiver keeps its own context and registered flag. Call register
 * before changes can arrive, and call unregister to stop them. Each matching broadcast reports the
 * media stream's current level, read from AudioManager rather than from the intent.
 */
package com.galvovex.diyijiaoyu.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 监听系统音量变化，报告媒体音量
 */
public class VolumeReceiver extends BroadcastReceiver {
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    public interface OnVolumeChangeListener {
        void onVolumeChanged(int currentVolume);
    }

    private final Context context;
    private final AudioManager audioManager;
    private OnVolumeChangeListener listener;
    private boolean registered;

    public VolumeReceiver(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setOnVolumeChangeListener(OnVolumeChangeListener listener) {
        this.listener = listener;
    }

    public void register() {
        context.registerReceiver(this, new IntentFilter(VOLUME_CHANGED_ACTION));
        // The flag lets unregister skip unregisterReceiver, which throws IllegalArgumentException
        // for a receiver that is not registered.
        registered = true;
    }

    /** A second call does nothing. */
    public void unregister() {
        if (registered) {
            context.unregisterReceiver(this);
        }
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A change on any stream triggers a report, but the value is always the music stream's
        // current level.
        if (listener != null && VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
            listener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
