/*
 * Checks the personal centre for a logged-in user. Each test starts from a fresh app, logs in,
 * builds ControlActivity, then taps rows and reads the intents they start. The update check is
 * driven by rewriting the installed package's versionCode, so the same server answer reads as no
 * update or as a newer version.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "personal centre": the user, the rows to profile/about/help/settings (feedback: WebActivityTest), the update check. */
@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {
    private static final String TEL = "13800000006";
    private ControlActivity control;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        // The user is logged in before the activity is built, so the screen reads that user at
        // creation and the ID row shows TEL.
        CoreRun.logIn(TEL, "secret1");
        control = Robolectric.buildActivity(ControlActivity.class).setup().get();
    }

    private Intent tap(int id) {
        // Calls CoreRun.pause, taps the view, and returns the next intent from the application's
        // started-activity queue. Each started activity is taken once, so taps are checked in
        // order.
        CoreRun.pause();
        control.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        assertEquals(TEL, ((TextView) control.findViewById(R.id.control_tv_ID)).getText().toString());
        assertEquals(View.VISIBLE, control.findViewById(R.id.control_iv_default_userico).getVisibility());
        assertEquals(UserActivity.class.getName(), tap(R.id.setting_liner_title).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(R.id.control_rela_setting).getComponent().getClassName());
        Intent help = tap(R.id.control_rela_help);
        assertEquals("帮助", help.getStringExtra("web_name"));
        assertEquals(StandInServer.baseUrl() + "/xxt_app/html/help/help_chinamobile_android_v1.0.html", help.getStringExtra("web_url"));
        Intent about = tap(R.id.control_rela_about);
        // The about intent is used to build AboutAppActivity, so that screen is checked with the
        // extras the row sent.
        AboutAppActivity aboutApp = Robolectric.buildActivity(AboutAppActivity.class, about).setup().get();
        assertEquals("【版本】   1.0", ((TextView) aboutApp.findViewById(R.id.about_tv_version)).getText().toString());
    }

    @Test
    public void updateCheckSaysNoneOrHandsTheNewerVersionToTheInstaller() throws Exception {
        String pkg = control.getPackageName();
        // At versionCode 30 the check toasts that there is no update. At 1 the server's version is
        // newer and the new-version dialog appears.
        shadowOf(control.getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 30;
        tap(R.id.control_rela_update);
        assertTrue(AppRun.waitFor(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()), 10000));

        shadowOf(control.getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 1;
        tap(R.id.control_rela_update);
        assertTrue(AppRun.waitFor(() -> CoreRun.messageDialog() != null, 10000));
        AlertDialog dialog = CoreRun.messageDialog();
        assertEquals("新版本", CoreRun.text(dialog, R.id.dialog_title));
        assertEquals("立即更新", CoreRun.text(dialog, R.id.dialog_btn_left));
        // The left button downloads the package and hands it to the installer as an ACTION_VIEW
        // with the apk MIME type. The wait allows 15 s for the download.
        dialog.findViewById(R.id.dialog_btn_left).performClick();
        Intent[] install = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 15000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri apk = install[0].getData();
        // The file the intent points to must hold exactly the body the server returned for the
        // download, read as UTF-8.
        assertEquals("apk /xxt_app/download/xxt_3.0.0.apk", new String(Files.readAllBytes(new File(apk.getPath()).toPath()), "UTF-8"));
    }
}
