/*
 * Checks under Robolectric that the application the runtime creates is the same object
 * ReaderApplication.getInstace() returns and its applicationContext field holds, and that the
 * app_name resource resolves to 第一教育.
 */
package com.galvovex.diyijiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderApplicationTest {
    @Test
    public void applicationStartsWithProjectResources() {
        ReaderApplication app = (ReaderApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ReaderApplication.getInstace());
        assertSame(app, ReaderApplication.applicationContext);
        assertEquals("第一教育", app.getString(R.string.app_name));
    }
}
