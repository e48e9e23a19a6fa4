/*
 * Drives the bus station screen under Robolectric. Each test starts from a fresh app and opens
 * station 1004 the way the app does, through BusRun.openStation. It then checks the rows and
 * buttons against the requests recorded by CoreRun.sent and sentCount. The first test walks one
 * path in order: line rows, refresh, a line's screen, the platform map, then the guest's favourite
 * leading to login. The second checks that the transfer button hands the station to the route
 * planner.
 */
package mobile.com.cn.ui.bus.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.activity.LoginActivity;

import static mobile.com.cn.ui.bus.activity.BusRun.row;
import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A station: its lines with their next buses, refresh, favourite, its platforms on the map, a line. */
@RunWith(RobolectricTestRunner.class)
public class BusStationMsgActivityTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    @Test
    public void stationListsItsLinesWithTheirNextBusAndOpensALineItsMapAndLogin() throws Exception {
        // Entering as a guest dismisses whatever the main screen shows first, so later dialog
        // checks see only the dialogs this test opens.
        BusRun.enterAsGuest();
        BusStationMsgActivity station = BusRun.openStation("广园中路", "1004");
        ListView lines = station.stationListView;
        // openStation only waits for the line list and the favourite query, while the next-bus
        // data comes with bus/runbus/getByStation. The row checks therefore also wait for that
        // request and settle before reading.
        AppRun.waitFor(() -> CoreRun.sent("bus/runbus/getByStation") != null, 10000);
        AppRun.settle(500);
        // 2路 toward 白云公园: a bus one stop away, in 2 minutes
        View first = row(lines, 0);
        assertEquals("2路", text(first, R.id.item_station_tv_carNum));
        assertEquals("白云公园", text(first, R.id.item_station_tv_pass));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_station_liner_comming).getVisibility());
        assertEquals("1", text(first, R.id.item_station_tv_station));
        assertEquals("2", text(first, R.id.item_station_tv_time));
        // 5路 toward 动物园: its bus stands at the station
        View here = row(lines, 3);
        assertEquals("5路", text(here, R.id.item_station_tv_carNum));
        assertEquals(View.VISIBLE, here.findViewById(R.id.item_station_tv_here).getVisibility());
        assertEquals(View.GONE, here.findViewById(R.id.item_station_liner_comming).getVisibility());

        // Counting before the tap proves the refresh by exactly one more request, for example 1
        // before and 2 after.
        int asked = CoreRun.sentCount("bus/runbus/getByStation");
        station.findViewById(R.id.station_reflash).performClick();
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("bus/runbus/getByStation") == asked + 1, 10000));

        // Clicking row 1 at position 1 runs the list's item listener, and the screen it opens must
        // carry that row's line id and direction extras.
        lines.performItemClick(row(lines, 1), 1, 1);
        Activity line = AppRun.nextScreen();
        assertTrue(line instanceof BusRouteActivity);
        assertEquals("10002", line.getIntent().getStringExtra("line_id"));
        assertEquals("1", line.getIntent().getStringExtra("line_direction"));

        station.findViewById(R.id.station_rela_map).performClick();
        Activity next = AppRun.nextScreen();
        assertTrue(next instanceof BusStationMapActivity);
        BusStationMapActivity map = (BusStationMapActivity) next;
        // The map screen asks for platforms by station id, and the id is read back out of the
        // recorded request body.
        AppRun.waitFor(() -> CoreRun.sent("bus/station/getByStationNameId") != null, 10000);
        AppRun.settle(1000);
        assertEquals("1004", CoreRun.sent("bus/station/getByStationNameId").getAsJsonObject("data").get("stationNameId").getAsString());
        assertEquals(23.1575, map.aMap.getCameraPosition().target.latitude, 1e-4);
        View mapView = map.findViewById(R.id.tranmap_map);
        // The map view is measured and laid out at 480x800 by hand so that getMapScreenMarkers has
        // a screen area to report markers from.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 480, 800);
        com.amap.api.maps2d.model.Marker platform = map.aMap.getMapScreenMarkers().get(0);
        assertEquals(23.1575, platform.getPosition().latitude, 1e-6);
        assertEquals(113.277, platform.getPosition().longitude, 1e-6);

        CoreRun.pause();
        // A guest's star raises a message dialog instead of saving, and its right button must lead
        // to LoginActivity.
        station.findViewById(R.id.custom_rela_right_single).performClick();   // a guest's star
        AppRun.settle(300);
        CoreRun.messageDialog().findViewById(R.id.dialog_btn_right).performClick();
        assertTrue(AppRun.nextScreen() instanceof LoginActivity);
    }

    @Test
    public void transferButtonPlansToTheStationFromMyPlace() throws Exception {
        // No guest entry here, so the station screen is opened straight from a fresh app.
        BusStationMsgActivity station = BusRun.openStation("广园中路", "1004");
        station.findViewById(R.id.station_liner_translate).performClick();
        BusTranslateActivity planner = (BusTranslateActivity) AppRun.nextScreen();
        // The planner fills startPoint asynchronously, so the wait comes before the destination
        // taken from the station is read.
        AppRun.waitFor(() -> planner.startPoint != null, 10000);
        assertEquals("广园中路", planner.toText.getText().toString());
        assertEquals(23.1575, planner.endPoint.getLatitude(), 1e-6);
    }
}
