/*
 * Drives the forgotten-password path: from the link on LoginActivity through
 * ForgetPwdGetCodeActivity and the reset and success screens, then back to a login with the new
 * password. The second test checks that a phone unknown to StandInServer gets no code and that a
 * non-matching code opens nothing.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import stubs.server.StandInServer;

import static mobile.com.cn.ui.CoreRun.text;
import static mobile.com.cn.ui.CoreRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job "forgotten password": code, check, new password, success screen, login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {
    private static final String TEL = "13800000004";

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    @Test
    public void newPasswordThroughCodeThenLogin() throws Exception {
        // The user exists with the old password, so the code request for this phone is accepted.
        StandInServer.addUser(TEL, "old1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_forgetPwd).performClick();
        Activity getCode = AppRun.nextScreen();
        assertEquals(ForgetPwdGetCodeActivity.class, getCode.getClass());
        type(getCode, R.id.getcode_et_phoneNum, TEL);
        getCode.findViewById(R.id.getcode_btn_getcode).performClick();
        // Waits until the server has recorded a code for the phone, then reads that code back and
        // types it.
        assertTrue(AppRun.waitFor(() -> StandInServer.codeSentTo(TEL) != null, 10000));
        // Type 2 marks a reset code; registration asks with type 5.
        assertEquals(2, CoreRun.sent("captcha/getCaptcha").getAsJsonObject("data").get("type").getAsInt());
        type(getCode, R.id.getcode_et_code, StandInServer.codeSentTo(TEL));
        getCode.findViewById(R.id.getcode_btn_next).performClick();
        Activity reset = AppRun.nextScreen();
        // The reset screen uses the register layout ids and shows the phone carried over from the
        // code step.
        assertEquals(TEL, text(reset, R.id.register_et_phoneNum));
        type(reset, R.id.register_et_pwd, "new1");
        type(reset, R.id.register_et_confirm, "new1");
        reset.findViewById(R.id.register_btn_upload).performClick();
        Activity success = AppRun.nextScreen();
        assertEquals("用户" + TEL, text(success, R.id.registered_tv_ID));
        success.findViewById(R.id.registered_btn_ToLogin).performClick();
        login = (LoginActivity) AppRun.nextScreen();
        type(login, R.id.login_et_phoneNum, TEL);
        type(login, R.id.login_et_Pwd, "new1");
        login.findViewById(R.id.login_btn_login).performClick();
        // Reaching MainActivity with new1 shows that the server took the new password.
        assertEquals(MainActivity.class, AppRun.nextScreen().getClass());
    }

    @Test
    public void unregisteredPhoneGetsNoCodeAndAWrongCodeIsRefused() throws Exception {
        ForgetPwdGetCodeActivity getCode = Robolectric.buildActivity(ForgetPwdGetCodeActivity.class).setup().get();
        // This phone was never added, so the server refuses to send a code and the button stays
        // enabled for another try.
        type(getCode, R.id.getcode_et_phoneNum, "13900000004");
        getCode.findViewById(R.id.getcode_btn_getcode).performClick();
        assertTrue(AppRun.waitFor(() -> "获取验证码失败，请检查网络或手机号码".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(getCode.findViewById(R.id.getcode_btn_getcode).isEnabled());

        type(getCode, R.id.getcode_et_code, "123456");
        getCode.findViewById(R.id.getcode_btn_next).performClick();
        assertTrue(AppRun.waitFor(() -> "手机号码与验证码不匹配，请检查".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A code that does not match starts no next screen.
        assertNull(AppRun.startNext());
    }
}
