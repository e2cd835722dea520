/*
 * Robolectric tests that drive SplashActivity through its ad rotation, its error page and retry,
 * an empty cached video, and the tap-through from an ad to its page. Before each test the privacy
 * answer is stored in the shared cache and the start-ad entry is removed, so every test starts
 * from the same cache state. Tests that depend on the network first start or stop the shared
 * NewsServer. They then poll with Waits.until, because the splash's loading and the screens it
 * starts are not expected to be done when setup returns.
 */
package com.galvovex.diyijiaoyu.welcome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.activity.HelpActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.newsdetail.LinkWebViewActivity;
import com.galvovex.diyijiaoyu.welcome.beans.ConfigResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SplashActivity splash;

    @Before
    public void privacyAccepted() {
        Waits.enableClicks();
        CacheManager cache = CacheManager.getInstance(RuntimeEnvironment.getApplication());
        // Marks the privacy check as answered "yes" in the shared cache before any activity is
        // built.
        cache.put("check_user_privacy", "yes");
        // Removes any start-ad entry an earlier test left in the shared cache, so no test sees
        // state from another.
        cache.remove("current_start_ad");
    }

    @Test
    public void showsTheAdsWhoseTimeWindowHoldsNowInTurn() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Of the five ads, the first has a window that ended in 2001, the third one that starts in
        // 2090, the fourth a page time of 1, and the fifth gives dates without a time; the
        // assertion expects only "a" and "b" to be shown.
        ConfigResponse config = ConfigResponse.objectFromData("{\"adv\":["
                + "{\"startTime\":\"2000-01-01 00:00\",\"endTime\":\"2001-01-01 00:00\",\"pageTime\":3,\"imgUrl\":\"ended\"},"
                + "{\"startTime\":\"2000-01-01 00:00\",\"endTime\":\"2099-01-01 00:00\",\"pageTime\":3,\"imgUrl\":\"a\"},"
                + "{\"startTime\":\"2090-01-01 00:00\",\"endTime\":\"2099-01-01 00:00\",\"pageTime\":3,\"imgUrl\":\"later\"},"
                + "{\"startTime\":\"2000-01-01 00:00\",\"endTime\":\"2099-01-01 00:00\",\"pageTime\":1,\"imgUrl\":\"too short\"},"
                + "{\"startTime\":\"2000-01-01\",\"endTime\":\"2099-01-01\",\"pageTime\":2,\"imgUrl\":\"b\"}]}");
        String shown = "";
        // Each call stands for one launch; with a and b eligible, three launches are expected to
        // give a, b, then a again, so the rotation wraps round.
        for (int launch = 0; launch < 3; launch++) {
            splash.loadSplashData(config);
            shown += splash.advEntity.getImgUrl();
        }
        assertEquals("aba", shown);
    }

    @Test
    public void serverDownShowsTheErrorPageAndRetryLoadsAgain() throws Exception {
        // Stopped before the activity is built so its first config load fails; the error layout is
        // then expected to show while the content layout stays gone.
        NewsServer.stop();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(() -> splash.layoutError.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.layoutContent.getVisibility());

        // Restarted before the tap so the retry can load; the skip button showing marks the splash
        // as loaded, and the error layout is expected to be hidden again.
        NewsServer.ensureStarted();
        splash.layoutError.performClick();
        Waits.until(() -> splash.btnSplashSkip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.layoutError.getVisibility());
        splash.btnSplashSkip.performClick();
        Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen's intent is expected to carry the loaded ConfigResponse under
        // "configresponse", checked here by its theme colour.
        assertEquals("#C62F2F", ((ConfigResponse) next.getSerializableExtra("configresponse")).theme.themeColor);
    }

    @Test
    public void anEmptyCachedSplashVideoIsDroppedAndTheSplashGoesOn() throws Exception {
        // With the server down, the first load ends on the error page, and waiting for it keeps
        // that load from running alongside the loadSplashData call below.
        NewsServer.stop();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(() -> splash.layoutError.getVisibility() == View.VISIBLE);
        // Named after the file in the ad's videoUrl; the test expects the splash to delete the
        // empty file and still go on to start the next screen.
        File video = new File(AppConfig.VIDEO_DIR, "splash.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile(); // left empty by an interrupted download
        splash.loadSplashData(ConfigResponse.objectFromData("{\"adv\":[{\"startTime\":\"2000-01-01 00:00\","
                + "\"endTime\":\"2099-01-01 00:00\",\"pageTime\":3,\"videoUrl\":\"http://127.0.0.1:8765/splash.mp4\"}]}"));
        Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertFalse(video.exists());
    }

    @Test
    public void aTappedAdOpensItsPageOverHome() throws Exception {
        NewsServer.ensureStarted();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(() -> splash.btnSplashSkip.getVisibility() == View.VISIBLE);
        // Tapping the ad image is expected to start HelpActivity first; its enter button leads to
        // HomeActivity, and only Home opens the ad's page in LinkWebViewActivity, with the ad
        // image URL as "url".
        splash.ivSpash.performClick();
        Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Robolectric records started activities instead of launching them, so each step builds
        // the next activity from the intent the previous one recorded.
        Activity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        help.findViewById(R.id.btn_help_enter).performClick();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(help).getNextStartedActivity()).setup();
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LinkWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/files/ad.png", page.getStringExtra("url"));
        home.destroy(); // its pages' late answers reach no later test
    }
}
