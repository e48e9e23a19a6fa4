package mobile.com.cn.ui.bus.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.rawmodel.BusWaitTimeModel;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.ui.activity.LoginActivity;
import stubs.server.StandInServer;

import static mobile.com.cn.ui.bus.activity.BusRun.row;
import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Line detail: stations, buses, congestion, waits, refresh, favourite (share: ShareActivityTest; map: BusRouteMapActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class BusRouteActivityTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    /**
     * Resolves a colour resource to its ARGB int, so it can be compared with a segment's
     * ColorDrawable colour.
     */
    private static int colour(int res) {
        return RuntimeEnvironment.getApplication().getResources().getColor(res);
    }

    @Test
    public void lineShowsItsStationsBusesCongestionAndTheNextBusesOfATappedStation() throws Exception {
        BusRouteActivity line = BusRun.openLine("2路", "10002");
        ListView list = line.routeListView;
        // Row indexes follow the line from the first stop: 0 is 广州火车站, 2 to 3 is the segment with
        // a running bus, 3 is 广园中路, 4 is 三元里 (nearest the given place) and 6 is 白云公园.
        View first = row(list, 0), third = row(list, 2), fourth = row(list, 3), nearest = row(list, 4), last = row(list, 6);
        assertEquals("广州火车站", text(first, R.id.stationName_TextView));
        assertEquals("起", text(first, R.id.stationImage_TextView));
        assertEquals("白云公园", text(last, R.id.stationName_TextView));
        assertEquals("终", text(last, R.id.stationImage_TextView));
        assertEquals("广州火车站--白云公园", line.stationView.getText().toString());
        assertEquals("06:00--22:30", line.runTimeView.getText().toString());
        // a bus waits at the first stop, another runs between the third and the fourth
        assertEquals(View.VISIBLE, first.findViewById(R.id.runBus_Layout).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.runBus_Layout).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.passRunBus_Layout).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.passRunBus_Layout).getVisibility());
        // congestion 1 畅通, 2 缓行, 3 拥挤 colours the segments
        assertEquals(colour(R.color.Darkgreen), ((ColorDrawable) first.findViewById(R.id.route_line).getBackground()).getColor());
        assertEquals(colour(R.color.Yellowgreen), ((ColorDrawable) third.findViewById(R.id.route_line).getBackground()).getColor());
        assertEquals(colour(R.color.Redorange), ((ColorDrawable) fourth.findViewById(R.id.route_line).getBackground()).getColor());
        // the station nearest the place (三元里) is marked, with its three next buses
        assertEquals(View.VISIBLE, nearest.findViewById(R.id.busitem_iv_presonal).getVisibility());
        // The nearest station's first bus is 5 minutes and 2 stops away and the second 12 minutes;
        // the third has not left, so it shows 尚未发车 and its stop count is hidden.
        assertEquals("5'", text(line, R.id.route_nearbus_time01));
        assertEquals("2站", text(line, R.id.route_nearbus_text01));
        assertEquals("12'", text(line, R.id.route_nearbus_time02));
        assertEquals("尚未发车", text(line, R.id.route_nearbus_time03));
        assertEquals(View.GONE, line.findViewById(R.id.route_nearbus_text03).getVisibility());

        first.findViewById(R.id.stationImage_TextView).performClick();
        // Tapping the first stop's icon asks waitTime for routeStationId 1000200; a bus standing
        // there shows as 已进站.
        AppRun.waitFor(() -> "已进站".equals(text(line, R.id.route_nearbus_time01)), 10000);
        assertEquals("1000200", CoreRun.sent("bus/info/waitTime").getAsJsonObject("data").get("routeStationId").getAsString());
        assertEquals("广州火车站", line.locationNameView.getText().toString());
        // a late reply for the station asked before is not shown over the tapped one's
        line.postMessage(44, HttpConfig.gson.fromJson("{\"id\":\"1000204\",\"list\":[{\"count\":2,\"time\":5},"
                + "{\"count\":4,\"time\":12},{\"count\":-1,\"time\":0}]}", BusWaitTimeModel.class));
        // postMessage feeds the screen a reply for 1000204, the nearest station asked about before
        // the tap; settle lets the main looper handle it.
        AppRun.settle(200);
        // Still 已进站: a reply whose id is not the selected station's is dropped, so the 5' it
        // carries never replaces the first stop's times.
        assertEquals("已进站", text(line, R.id.route_nearbus_time01));

        // Tapping a station's name, rather than its icon, opens that station's screen, here 广园中路
        // with id 1004.
        fourth.findViewById(R.id.stationName_TextView).performClick();
        Activity station = AppRun.nextScreen();
        assertTrue(station instanceof BusStationMsgActivity);
        assertEquals("1004", station.getIntent().getStringExtra("station_id"));
    }

    @Test
    public void directionSwapReloadsTheLineTheOtherWay() throws Exception {
        BusRouteActivity line = BusRun.openLine("2路", "10002");
        CoreRun.pause();
        line.findViewById(R.id.route_rela_backtrip).performClick();
        // Opening the line already sent direction 0, so sent never returns null here; the wait
        // ends when the newest request carries direction 1.
        AppRun.waitFor(() -> "1".equals(CoreRun.sent("bus/routeStation/getByRouteIdAndDirection").getAsJsonObject("data").get("direction").getAsString()), 10000);
        AppRun.settle(2000);
        assertEquals("白云公园--广州火车站", line.stationView.getText().toString());
        assertEquals("白云公园", text(row(line.routeListView, 0), R.id.stationName_TextView));
        // The running buses are also requested for the new direction, not only the stations.
        assertEquals("1", CoreRun.sent("bus/runbus/getByRouteAndDirection").getAsJsonObject("data").get("direction").getAsString());
    }

    @Test
    public void refreshReloadsAndTheSwitchCountsDownAndReloadsEveryThirtySeconds() throws Exception {
        BusRouteActivity line = BusRun.openLine("2路", "10002");
        String path = "bus/routeStation/getByRouteIdAndDirection";
        // Counts are taken relative to before, since opening the line has already sent this path.
        int before = CoreRun.sentCount(path);
        line.findViewById(R.id.route_rela_refresh).performClick();
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount(path) == before + 1, 10000));

        line.findViewById(R.id.route_switch_refresh).performClick();
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount(path) == before + 2, 10000));
        AppRun.settle(1500);
        // After 1.5 s of a 30 s countdown, the label must read 2, one more digit and S, which the
        // pattern accepts.
        assertTrue(line.refreshTextView.getText().toString(), line.refreshTextView.getText().toString().matches("2\\dS"));
        line.refreshTime -= 30000;   // the app's clock is the wall clock: 30 s pass
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount(path) == before + 3, 10000));

        // Turning the switch off shows 刷新 again; after the clock is pushed on another 30 s no new
        // request follows, so the countdown has stopped.
        line.findViewById(R.id.route_switch_refresh).performClick();
        assertEquals("刷新", line.refreshTextView.getText().toString());
        line.refreshTime -= 30000;
        AppRun.settle(1000);
        assertEquals(before + 3, CoreRun.sentCount(path));
    }

    @Test
    public void aGuestIsAskedToLogInAndAUserAddsAndRemovesTheFavourite() throws Exception {
        BusRun.enterAsGuest();
        BusRouteActivity guest = BusRun.openLine("2路", "10002");
        // A guest's tap on the star raises the app's MessageDialog asking for a login, instead of
        // sending an add.
        guest.clickListeners.collectListener.onClick(guest.collectIcon);
        AppRun.settle(300);
        android.app.AlertDialog asked = CoreRun.messageDialog();
        assertEquals("该功能需登录后使用", CoreRun.text(asked, R.id.dialog_message));
        asked.findViewById(R.id.dialog_btn_left).performClick();   // 知道了
        assertFalse(asked.isShowing());
        // 知道了 only closes the dialog: no login screen is queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Without the pause, the second tap would fall inside the half second in which the app
        // ignores taps.
        CoreRun.pause();
        guest.clickListeners.collectListener.onClick(guest.collectIcon);
        AppRun.settle(300);
        assertEquals("现在登录", CoreRun.text(CoreRun.messageDialog(), R.id.dialog_btn_right));
        CoreRun.messageDialog().findViewById(R.id.dialog_btn_right).performClick();
        assertTrue(AppRun.nextScreen() instanceof LoginActivity);

        int uid = CoreRun.logIn("13800000002", "secret2");
        // A new line screen is opened, so the star is tapped with the logged-in user.
        BusRouteActivity line = BusRun.openLine("2路", "10002");
        line.clickListeners.collectListener.onClick(line.collectIcon);
        assertTrue(AppRun.waitFor(() -> line.collected, 10000));
        CoreRun.pause();
        line.clickListeners.collectListener.onClick(line.collectIcon);
        // A second tap on a starred line removes it; collected drops once the removal is handled.
        assertTrue(AppRun.waitFor(() -> !line.collected, 10000));
        JsonObject mine = new JsonObject();
        mine.addProperty("uid", uid);
        // The server is asked directly for this uid's favourites, so the check does not rest on
        // the app's own cache.
        assertEquals("the server holds the favourite no more", 0, StandInServer.call("user/userCollect/getByUID", mine).getAsJsonArray().size());
    }
}
