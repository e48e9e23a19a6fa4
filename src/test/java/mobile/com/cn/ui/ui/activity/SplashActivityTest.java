package mobile.com.cn.ui.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.PreferenceHelper;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.rawmodel.ModuleModel;
import mobile.com.cn.ui.util.ModuleUtil;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job "start": the launcher's splash logs a new user in as a guest, stores the modules and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    private Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher entry points anywhere other than the splash screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_iv_ad));
        return splash;
    }

    @Test
    public void newUserIsGuestAndReachesMain() throws Exception {
        Activity splash = launch();
        assertEquals(MainActivity.class, AppRun.nextScreen().getClass());
        assertTrue(splash.isFinishing());
        assertNotNull(CoreRun.sent("user/guestLoad"));
        UserData user = UserData.getInstance(splash);
        assertTrue(user.isLogin() && user.isGuestLogin());
        assertFalse(PreferenceHelper.getInstance(splash).getUserModel().isEmpty());
        List<String> names = new ArrayList<String>();
        for (ModuleModel m : new ModuleUtil(splash).getModules()) names.add(m.mname);
        // containsAll allows the server to return extra modules; the list printed as the message
        // shows what arrived when the check fails.
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("实时公交", "水巴", "路况", "天气", "个人中心")));
    }

    @Test
    public void serverDownOffersRetryWhichWorksOnceUp() throws Exception {
        StandInServer.stop();
        launch();
        // Polls for the dialog for up to 10000; the login failure arrives after launch returns.
        assertTrue(AppRun.waitFor(() -> CoreRun.messageDialog() != null, 10000));
        AlertDialog dialog = CoreRun.messageDialog();
        assertEquals("网络连接异常，请重试。", CoreRun.text(dialog, R.id.dialog_message));
        assertEquals("退出", CoreRun.text(dialog, R.id.dialog_btn_left));
        assertEquals("重试", CoreRun.text(dialog, R.id.dialog_btn_right));
        // Waits a further 2500 so that a late navigation would already have started before the
        // check below.
        AppRun.settle(2500);
        assertEquals("no screen opens while the login failed", null, AppRun.startNext());
        CoreRun.serverBack();
        // Retry is tapped only after serverBack, so the repeated login can succeed.
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        // The retry tap dismisses the dialog.
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class, AppRun.nextScreen().getClass());
    }
}
