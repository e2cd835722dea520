/*
 * Launches VideoAliPlayerViewActivity with a "url" extra pointing at a file on the local
 * NewsServer. It then drives the main looper through Waits.until until the activity's
 * AliyunVodPlayerView reports player state 3, failing after 15 seconds.
 */
package com.galvovex.diyijiaoyu.activity;

import android.content.Intent;

import com.aliplayer.model.widget.AliyunVodPlayerView;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class VideoAliPlayerViewActivityTest {
    @Test
    public void playsTheGivenUrl() throws Exception {
        NewsServer.ensureStarted();
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAliPlayerViewActivity.class)
                .putExtra("url", "http://127.0.0.1:8765/files/ad.png");
        VideoAliPlayerViewActivity activity = Robolectric.buildActivity(VideoAliPlayerViewActivity.class, intent).setup().get();
        AliyunVodPlayerView player = activity.findViewById(R.id.show_video_view);
        // Waits.until idles the main looper every 20 ms, so the player's callbacks posted there
        // get to run while the state is polled.
        Waits.until(() -> player.getPlayerState() == 3);
    }
}
