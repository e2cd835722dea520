/*
 * Drives VideoViewActivity, which plays its "url" extra in a PLVideoTextureView, against the local
 * NewsServer. One test waits for playback and checks that the loading layout is gone. The other
 * stops the server first and expects the reconnect toast, with the loading layout still shown and
 * the activity not finishing; it then restarts the server and expects playback with the layout
 * hidden. Both tests build the activity through open().
 */
package com.galvovex.diyijiaoyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    @Before
    public void setUp() throws Exception {
        NewsServer.ensureStarted();
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so playback starts
     * from the normal lifecycle rather than from a direct call.
     */
    private VideoViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheGivenUrl() {
        VideoViewActivity activity = open("http://127.0.0.1:8765/files/ad.png");
        PLVideoTextureView player = activity.findViewById(R.id.show_video_view);
        Waits.until(player::isPlaying);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading_video).getVisibility());
    }

    @Test
    public void networkErrorReconnectsAndPlaysOnceTheServerIsBack() throws Exception {
        // Stopping the server before open() means the very first request already finds nothing
        // listening.
        NewsServer.stop();
        VideoViewActivity activity = open("http://127.0.0.1:8765/files/ad.png");
        Waits.until(() -> "正在重连...".equals(ShadowToast.getTextOfLatestToast()));
        View loading = activity.findViewById(R.id.layout_loading_video);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertFalse(activity.isFinishing());

        NewsServer.ensureStarted();
        // idleFor moves the looper clock on 500 ms, so tasks posted with a delay up to that long
        // also run; plain idle() would leave them pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Waits.until(((PLVideoTextureView) activity.findViewById(R.id.show_video_view))::isPlaying);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
