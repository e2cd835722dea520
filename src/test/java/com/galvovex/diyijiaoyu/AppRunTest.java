package com.galvovex.diyijiaoyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galvovex.diyijiaoyu.activity.HelpActivity;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.welcome.beans.ConfigResponse;
import com.galvovex.diyijiaoyu.welcome.ui.PrivacyActivity;
import com.galvovex.diyijiaoyu.welcome.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import server.NewsServer;

/**
 * Runs the program: starts the news server stand-in, then the app from its launcher, with Robolectric as the
 * host. It plays the user (accepts the privacy policy, grants the permissions, taps the ad, leaves the guide),
 * prints each screen it reaches and saves it as target/screens/N-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunTest {
    private static String[] requested;
    private int step;
    private ActivityController<? extends Activity> last;

    @Test
    public void launcherReachesHomeWithTheServersConfig() throws Exception {
        NewsServer.ensureStarted();
        Waits.enableClicks();
        Application app = RuntimeEnvironment.getApplication();
        setGranted(false, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!(screen instanceof HomeActivity)) {
            screen = launch(actOn(screen));
        }
        ConfigResponse config = (ConfigResponse) screen.getIntent().getSerializableExtra("configresponse");
        assertEquals("#C62F2F", config.theme.themeColor);
        ConfigResponse.AdvEntity ad = (ConfigResponse.AdvEntity) screen.getIntent().getSerializableExtra("AdArticalContent");
        assertEquals(config.getAdv().get(0).getContentUrl(), ad.getContentUrl());
        last.destroy(); // Home's pages' late answers reach no later test
    }

    /** Does what a user does on the screen and returns the screen it opens. */
    private Intent actOn(Activity screen) throws Exception {
        if (screen instanceof PrivacyActivity) {
            screen.findViewById(R.id.btn_privacy_agree).performClick();
        } else if (screen instanceof SplashActivity && !screen.isFinishing()) {
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            if (request != null) {
                setGranted(true, request.requestedPermissions);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            View ad = screen.findViewById(R.id.ivSpash);
            Waits.until(() -> screen.findViewById(R.id.btnSplashSkip).getVisibility() == View.VISIBLE);
            snap(screen, "the ad");
            ad.performClick();
        } else if (screen instanceof HelpActivity) {
            screen.findViewById(R.id.btn_help_enter).performClick();
        }
        return nextScreen(screen);
    }

    /** The next of the app's screens that the screen opens; the host's own (the permission prompt) are passed over. */
    private static Intent nextScreen(Activity screen) {
        Intent next;
        do {
            Waits.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
            next = shadowOf(screen).getNextStartedActivity();
        } while (next.getComponent() == null);
        return next;
    }

    /**
     * A fresh install holds no runtime permission; the user grants them when asked. The host's package manager
     * counts a permission of the app's as held while the app's package lists it, so a withheld one is unlisted.
     */
    private static void setGranted(boolean granted, String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (requested == null) {
            requested = info.requestedPermissions.clone();
        }
        for (int i = 0; i < requested.length; i++) {
            if (Arrays.asList(permissions).contains(requested[i])) {
                info.requestedPermissions[i] = granted ? requested[i] : null;
            }
        }
        if (granted) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
    }

    private Activity launch(Intent intent) throws Exception {
        last = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        Activity screen = last.get();
        snap(screen, "opened");
        return screen;
    }

    /** The host draws no frames of its own, so a view's fade-in is shown as it ends. */
    private static void endFadeIns(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endFadeIns(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void snap(Activity screen, String what) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        endFadeIns(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", ++step + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + step + ": " + screen.getClass().getSimpleName() + " (" + what + ") -> " + file);
    }
}
