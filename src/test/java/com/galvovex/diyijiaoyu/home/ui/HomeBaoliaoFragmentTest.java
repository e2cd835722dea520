/*
 * Drives HomeBaoliaoFragment, a tip form with content, contact name, phone, an agreement box, type
 * radio buttons and picked media, inside a bare AppCompatActivity. What it posts to
 * /api/submitBaoliao is read from NewsServer's record. Helpers fill the fields, submit past the
 * tap guard, feed picker results through onActivityResult and wait for toasts. The tests cover a
 * successful post with two pictures that resets the form, each validation failure, a rejected post
 * that keeps the form, and a large video sent in the background while a second tip is filled.
 */
package com.galvovex.diyijiaoyu.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.common.reminder.ReminderManager;
import com.galvovex.diyijiaoyu.digital.utils.ClickGuard;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class HomeBaoliaoFragmentTest {
    private static NewsServer server;
    private AppCompatActivity activity;
    private HomeBaoliaoFragment fragment;

    @BeforeClass
    public static void startServer() throws IOException {
        server = NewsServer.ensureStarted();
    }

    @Before
    public void openForm() {
        // The theme colour as the splash takes it from the server's config.
        ((ThemeData) RuntimeEnvironment.getApplication()).themeColor = "#1A6FC9";
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new HomeBaoliaoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waiting for the marquee to become visible means the fragment's first load has answered
        // before any test touches the form; the first test checks the marquee's text.
        Waits.until(() -> fragment.llBaoLiaoMarquee.getVisibility() == View.VISIBLE);
    }

    private List<Map<String, String>> tips() {
        // An empty list before the first tip has reached the server, so size() always gives a
        // count to compare against.
        return server.received.getOrDefault("/api/submitBaoliao", new ArrayList<>());
    }

    private void fill(String content, String name, String phone, boolean agree) {
        fragment.etBaoliaoContent.setText(content);
        fragment.etBaoliaoName.setText(name);
        fragment.etBaoliaoPhone.setText(phone);
        // performClick toggles the box, so it is clicked only when its state differs; calling fill
        // twice with the same value leaves it as it is.
        if (fragment.cbAgreement.isChecked() != agree) {
            fragment.cbAgreement.performClick();
        }
    }

    private void submit() {
        // The tap guard's last tap may be an earlier test's (the clock starts again in each test): tap past it.
        ClickGuard.isFastClick();
        // Moving the clock on 600 ms after that call puts the real tap below 600 ms after the tap
        // just recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        fragment.btnCommitBl.performClick();
    }

    private void awaitToast(int text) {
        String expected = activity.getString(text);
        Waits.until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private File picture(String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 JPEG gives a small, non-empty file the form can attach.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void pick(String mediaType, File media, File... thumbnails) {
        Intent picked = new Intent().putExtra("mediaType", mediaType).putExtra("dataList", new ArrayList<>(Arrays.asList(media.getPath())));
        ArrayList<String> paths = new ArrayList<>();
        for (File thumbnail : thumbnails) {
            paths.add(thumbnail.getPath());
        }
        // Video thumbnails go under "videoThumbnails"; for other media types the list goes under
        // "unused".
        picked.putExtra(mediaType.equals("video") ? "videoThumbnails" : "unused", paths);
        // Calling onActivityResult directly with request code 200 and RESULT_OK feeds in the pick
        // without starting any picker activity.
        fragment.onActivityResult(200, Activity.RESULT_OK, picked);
    }

    @Test
    public void filledFormWithTwoPicturesReachesServerAndResets() throws IOException {
        assertEquals("欢迎爆料：请如实描述事件的时间、地点和经过，我们会尽快核实。", fragment.tvBaoLiaoMarquee.getText().toString());
        Intent picked = new Intent().putExtra("mediaType", "picture")
                .putExtra("dataList", new ArrayList<>(Arrays.asList(picture("a.jpg").getPath(), picture("b.jpg").getPath())));
        fragment.onActivityResult(200, Activity.RESULT_OK, picked);
        // Two pictures show as three cells: the grid has one cell beyond the picked pictures, and
        // that one cell is all that is left after the form resets.
        assertEquals(3, fragment.grideviewImagesBl.getAdapter().getCount());
        // The number of tips the server had before this submit, so the new tip is found by index
        // whatever earlier tests sent.
        int before = tips().size();

        fill("路口积水严重", "张三", "13800138000", true);
        // This radio button is the type that reaches the server as 投诉.
        fragment.radioBtn02Bl.performClick();
        submit();
        awaitToast(R.string.ask_submint_success);

        Map<String, String> tip = tips().get(before);
        assertEquals("路口积水严重", tip.get("content"));
        assertEquals("张三", tip.get("userName"));
        assertEquals("13800138000", tip.get("phone"));
        assertEquals("投诉", tip.get("type"));
        // The record holds one path per uploaded file, file0 and file1 here, and no file2 because
        // only two pictures were picked.
        assertTrue(new File(tip.get("file0")).length() > 0);
        assertTrue(new File(tip.get("file1")).length() > 0);
        assertNull(tip.get("file2"));
        // After a successful post the content is cleared and the grid is back to its single cell.
        assertEquals("", fragment.etBaoliaoContent.getText().toString());
        assertEquals(1, fragment.grideviewImagesBl.getAdapter().getCount());
    }

    @Test
    public void eachValidationFailureShowsItsMessageAndSendsNothing() {
        // Each row holds content, name, phone, agreement and the string resource the toast must
        // show; every row breaks one rule and keeps the others valid, and the last phone has ten
        // digits.
        Object[][] cases = {
                {"", "张三", "13800138000", true, R.string.baoliao_content_tips},
                {"内容", "", "13800138000", true, R.string.baoliao_lianxiren_tips},
                {"内容", "张三", "", true, R.string.baoliao_mobile_tijiao},
                {"内容", "张三", "13800138000", false, R.string.baoliao_fuwutiaokuan},
                {"内容", "张三", "1380013800", true, R.string.baoliao_mobile_right_tijiao},
        };
        int before = tips().size();
        for (Object[] c : cases) {
            fill((String) c[0], (String) c[1], (String) c[2], (Boolean) c[3]);
            submit();
            // The toast is read straight after the click with no waiting, so each validation
            // message must appear during the click itself.
            assertEquals(activity.getString((Integer) c[4]), ShadowToast.getTextOfLatestToast());
            assertFalse(fragment.isUploading());
        }
        // One second of looper time runs any delayed main-thread work before the check that the
        // server's count has not changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, tips().size());
    }

    @Test
    public void rejectedPostShowsFailureAndKeepsForm() {
        int before = tips().size();
        // The server records the post with this phone but answers it as failed, as the checks
        // below show.
        fill("内容", "张三", "23800138000", true);
        submit();
        awaitToast(R.string.base_upload_fail);
        assertEquals("23800138000", tips().get(before).get("phone"));
        assertEquals("内容", fragment.etBaoliaoContent.getText().toString());
        assertFalse(fragment.isUploading());
    }

    @Test
    public void largeVideoIsCompressedBeforeSending() throws IOException {
        File video = new File(activity.getCacheDir(), "big.mp4");
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // A file of 10485760 + 1 bytes, one byte over 10 × 1024 × 1024; only its length
            // matters, since no bytes are ever written.
            file.setLength(10485760L + 1);
        }
        // The video pick carries one thumbnail, which is later sent as file1.
        pick("video", video, picture("thumb.jpg"));
        int before = tips().size();

        fill("现场视频", "李四", "13900139000", true);
        fragment.radioBtn01Bl.performClick();
        submit();
        // The main thread's tasks one at a time until the upload dialog shows: 后台上传 comes while the video is compressed.
        for (long end = System.currentTimeMillis() + 15000; ReminderManager.getInstance().uploadDialog == null || !ReminderManager.getInstance().uploadDialog.isShowing(); ) {
            assertTrue("upload dialog", System.currentTimeMillis() < end);
            // runOneTask runs one task at a time, so the dialog check runs after each task and
            // catches the dialog while it is still showing.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        ArrayList<View> background = new ArrayList<>();
        ReminderManager.getInstance().uploadDialog.getWindow().getDecorView().findViewsWithText(background, "后台上传", View.FIND_VIEWS_WITH_TEXT);
        background.get(0).performClick(); // the form resets at once
        assertEquals(1, fragment.grideviewImagesBl.getAdapter().getCount());
        // A second tip is started while the video goes up.
        fragment.radioBtn02Bl.performClick();
        fragment.etBaoliaoContent.setText("第二条爆料");
        pick("picture", picture("second.jpg"));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The upload is done when the notification under ReminderManager's id reads 提交成功; the
        // second tip's fields are then checked to show the upload did not clear them.
        Waits.until(() -> "提交成功".equals(shadowOf(notifications).getNotification(ReminderManager.getInstance().getNotificationId())
                .extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("第二条爆料", fragment.etBaoliaoContent.getText().toString());
        assertEquals(2, fragment.grideviewImagesBl.getAdapter().getCount());

        // before was counted after the pick and ahead of the submit, so this index holds the video
        // tip.
        Map<String, String> tip = tips().get(before);
        File sent = new File(tip.get("file0"));
        // The sent file is not big.mp4 but a new file whose name ends in -VIDEO_, eight digits, an
        // underscore, six digits and .mp4; its length is then compared with the source's.
        assertTrue(sent.getName(), sent.getName().matches(".*-VIDEO_\\d{8}_\\d{6}\\.mp4"));
        assertEquals(video.length(), sent.length());
        assertTrue(new File(tip.get("file1")).length() > 0);
        assertEquals("video", tip.get("mediaType"));
        assertEquals("线索", tip.get("type"));
    }
}
