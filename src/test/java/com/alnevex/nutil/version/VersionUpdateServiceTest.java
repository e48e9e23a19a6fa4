/*
 * Drives VersionUpdateService in Robolectric by calling onStartCommand with an intent carrying
 * newVersion, url and toActivity extras, then takes the next activity the application starts as
 * the installer intent. The first test downloads from the base URL StandInServer.start() returns
 * and checks the install intent, the apk's file name and that no notification is left. The second
 * serves 30 MiB from a JDK HttpServer and records the percentages sent to the service's
 * progressListener field. Both depend on installer() polling, because the install activity only
 * appears once the download has ended.
 */
package com.alnevex.nutil.version;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import mobile.com.cn.ui.AppRun;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateServiceTest {
    /**
     * Only the url differs between the tests; the "2.0" given as newVersion is the same "2.0" the
     * first test expects in the name gciupdate_2.0.apk.
     */
    private static Intent startFor(String url) {
        return new Intent().putExtra("newVersion", "2.0").putExtra("url", url)
                .putExtra("toActivity", "mobile.com.cn.ui.ui.activity.MainActivity");
    }

    private static Intent installer() throws Exception {
        // A one-element array gives the lambda somewhere to store the intent it polls for, since a
        // lambda may only capture effectively final locals.
        final Intent[] install = new Intent[1];
        // getNextStartedActivity takes the started intent off Robolectric's list, so each poll
        // sees the next one; assertTrue fails the test if nothing is started within 20000 ms.
        assertTrue(AppRun.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000));
        return install[0];
    }

    /**
     * A caller starts the service with the new version and its URL: the apk is downloaded and handed to the installer,
     * the download's notification goes, and the system is not asked to restart the service without its intent.
     */
    @Test
    public void startedServiceDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        String base = StandInServer.start();
        Intent start = startFor(base + "/xxt_app/xxt_2.0.apk");
        VersionUpdateService service = Robolectric.buildService(VersionUpdateService.class, start).create().get();
        // START_NOT_STICKY means that, once killed, the service is not recreated with a null
        // intent.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(start, 0, 1));
        Intent install = installer();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty notification list means the download's notification is gone by the time the
        // installer has been started.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("gciupdate_2.0.apk", apk.getName());
        assertTrue(apk.length() > 0);
    }

    /** An installer over 21 MB: the progress still climbs to 100%. */
    @Test
    public void aLargeInstallerReportsItsProgressToTheEnd() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // 30L << 20 is 31,457,280 bytes, sent as the content length, and the loop below writes
            // exactly 30 chunks of 1 << 20 bytes. Past about 21.47 million bytes, the byte count
            // times 100 is larger than Integer.MAX_VALUE (2,147,483,647).
            ex.sendResponseHeaders(200, 30L << 20);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; i < 30; i++) out.write(new byte[1 << 20]);
            }
        });
        server.start();
        try {
            Intent start = startFor("http://127.0.0.1:" + server.getAddress().getPort() + "/xxt_2.0.apk");
            VersionUpdateService service = Robolectric.buildService(VersionUpdateService.class, start).create().get();
            AtomicInteger last = new AtomicInteger();
            // The listener is set after create() and before onStartCommand, so it receives every
            // progress call; the AtomicInteger is a final holder that the anonymous class writes
            // and the test thread reads.
            service.progressListener = new UpdateProgressListener() {
                @Override public void onProgress(int progress) { last.set(progress); }
                @Override public void onFinished() { }
            };
            service.onStartCommand(start, 0, 1);
            installer();
            assertEquals(100, last.get());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
