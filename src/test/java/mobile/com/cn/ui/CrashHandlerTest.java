package mobile.com.cn.ui;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import mobile.com.cn.ui.ui.activity.SettingActivity;

import static org.junit.Assert.assertTrue;

/** Job "a crash": the toast, the crash log sent to sys/uploadCrashLog, the app's screens closed. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        // Only a process's first crash is sent; this JVM is one process for every test.
        Field sent = CrashHandler.class.getDeclaredField("sendingLogCat");
        sent.setAccessible(true);
        sent.setBoolean(CrashHandler.getInstance(), false);
    }

    @Test
    public void anUncaughtExceptionIsToldSentAndClosesTheApp() throws Exception {
        Activity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // If CrashHandler were not the thread default, the worker's exception would bypass it, and
        // the test fails here instead of timing out on the upload below.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        crashing.start();
        // The join is capped at 10 s, so a handler that blocks the worker cannot hang the test;
        // the waits that follow then decide the result.
        crashing.join(10000);
        assertTrue(AppRun.waitFor(() -> CoreRun.sent("sys/uploadCrashLog") != null, 5000));
        String log = CoreRun.sent("sys/uploadCrashLog").getAsJsonObject("data").get("log").getAsString();
        assertTrue(log, log.contains("boom in a worker") && log.contains("versionCode=1"));
        // String.valueOf turns a missing toast into "null", so the check stays false, rather than
        // throwing, until the toast appears.
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("很抱歉,程序出现异常"), 5000));
        assertTrue(screen.isFinishing());
    }
}
