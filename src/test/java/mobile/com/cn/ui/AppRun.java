package mobile.com.cn.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alnevex.nutil.control.tab.GciViewPagerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mobile.com.cn.ui.http.rawmodel.ModuleModel;

import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a run of the app needs under Robolectric: the stand-in backend on 127.0.0.1, a place given to the
 * device, and the main looper turned while the app's worker threads and the server answer.
 */
public final class AppRun {
    /** The place a run gives: beside the stations of the stand-in data, in 广州. */
    public static final double LAT = 23.159113, LNG = 113.278688;

    /**
     * Only static helpers, so there are no instances.
     */
    private AppRun() {
    }

    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Gives the device a GPS fix and the city its location client reports. */
    public static void givePlace(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted, so a runtime check for either one passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The city goes through a system property, so it stays set for every later test in this
        // JVM.
        System.setProperty("amap.location.city", "广州市");
    }

    /** Turns the main looper, letting real time pass for worker threads, until the condition holds. */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock 50 ms on and runs what is due then.
            // Delayed posts advance only through this.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            // Real time passes too, for worker threads and the server. At about 50 ms of sleep per
            // round, a 10000 ms timeout gives at most about 200 rounds.
            Thread.sleep(50);
        }
        // One last turn after the deadline, so a reply that came during the final sleep still
        // counts.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }

    /** Lets the app work for a while: the looper turns and the background requests come back. */
    public static void settle(long millis) throws Exception {
        // The condition never holds, so this always runs for the whole time.
        waitFor(() -> false, millis);
    }

    /** The activity that the app asked Android to start next, created and shown. */
    public static Activity startNext() throws Exception {
        // The intent is taken off the queue, so each started activity is built here once only.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // Only an intent naming its component explicitly can be built here.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // setup takes the activity through create, start, resume and being made visible.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The next screen the app starts, once it has asked for one within 30 s (or null). */
    public static Activity nextScreen() throws Exception {
        final Activity[] next = new Activity[1];
        // startNext is tried on every round, and the first screen found is kept.
        waitFor(() -> (next[0] = startNext()) != null, 30000);
        return next[0];
    }

    /** Taps the main screen's module of this name as the user does and returns the screen it opens (or null). */
    public static Activity openModule(Activity main, String name) throws Exception {
        GridView grid = moduleGrid(main, 0);
        // If names repeat, every match is clicked, but only the first screen started is returned.
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (name.equals(((ModuleModel) grid.getAdapter().getItem(i)).mname))
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        return startNext();
    }

    /** The main screen's grid of modules on this page. */
    public static GridView moduleGrid(Activity main, int page) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        // The adapter's pages list is read directly, so the page must already exist; a page index
        // past its size throws.
        return (GridView) ((GciViewPagerAdapter) pager.getAdapter()).pages.get(page).view.findViewById(R.id.gv_view);
    }

    /** The texts the screen shows: every visible TextView (buttons and edit boxes too), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Package-private so CoreRun reads dialog windows the same way.
     */
    static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, even children that are
        // visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped; the others are kept trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
