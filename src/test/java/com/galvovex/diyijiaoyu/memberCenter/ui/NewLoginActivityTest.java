/*
 * Signs in through the real login screen against the local NewsServer. The test types a mobile
 * number and password, taps the login button and waits until the screen finishes. It then checks
 * that the application holds account 1001, has its logged-in flag set, and that the next screen
 * started is Home.
 */
package com.galvovex.diyijiaoyu.memberCenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.core.cache.CacheManager;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    @Test
    public void signsInThroughTheServerKeepsTheAccountAndEntersTheApp() throws Exception {
        NewsServer.ensureStarted();
        // With this extra set to true, the test expects Home, not just a return, to follow a
        // successful sign-in.
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class,
                new Intent().putExtra("need_login_into_app", true)).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The sign-in answers asynchronously over the network, so the assertions wait until the
        // screen begins finishing.
        Waits.until(login::isFinishing);

        assertEquals(1001, ReaderApplication.getInstace().getAccountInfo().getUid());
        assertTrue(ReaderApplication.getInstace().isLogins);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void signOut() {
        // Removes the cached account so the next test starts signed out rather than as user 1001.
        CacheManager.getInstance(ReaderApplication.getInstace()).remove("account_info");
    }
}
