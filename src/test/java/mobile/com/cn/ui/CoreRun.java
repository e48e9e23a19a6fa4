package mobile.com.cn.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the account, main-screen and service tests share: each test starts as a new install (the app's singletons keep
 * the previous test's context, prefs and databases, so they are dropped), and the app's own MessageDialog is read.
 */
public final class CoreRun {
    /**
     * Classes named as strings and loaded by reflection. A class missing here keeps its instance
     * from the previous test.
     */
    private static final String[] SINGLETONS = {
            "mobile.com.cn.ui.appdata.UserData", "mobile.com.cn.ui.PreferenceHelper",
            "mobile.com.cn.ui.sql.ModuleDatabase", "mobile.com.cn.ui.sql.SearchHistoryDatabase",
            "mobile.com.cn.ui.sql.TranslateHistoryDatabase", "mobile.com.cn.ui.sql.PositionDatabase",
            "mobile.com.cn.ui.service.daq.DaqDatabase", "mobile.com.cn.ui.util.CollectUtil",
            "mobile.com.cn.ui.thirdLogin.ThirdLoginUser", "mobile.com.cn.ui.thirdLogin.weixin.WeixinLoginClient",
            "com.alnevex.nutil.stack.AppExitManager", "com.alnevex.nutil.version.VersionUpdateManager",
            "com.alnevex.nutil.imagecache.ImageDatabase", "com.alnevex.nutil.imagecache.ImageCacheManager",
            "com.alnevex.nutil.comm.PreferenceStore", "com.alnevex.nutil.comm.StorageHelper",
            "com.alnevex.nutil.comm.AppIdentity"};

    private CoreRun() {
    }

    /** A new install: the stand-in server up, the place given, no singleton of an earlier test left. */
    public static void freshApp() throws Exception {
        for (String name : SINGLETONS) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                int m = f.getModifiers();
                // Only a static, non-final field whose type is the class itself is cleared. An
                // instance held in a field of another type, or in a final field, stays in place.
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()
                        && f.getType().getName().equals(name)) {
                    f.setAccessible(true);
                    // The receiver is null because the field is static; clearing it drops the
                    // earlier test's instance.
                    f.set(null, null);
                }
            }
        }
        AppRun.startServer();
        AppRun.givePlace(AppRun.LAT, AppRun.LNG);
        // The server keeps every request across tests. mark is the count before this test, so sent
        // and sentCount see only this test's requests.
        mark = StandInServer.received().size();
    }

    private static int mark;

    /** Starts the stand-in server again after a test stopped it (it comes back empty, on a new port). */
    public static void serverBack() throws Exception {
        StandInServer.start();
        // A restarted server holds no requests, so the mark goes back to 0.
        mark = 0;
    }

    /** Starts the app from its launcher as a new user does (a guest) and returns the screen the splash opens. */
    public static Activity enterAsGuest() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Unlike AppStart there is no fallback: the launcher intent must exist and name its
        // component.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        Activity next = AppRun.nextScreen();
        if (next == null) {
            // On failure the splash's private completedSteps, the dialogs showing and the paths
            // sent go into the message, to show where the start stopped.
            Field steps = splash.getClass().getDeclaredField("completedSteps");
            steps.setAccessible(true);
            List<String> paths = new ArrayList<String>();
            for (JsonObject r : StandInServer.received()) paths.add(r.get("path").getAsString());
            throw new AssertionError("the splash opened no screen: steps " + steps.get(splash) + ", dialogs " + dialogTexts() + ", sent " + paths);
        }
        return next;
    }

    /** The last request this test sent on the path ("module/action"), or null. */
    public static JsonObject sent(String path) {
        List<JsonObject> all = StandInServer.received();
        // Searched newest first, stopping at mark, so an earlier test's request never matches.
        for (int i = all.size() - 1; i >= mark; i--) if (path.equals(all.get(i).get("path").getAsString())) return all.get(i);
        return null;
    }

    /** How many requests this test sent on the path. */
    public static int sentCount(String path) {
        int n = 0;
        List<JsonObject> all = StandInServer.received();
        for (int i = mark; i < all.size(); i++) if (path.equals(all.get(i).get("path").getAsString())) n++;
        return n;
    }

    /** Registers the phone with the server and logs it in through the login screen; returns the user's id. */
    public static int logIn(String tel, String password) throws Exception {
        // The user is added on the server first, so the login screen's credentials are accepted;
        // the server's id is returned.
        int id = StandInServer.addUser(tel, password);
        Activity login = Robolectric.buildActivity(Class.forName("mobile.com.cn.ui.ui.activity.LoginActivity")
                .asSubclass(Activity.class)).setup().get();
        ((EditText) login.findViewById(R.id.login_et_phoneNum)).setText(tel);
        ((EditText) login.findViewById(R.id.login_et_Pwd)).setText(password);
        login.findViewById(R.id.login_btn_login).performClick();
        AppRun.waitFor(() -> login.isFinishing(), 20000);
        // The screens started by the login are cleared, so the next nextScreen or startNext does
        // not return them.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return id;
    }

    /** Lets half a second of the app's clock pass: its buttons take one tap per half second. */
    public static void pause() {
        // 600 ms is 100 ms over the half second, so the next tap falls outside the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The app's MessageDialog now showing (custom_dialog in an AlertDialog), or null. */
    public static AlertDialog messageDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest dialog first. Only a showing AlertDialog that holds dialog_message counts as
        // the MessageDialog.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && d.isShowing() && d.findViewById(R.id.dialog_message) != null) return (AlertDialog) d;
        }
        return null;
    }

    /** The texts of the dialogs now showing (any of the app's dialogs). */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<String>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) AppRun.collect(d.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The text of the TextView with this id in the view (a row), the dialog or the screen. */
    public static String text(View parent, int id) {
        // The id must be a TextView in the view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Types the text into the screen's edit box. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
