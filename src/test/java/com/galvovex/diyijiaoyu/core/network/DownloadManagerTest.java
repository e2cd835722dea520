/*
 * Exercises DownloadManager's post, downloadFile and get against the local NewsServer through one
 * DownloadCallback that only records what reaches onSuccess or onFailure. Each test fires one
 * request, and await() idles the main looper until either slot is filled. Afterwards the result is
 * compared with what the server recorded, with the size of the served file, or with the type of
 * the failure value.
 */
package com.galvovex.diyijiaoyu.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * These are instance fields and JUnit makes a new instance per test method, so a late answer
     * from one test's request cannot satisfy another test's await().
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<Object> failure = new AtomicReference<>();
    private final DownloadCallback<Object> callback = new DownloadCallback<Object>() {
        @Override
        public void onSuccess(Object data) {
            success.set(data);
        }

        @Override
        public void onFailure(Object data) {
            failure.set(data);
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.ensureStarted();
    }

    private void await() {
        Waits.until(() -> success.get() != null || failure.get() != null);
    }

    @Test
    public void postReachesServerAndAnswerComesBack() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "7");
        params.put("cid", "1");
        params.put("type", "1");
        // Removing "api/" from apiUrl sends the post to /subscribe/subColFollow outside the api
        // path, the path under which the server's record is read below.
        DownloadManager.getInstance().post(AppConfig.apiUrl.replace("api/", "") + "subscribe/subColFollow?", params, callback);
        await();
        assertTrue(String.valueOf(success.get()), String.valueOf(success.get()).contains("\"success\":true"));
        // received maps a request path to the parameters of the requests made to it; the last
        // entry is taken so that posts from earlier tests don't matter.
        List<Map<String, String>> posts = NewsServer.ensureStarted().received.get("/subscribe/subColFollow");
        assertEquals("7", posts.get(posts.size() - 1).get("uid"));
    }

    @Test
    public void downloadFileKeepsServedBytes() {
        // Replacing "api/" with "files/ad.png" turns the api address into the address of the
        // served file.
        DownloadManager.getInstance().downloadFile(AppConfig.apiUrl.replace("api/", "files/ad.png"), "ad.png", callback);
        await();
        // On success downloadFile hands back the saved file's path as a String, and its length
        // must equal that of the file the server serves.
        File file = new File((String) success.get());
        assertEquals(new File("stubs/server/files/ad.png").length(), file.length());
    }

    @Test
    public void serverDownReachesOnFailure() {
        // Port 1 on localhost is expected to refuse the connection, so the request fails and the
        // failure value must be a String.
        DownloadManager.getInstance().get("http://127.0.0.1:1/api/getConfig", null, callback);
        await();
        assertTrue(failure.get() instanceof String);
    }
}
