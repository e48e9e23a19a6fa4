/*
 * Checks login through LoginActivity: each test starts a fresh app and adds one user to
 * StandInServer. It then types a phone and password and clicks the login button. Afterwards it
 * inspects the next screen, the stored user, dialogs, toasts and the requests the app recorded.
 * The success case also waits for the weather request the main screen sends and checks that it
 * carries the new user's id.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.util.UserDataStore;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job "login by phone and password". */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String TEL = "13800000001";
    /**
     * Id that StandInServer returns for the user added in setUp. Both the logged-in session id and
     * the uid in the weather request must equal it.
     */
    private int id;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        // Runs after freshApp, so every test starts with exactly this user under TEL with password
        // secret1.
        id = StandInServer.addUser(TEL, "secret1");
    }

    private LoginActivity login(String tel, String pwd) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.login_et_phoneNum)).setText(tel);
        ((EditText) activity.findViewById(R.id.login_et_Pwd)).setText(pwd);
        // Returns right after the click, so the caller must wait for the response itself, as both
        // tests do with nextScreen, settle or waitFor.
        activity.findViewById(R.id.login_btn_login).performClick();
        return activity;
    }

    @Test
    public void rightPasswordOpensMainAndIsTheUserAfterwards() throws Exception {
        LoginActivity activity = login(TEL, "secret1");
        assertEquals(MainActivity.class, AppRun.nextScreen().getClass());
        assertTrue(activity.isFinishing());
        assertEquals(TEL, new UserDataStore(activity).loadUserData().getTel());
        assertEquals(id, UserData.getInstance(activity).getId());
        // The weather request comes later, from the main screen, so it is polled for up to 10 s
        // before its uid is read.
        assertTrue(AppRun.waitFor(() -> CoreRun.sent("weather/shikuang") != null, 10000));
        assertEquals(id, CoreRun.sent("weather/shikuang").getAsJsonObject("reqpara").get("uid").getAsInt());
    }

    @Test
    public void emptyFieldOrWrongPasswordStaysWithAMessage() throws Exception {
        // An empty password is caught before any request: a dialog appears and no user/login body
        // is recorded.
        login(TEL, "");
        AppRun.settle(300);
        assertTrue(CoreRun.dialogTexts().toString(), CoreRun.dialogTexts().contains("请输入完整信息"));
        assertNull(CoreRun.sent("user/login"));

        login(TEL, "secret2");
        assertTrue(AppRun.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A wrong password starts no next screen and leaves the session logged out.
        assertNull(AppRun.startNext());
        assertTrue(!UserData.getInstance(RuntimeEnvironment.getApplication()).isLogin());
    }
}
