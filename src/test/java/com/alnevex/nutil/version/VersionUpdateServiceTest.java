package com.alnevex.nutil.version;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import mobile.com.cn.ui.AppRun;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateServiceTest {
    /** A caller starts the service with the new version and its URL: the apk is downloaded and handed to the installer. */
    @Test
    public void startedServiceDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        String base = StandInServer.start();
        Intent start = new Intent().putExtra("newVersion", "2.0").putExtra("url", base + "/xxt_app/xxt_2.0.apk")
                .putExtra("toActivity", "mobile.com.cn.ui.ui.activity.MainActivity");
        // The service is started with flags 0 and start id 1. Its download finishes off the main
        // thread, so the result is polled for below rather than read at once.
        Robolectric.buildService(VersionUpdateService.class, start).create().startCommand(0, 1);
        final Intent[] install = new Intent[1];
        // The intent is kept inside the condition because getNextStartedActivity removes it from
        // the queue. A second call would return the next one, or null.
        assertTrue(AppRun.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The data URI's path is read as a file path, which holds only for a file: URI.
        File apk = new File(install[0].getData().getPath());
        assertEquals("gciupdate_2.0.apk", apk.getName());
        assertTrue(apk.length() > 0);
    }
}
