/*
 * Runs SplashDownloadService against the test server and checks both sides of the splash picture.
 * The service stores the file and a SplashLastTime preference, and SplashActivity on the next
 * start shows it as a 64-pixel-wide bitmap. Deleting the file and running again shows that an ad
 * already recorded is not downloaded a second time, even with its file gone.
 */
package mobile.com.cn.ui.service.download;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.PreferenceHelper;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "splash picture": the picture of ad 9999 is downloaded, shown on the next start, and not fetched twice. */
@RunWith(RobolectricTestRunner.class)
public class SplashDownloadServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    private SplashDownloadService run() throws Exception {
        // Starts the service with one command and waits up to 10 s for stopSelf, which marks the
        // end of its work. The caller checks the result itself.
        SplashDownloadService service = Robolectric.buildService(SplashDownloadService.class).create().startCommand(0, 1).get();
        AppRun.waitFor(() -> shadowOf(service).isStoppedBySelf(), 10000);
        return service;
    }

    @Test
    public void theAdPictureIsDownloadedAndShownOnTheNextStart() throws Exception {
        assertFalse(SplashDownloadService.hasSplash(app));
        assertTrue(shadowOf(run()).isStoppedBySelf());
        assertTrue(SplashDownloadService.hasSplash(app));
        assertEquals("2026-12-12 00:00:00", PreferenceHelper.getInstance(app).getPreferences().getString("SplashLastTime", ""));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView picture = (ImageView) splash.findViewById(R.id.splash_iv_ad);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // The path comes from the service itself, so this deletes exactly the file SplashActivity
        // just showed.
        File file = new File(SplashDownloadService.getSplashPath(app));
        assertTrue(file.delete());
        run();
        assertFalse("the same ad is not fetched again", file.exists());
    }
}
