/*
 * Robolectric tests of the settings screen. setUp resets the app through CoreRun.freshApp and
 * saves one search entry, so each test can show that clearing wipes the history. The first test
 * plants a file in the cache directory, taps clear, and expects a toast, the file gone and the
 * history empty. The second test logs in, cancels the logout dialog and checks that nothing
 * changed. It then confirms the logout and checks the intent to LoginActivity with action EXIT,
 * the stored user model emptied and the login flag cleared.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.PreferenceHelper;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.ui.model.SearchAllModel;
import mobile.com.cn.ui.util.HistoryUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "settings": clear the cache, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Built on the application context in setUp, so it reads the same stored history that the
     * screen clears.
     */
    private HistoryUtil history;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        history = new HistoryUtil(RuntimeEnvironment.getApplication());
        // This one entry is what makes the later getSearchHistory(1) emptiness checks meaningful.
        history.saveSearchHistory(new SearchAllModel("1", "1路", "", "", "", 0, 1));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndTheHistories() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File cached = new File(setting.getCacheDir(), "img.png");
        // createNewFile returns false when the file already exists, so this assert also fails on a
        // leftover file.
        assertTrue(cached.createNewFile());
        setting.findViewById(R.id.setting_rela_clear).performClick();
        assertEquals("清除缓存完毕", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertTrue(history.getSearchHistory(1).isEmpty());
    }

    @Test
    public void logoutConfirmedOpensLoginWithUserAndHistoriesGone() throws Exception {
        CoreRun.logIn("13800000002", "secret1");
        assertTrue(UserData.getInstance(RuntimeEnvironment.getApplication()).isLogin());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_btn_logout).performClick();
        // Runs the posted main-thread work so the dialog is showing before messageDialog looks for
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = CoreRun.messageDialog();
        assertEquals("取消", CoreRun.text(dialog, R.id.dialog_btn_left));
        dialog.findViewById(R.id.dialog_btn_left).performClick();
        // Cancel must start nothing; getNextStartedActivity returns null when no activity was
        // started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(UserData.getInstance(setting).isLogin());

        CoreRun.pause();
        setting.findViewById(R.id.setting_btn_logout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog = CoreRun.messageDialog();
        assertEquals("确定退出", CoreRun.text(dialog, R.id.dialog_btn_right));
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EXIT", next.getAction());
        // After a confirmed logout the stored user model is the empty string, not null.
        assertEquals("", PreferenceHelper.getInstance(setting).getUserModel());
        assertFalse(UserData.getInstance(setting).isLogin());
        assertTrue(history.getSearchHistory(1).isEmpty());
    }
}
