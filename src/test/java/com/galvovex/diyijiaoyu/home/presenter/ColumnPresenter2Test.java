/*
 * Checks ColumnPresenter2.loadSubColumns against the local NewsServer. For a known column the raw
 * JSON reaches ColumnView.getSunColumnsX; for an unknown column a message reaches showError. The
 * anonymous view keeps only those two answers in fields, and its loading and net-error hooks do
 * nothing. The last test detaches the view right after the request and checks that neither answer
 * arrives.
 */
package com.galvovex.diyijiaoyu.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvovex.diyijiaoyu.Waits;
import com.galvovex.diyijiaoyu.home.view.ColumnView;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class ColumnPresenter2Test {
    /**
     * Per instance, so each test starts with both fields null and only its own presenter can fill
     * them.
     */
    private String json;
    private String error;
    private final ColumnView view = new ColumnView() {
        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void showNetError() {
        }

        public void showError(String msg) {
            error = msg;
        }

        public void getSunColumnsX(String data) {
            json = data;
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.ensureStarted();
    }

    @Test
    public void subColumnsOfAColumnComeWithTheirOwn() {
        new ColumnPresenter2(view).loadSubColumns("12");
        Waits.until(() -> json != null);
        // The JSON is parsed here, so the checks cover the response as it was sent: column 12 with
        // two sub-columns, the first of which is 121.
        ColumnClassifyResponse response = ColumnClassifyResponse.objectFromData(json);
        assertEquals("广播电视", response.getColumn().getColumnName());
        assertEquals(2, response.getColumn().getHasSubColumn());
        assertEquals(2, response.getColumns().size());
        ColumnClassifyResponse.ColumnsBean channels = response.getColumns().get(0);
        assertEquals(121, channels.getColumnID());
        assertEquals("综合频道", channels.getColumns().get(0).getColumnName());
        assertEquals("广播", response.getColumns().get(1).getColumnStyle());
    }

    @Test
    public void unknownColumnReachesShowError() {
        new ColumnPresenter2(view).loadSubColumns("999");
        Waits.until(() -> error != null);
        assertNull(json);
    }

    @Test
    public void detachedViewGetsNoAnswer() throws Exception {
        ColumnPresenter2 presenter = new ColumnPresenter2(view);
        presenter.loadSubColumns("1");
        presenter.detachView();
        // A test that expects nothing to happen has no condition to wait for, so it sleeps 300 ms
        // to let the answer come back and then runs whatever was posted to the main looper.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(json == null && error == null);
    }
}
