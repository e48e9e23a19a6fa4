/*
 * Tests the profile screen UserActivity. setUp logs in a fresh phone number for every test and
 * waits for the profile to show it, so each test edits a user record of its own, read back through
 * StandInServer.user(tel). Text fields go through ChangeUserMsgActivity, sex and age through
 * dialogs, the city through SeleteCityActivity and the avatar through a gallery or camera intent.
 * Each change is checked on the screen, and where relevant in UserData and in the server record.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.view.WheelView.WheelView;
import stubs.server.StandInServer;

import static mobile.com.cn.ui.CoreRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "profile": the server's profile shown; nickname, e-mail, real name checked and saved; sex, age, city, avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    /**
     * Appended to "137000000", the counter gives "13700000010", then "13700000011" and so on.
     */
    private static int next = 10;
    private String tel;
    private UserActivity user;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        tel = "137000000" + (next++);
        CoreRun.logIn(tel, "secret1");
        user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The phone number on screen shows that the server's profile has loaded before a test
        // starts.
        assertTrue(AppRun.waitFor(() -> tel.equals(text(R.id.user_tv_tel)), 10000));
    }

    private String text(int id) {
        return ((TextView) user.findViewById(id)).getText().toString();
    }

    private JsonObject server() {
        return StandInServer.user(tel);
    }

    /** Taps the row, types into the edit screen it opens and confirms; returns that screen. */
    private ChangeUserMsgActivity edit(int row, String value) throws Exception {
        CoreRun.pause();
        user.findViewById(row).performClick();
        // Robolectric only records the intent for a result, so the edit screen is built from that
        // same intent on the next line.
        ShadowActivity.IntentForResult asked = shadowOf(user).getNextStartedActivityForResult();
        ChangeUserMsgActivity change = Robolectric.buildActivity(ChangeUserMsgActivity.class, asked.intent).setup().get();
        type(change, R.id.changename_et_name, value);
        change.findViewById(R.id.changename_btn_comfire).performClick();
        // A refused value keeps the edit screen open, so the result is passed back only when it
        // finishes; callers check isFinishing on the returned screen.
        AppRun.waitFor(change::isFinishing, 5000);
        if (change.isFinishing()) {
            shadowOf(user).receiveResult(asked.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        }
        return change;
    }

    @Test
    public void textFieldsAreCheckedThenSavedAndShown() throws Exception {
        assertEquals(tel, text(R.id.user_tv_uname));
        assertEquals("广州", text(R.id.user_tv_city));
        assertEquals("男", text(R.id.user_tv_sex));
        // no picture yet: the default one shows
        assertEquals(View.VISIBLE, user.defaultAvatar.getVisibility());
        assertEquals(View.GONE, user.avatarView.getVisibility());
        // A space and "!" are refused as illegal characters.
        assertFalse(edit(R.id.user_rela_uname, "小明 !").isFinishing());
        assertTrue(CoreRun.dialogTexts().contains("输入非法字符"));
        // Eleven characters are refused as too long.
        assertFalse(edit(R.id.user_rela_uname, "一二三四五六七八九十一").isFinishing());
        assertTrue(CoreRun.dialogTexts().contains("输入内容过长"));
        // An address with no dot after the "@" part is refused.
        assertFalse(edit(R.id.user_rela_email, "xm@example").isFinishing());
        assertTrue(CoreRun.dialogTexts().contains("请填入正确邮箱地址"));
        // None of the refused values sends an update request.
        assertEquals(0, CoreRun.sentCount("user/updateUser"));

        edit(R.id.user_rela_uname, "小明");
        edit(R.id.user_rela_email, "xm@example.com");
        edit(R.id.user_rela_rname, "王小明");
        assertEquals("小明", text(R.id.user_tv_uname));
        assertEquals("xm@example.com", text(R.id.user_tv_email));
        assertEquals("王小明", text(R.id.user_tv_rname));
        // The saved nickname also reaches the locally stored UserData.
        assertEquals("小明", UserData.getInstance(user).getUname());
        assertEquals("小明", server().get("uname").getAsString());
        assertEquals("xm@example.com", server().get("email").getAsString());
        assertEquals("王小明", server().get("rname").getAsString());
    }

    @Test
    public void sexAgeAndCityArePickedAndSaved() throws Exception {
        edit(R.id.user_rela_uname, "小红");
        CoreRun.pause();
        user.findViewById(R.id.user_rela_sex).performClick();
        // Idling the main looper lets the dialog show before its views are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_iv_sex_lady).performClick();
        assertTrue(AppRun.waitFor(() -> "女".equals(text(R.id.user_tv_sex)), 10000));
        // 女 is saved on the server as sex 0.
        assertEquals(0, server().get("sex").getAsInt());

        CoreRun.pause();
        user.findViewById(R.id.user_rela_age).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        WheelView wheel = (WheelView) wheelDialog.findViewById(R.id.id_province);
        // Dragging the wheel 15 items and confirming gives an age of 25, both on screen and on the
        // server.
        drag(wheel, 15);
        wheelDialog.findViewById(R.id.dialog_btn_left).performClick();
        assertTrue(AppRun.waitFor(() -> "25".equals(text(R.id.user_tv_age)), 10000));
        assertEquals(25, server().get("age").getAsInt());

        CoreRun.pause();
        user.findViewById(R.id.user_rela_city).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(user).getNextStartedActivityForResult();
        SeleteCityActivity city = Robolectric.buildActivity(SeleteCityActivity.class, asked.intent).setup().get();
        // The city screen is ready once it shows the located "广州市"; row 1 of its list is 深圳市.
        assertTrue(AppRun.waitFor(() -> "广州市".equals(((TextView) city.findViewById(R.id.city_tv_location)).getText().toString()), 5000));
        ListView list = (ListView) city.findViewById(R.id.city_lv_city);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(AppRun.waitFor(city::isFinishing, 10000));
        shadowOf(user).receiveResult(asked.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("深圳市", text(R.id.user_tv_city));
        assertTrue(AppRun.waitFor(() -> "深圳市".equals(server().get("city").getAsString()), 10000));
        // The city update must not overwrite the nickname saved earlier in this test.
        assertEquals("the nickname saved before stays", "小红", server().get("uname").getAsString());
    }

    /** Drags the wheel up by this many items, as a finger does. */
    private static void drag(WheelView wheel, int items) {
        // Pixels per item: scaledDensity × 18 × 2; at a scaledDensity of 1.0 that is 36 px, so 15
        // items move the finger from y 1000 to y 460.
        int step = (int) (wheel.getResources().getDisplayMetrics().scaledDensity * 18 * 2);
        long t = SystemClock.uptimeMillis();
        // The down, move and up events all carry the same time t, so they arrive as one drag with
        // no elapsed time.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 1000 - step * items, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000 - step * items, 0));
    }

    @Test
    public void avatarFromTheGalleryOrTheCameraIsUploadedAndShown() throws Exception {
        // A 40×40 red bitmap, saved as a PNG file for the gallery and passed as is for the camera.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(user.getCacheDir(), "given.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose(1);
        ShadowActivity.IntentForResult gallery = shadowOf(user).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery result points at the saved file through a file URI.
        shadowOf(user).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload is done once the server's pic contains "/xxt_img/user/".
        assertTrue(AppRun.waitFor(() -> server().has("pic") && server().get("pic").getAsString().contains("/xxt_img/user/"), 10000));
        String first = server().get("pic").getAsString();
        // Locally the avatar is kept as avatar.jpg in the app's files directory, and UserData
        // stores that absolute path.
        AppRun.waitFor(() -> new File(user.getFilesDir(), "avatar.jpg").getAbsolutePath().equals(UserData.getInstance(user).getPic()), 5000);
        assertEquals(new File(user.getFilesDir(), "avatar.jpg").getAbsolutePath(), UserData.getInstance(user).getPic());

        choose(0);
        ShadowActivity.IntentForResult camera = shadowOf(user).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera returns the bitmap itself in the "data" extra.
        shadowOf(user).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // A second upload must change the server's pic from the first one.
        assertTrue(AppRun.waitFor(() -> !first.equals(server().get("pic").getAsString()), 10000));
    }

    /** Taps the avatar row and picks the source from the sheet (0 camera, 1 gallery). */
    private void choose(int source) {
        CoreRun.pause();
        user.findViewById(R.id.user_rela_pic).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView sheet = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_select);
        // The sheet's row index is the source itself: 0 for the camera, 1 for the gallery.
        sheet.performItemClick(sheet.getAdapter().getView(source, null, sheet), source, source);
    }
}
