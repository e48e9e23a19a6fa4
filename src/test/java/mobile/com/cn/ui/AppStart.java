package mobile.com.cn.ui;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobile.com.cn.ui.ui.activity.SplashActivity;

import static org.junit.Assert.assertNotNull;

/**
 * The README's start command: the stand-in servers on 127.0.0.1, a place given, the launcher intent launched,
 * the splash run to the screen that follows it, and that screen's visible texts printed.
 * Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppRun.startServer();
        AppRun.givePlace(AppRun.LAT, AppRun.LNG);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the package manager knows no launcher entry, an implicit MAIN/LAUNCHER intent is
        // used. SplashActivity is named below, so no component is needed.
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Printed only, not asserted: the output is for reading.
        System.out.println("== " + splash.getClass().getSimpleName() + ": " + AppRun.visibleTexts(splash));
        Activity next = AppRun.nextScreen();
        assertNotNull("the splash opened no screen", next);
        // The next screen gets 3 s for its requests to come back before its texts are printed.
        AppRun.settle(3000);
        System.out.println("== " + next.getClass().getSimpleName() + ": " + AppRun.visibleTexts(next));
    }
}
