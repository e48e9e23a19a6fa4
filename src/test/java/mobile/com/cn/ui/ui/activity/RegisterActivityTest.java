/*
 * Drives registration through RegisterGetCodeActivity and RegisterActivity against StandInServer.
 * The first test covers the phone check, the code request and the button countdown, which is run
 * out by advancing the main looper. It goes on to a wrong code and then the right one, matching
 * passwords, the success screen and the timed move to LoginActivity with the phone filled in. The
 * second test starts RegisterActivity directly and checks the local refusal of differing passwords
 * and the server's refusal of a taken phone.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import stubs.server.StandInServer;

import static mobile.com.cn.ui.CoreRun.text;
import static mobile.com.cn.ui.CoreRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "register": code for a phone, countdown, code check, password, success screen, login with the phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String TEL = "13800000003";

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    @Test
    public void codeCheckedThenPasswordThenSuccessThenLoginWithThePhone() throws Exception {
        RegisterGetCodeActivity getCode = Robolectric.buildActivity(RegisterGetCodeActivity.class).setup().get();
        // This ten-digit number starting with 2 is rejected locally: a dialog appears and no
        // captcha request is sent.
        type(getCode, R.id.getcode_et_phoneNum, "2380000000");
        getCode.findViewById(R.id.getcode_btn_getcode).performClick();
        CoreRun.pause();
        assertTrue(CoreRun.dialogTexts().contains("请输入正确手机号"));
        assertEquals(0, CoreRun.sentCount("captcha/getCaptcha"));

        type(getCode, R.id.getcode_et_phoneNum, TEL);
        Button button = (Button) getCode.findViewById(R.id.getcode_btn_getcode);
        button.performClick();
        // While the countdown runs, the button shows seconds and is disabled.
        assertTrue(AppRun.waitFor(() -> button.getText().toString().endsWith("秒"), 10000));
        assertFalse(button.isEnabled());
        // Registration asks for a code with type 5; the reset flow in ResetPwdActivityTest asks
        // with type 2.
        assertEquals(5, CoreRun.sent("captcha/getCaptcha").getAsJsonObject("data").get("type").getAsInt());
        // Advancing the main looper by 61 s runs out the countdown without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        String code = StandInServer.codeSentTo(TEL);
        // Chooses a code that differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(getCode, R.id.getcode_et_code, code.equals("000000") ? "111111" : "000000");
        getCode.findViewById(R.id.getcode_btn_next).performClick();
        assertTrue(AppRun.waitFor(() -> "验证失败，请检查网络或验证码".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(shadowOf(getCode).getNextStartedActivity());

        CoreRun.pause();
        type(getCode, R.id.getcode_et_code, code);
        getCode.findViewById(R.id.getcode_btn_next).performClick();
        RegisterActivity register = (RegisterActivity) AppRun.nextScreen();
        assertEquals(TEL, text(register, R.id.register_et_phoneNum));
        type(register, R.id.register_et_pwd, "secret3");
        type(register, R.id.register_et_confirm, "secret3");
        register.findViewById(R.id.register_btn_upload).performClick();
        Activity success = AppRun.nextScreen();
        // The account exists on the server by the time the success screen shows.
        assertNotNull(StandInServer.user(TEL));
        assertEquals("用户" + TEL, text(success, R.id.registered_tv_ID));

        // After 6 s of looper time the success screen starts LoginActivity by itself, with the
        // phone filled in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity login = AppRun.startNext();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(TEL, text(login, R.id.login_et_phoneNum));
    }

    @Test
    public void passwordsThatDifferOrATakenPhoneAreRefused() throws Exception {
        StandInServer.addUser(TEL, "secret1");
        // The phone arrives as the phone extra, so this test skips the code step entirely.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("phone", TEL)).setup().get();
        type(register, R.id.register_et_pwd, "secret3");
        type(register, R.id.register_et_confirm, "secret4");
        register.findViewById(R.id.register_btn_upload).performClick();
        CoreRun.pause();
        assertTrue(CoreRun.dialogTexts().contains("请检查两次输入密码是否正确"));
        // Differing passwords are refused before any user/add request is sent.
        assertEquals(0, CoreRun.sentCount("user/add"));

        type(register, R.id.register_et_confirm, "secret3");
        register.findViewById(R.id.register_btn_upload).performClick();
        // With matching passwords the request reaches the server, which refuses the phone added at
        // the start of this test; no screen is started.
        assertTrue(AppRun.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
