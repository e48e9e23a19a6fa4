package mobile.com.cn.ui.ui.activity;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import stubs.server.StandInServer;

import static mobile.com.cn.ui.CoreRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job "QQ, WeChat and Weibo sign-in": a new user binds a phone (or skips), a bound one goes straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    /**
     * Static and never reset, so it keeps counting across the tests in one run; 10 makes the first
     * phone "136000000" + 10 = "13600000010", 11 digits.
     */
    private static int next = 10;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        Tencent.setUser(null);
        WXAPIFactory.setAuthCode(null);
        SsoHandler.setAccount(null, null);
    }

    /** Taps the sign-in icon on a new login screen and follows the screens the app opens until it stops on one. */
    private static Activity signIn(int icon) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(icon).performClick();
        return follow();
    }

    private static Activity follow() throws Exception {
        // A one-element array lets the lambda record the screen, since a lambda may only capture
        // effectively final locals.
        Activity[] last = new Activity[1];
        AppRun.waitFor(() -> {
            Activity a = AppRun.startNext();
            // Keeps the latest non-null screen, so rounds where nothing new started do not erase
            // it.
            if (a != null) last[0] = a;
            // Screens in between, such as a progress or login screen, are passed over; only a
            // binding or main screen ends the wait.
            return last[0] instanceof BindingPhoneActivity || last[0] instanceof MainActivity;
        }, 20000);
        // The result of waitFor is ignored; if the time ran out on another screen, that screen is
        // returned and the caller's class check fails.
        assertNotNull("no screen opened", last[0]);
        return last[0];
    }

    private static JsonObject sent() {
        // Reads the data member of the last request to user/addThirdsys; each call reads it
        // afresh.
        return CoreRun.sent("user/addThirdsys").getAsJsonObject("data");
    }

    @Test
    public void newWeixinUserBindsAPhoneAndLaterGoesStraightToMain() throws Exception {
        String tel = "136000000" + (next++);
        WXAPIFactory.setAuthCode(StandInServer.addWeixinAccount("微信用户", 2, "深圳"));
        Activity binding = signIn(R.id.login_iv_weixin);
        assertEquals(BindingPhoneActivity.class, binding.getClass());
        assertEquals("您好！微信用户", ((TextView) binding.findViewById(R.id.bindphone_tv_name)).getText().toString());
        assertNotNull(((ImageView) binding.findViewById(R.id.share_img)).getDrawable());
        // The type sent depends on the provider: 2 for WeChat here, 1 for QQ and 3 for Weibo in
        // the tests below.
        assertEquals(2, sent().get("type").getAsInt());
        // The sex sent depends on what the account gives: WeChat's 2 becomes 0, QQ's "男" becomes
        // 1, and Weibo's "f" becomes 0.
        assertEquals(0, sent().get("sex").getAsInt());
        assertEquals("深圳", sent().get("city").getAsString());
        // Only the length of the picture value is checked, not its content.
        assertTrue(sent().get("pic").getAsString().length() > 100);

        binding.findViewById(R.id.share_button).performClick();
        Activity getCode = AppRun.startNext();
        type(getCode, R.id.getcode_et_phoneNum, tel);
        getCode.findViewById(R.id.getcode_btn_getcode).performClick();
        assertTrue(AppRun.waitFor(() -> StandInServer.codeSentTo(tel) != null, 10000));
        type(getCode, R.id.getcode_et_code, StandInServer.codeSentTo(tel));
        getCode.findViewById(R.id.getcode_btn_next).performClick();
        assertEquals(MainActivity.class, follow().getClass());
        assertEquals(tel, UserData.getInstance(getCode).getTel());
        // The openid the app sent for this account, used below so the second sign-in is the same
        // WeChat user.
        String openid = sent().get("openid").getAsString();

        // Drops the in-memory user so the second sign-in starts logged out.
        UserData.updateUserData(null);
        // The same WeChat account signs in again: WeChat grants a new code for it.
        WXAPIFactory.setAuthCode(StandInServer.weixinCode(openid));
        assertEquals(MainActivity.class, signIn(R.id.login_iv_weixin).getClass());
        // The phone bound in the first pass comes back for the same account.
        assertEquals(tel, UserData.getInstance(getCode).getTel());
    }

    @Test
    public void newQqUserMaySkipBindingToMain() throws Exception {
        Tencent.setUser(new Tencent.User("qq" + (next++), "qqtoken", "QQ用户", "男", "广州", StandInServer.baseUrl() + "/xxt_img/qq.png"));
        Activity binding = signIn(R.id.login_iv_qq);
        assertEquals(BindingPhoneActivity.class, binding.getClass());
        assertEquals(1, sent().get("type").getAsInt());
        assertEquals(1, sent().get("sex").getAsInt());
        // Skips binding; follow then has to land on MainActivity.
        binding.findViewById(R.id.bindphone_btn_toMain).performClick();
        assertEquals(MainActivity.class, follow().getClass());
    }

    @Test
    public void newWeiboUserIsAskedToBindAPhone() throws Exception {
        String uid = "wb" + (next++);
        SsoHandler.setAccount(uid, StandInServer.addWeiboAccount(uid, "微博用户", "f", "广东 广州"));
        Activity binding = signIn(R.id.login_iv_weibo);
        assertEquals(BindingPhoneActivity.class, binding.getClass());
        assertEquals("您好！微博用户", ((TextView) binding.findViewById(R.id.bindphone_tv_name)).getText().toString());
        assertEquals(3, sent().get("type").getAsInt());
        // For Weibo the account's uid itself is sent as the openid.
        assertEquals(uid, sent().get("openid").getAsString());
        assertEquals(0, sent().get("sex").getAsInt());
    }
}
