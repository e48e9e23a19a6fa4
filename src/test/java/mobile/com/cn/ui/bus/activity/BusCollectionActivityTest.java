/*
 * Logs a user in and stars one line and two stations through their own screens. It then opens the
 * favourites manager and checks that the manager takes its counts from the app's cache rather than
 * a new getByUID request. Each category tap opens a list screen. A station is deleted from that
 * list and its result passed back, and the counts on both the open manager and a fresh one follow.
 */
package mobile.com.cn.ui.bus.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;

import static mobile.com.cn.ui.bus.activity.BusRun.row;
import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favourites manager: counts per kind, each list, delete, a row opening its screen; the collection cache. */
@RunWith(RobolectricTestRunner.class)
public class BusCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    /**
     * Setup alone does not finish the manager's work; settle turns the looper for a second so its
     * counts are filled before any assertion reads them.
     */
    private static BusCollectionActivity openManager() throws Exception {
        BusCollectionActivity manager = Robolectric.buildActivity(BusCollectionActivity.class).setup().get();
        AppRun.settle(1000);
        return manager;
    }

    @Test
    public void managerCountsEachKindListsThemAndItsCountsFollowADeletion() throws Exception {
        CoreRun.logIn("13800000004", "secret4");
        // favourites are added with the star of a line and of two stations
        BusRouteActivity starred = BusRun.openLine("2路", "10002");
        // The line's star is pressed by calling its listener directly; collected turns true once
        // the app has handled the add reply.
        starred.clickListeners.collectListener.onClick(starred.collectIcon);
        AppRun.waitFor(() -> starred.collected, 10000);
        assertEquals("广州火车站--白云公园", CoreRun.sent("user/userCollect/add").getAsJsonObject("data").get("content").getAsString());
        for (String[] s : new String[][]{{"广园中路", "1004"}, {"三元里", "1005"}}) {
            BusStationMsgActivity station = BusRun.openStation(s[0], s[1]);
            CoreRun.pause();
            station.findViewById(R.id.custom_rela_right_single).performClick();
            AppRun.waitFor(() -> station.collected, 10000);
        }
        // sent returns the newest add, which is 三元里's: type 2 marks a station favourite, and its
        // content is the count of routes through it.
        JsonObject added = CoreRun.sent("user/userCollect/add").getAsJsonObject("data");
        assertEquals(2, added.get("type").getAsInt());
        assertEquals("途径6条线路", added.get("content").getAsString());

        // the added ones are in the cache: the manager asks the server no more
        int queries = CoreRun.sentCount("user/userCollect/getByUID");
        BusCollectionActivity manager = openManager();
        // An unchanged number of getByUID requests shows that the manager read the three
        // favourites from the cache the adds filled.
        assertEquals(queries, CoreRun.sentCount("user/userCollect/getByUID"));
        assertEquals("1", text(manager, R.id.collection_tv_roadNum));
        assertEquals("2", text(manager, R.id.collection_tv_stationNum));
        assertEquals("0", text(manager, R.id.collection_tv_planNum));

        manager.findViewById(R.id.collection_liner_plan).performClick();
        Activity plans = AppRun.nextScreen();
        assertEquals(View.VISIBLE, plans.findViewById(R.id.collectdetial_nodata).getVisibility());

        // The pause lets the manager's half-second tap guard pass before its next row is tapped.
        CoreRun.pause();
        manager.findViewById(R.id.collection_liner_road).performClick();
        Activity roads = AppRun.nextScreen();
        ListView roadRows = (ListView) roads.findViewById(R.id.collectdetial_lv);
        assertEquals("2路", text(row(roadRows, 0), R.id.item_road_tv_carNum));
        roadRows.performItemClick(row(roadRows, 0), 0, 0);
        Activity line = AppRun.nextScreen();
        assertTrue(line instanceof BusRouteActivity);
        assertEquals("10002", line.getIntent().getStringExtra("line_id"));

        CoreRun.pause();
        manager.findViewById(R.id.collection_liner_station).performClick();
        Activity detail = AppRun.nextScreen();
        ListView rows = (ListView) detail.findViewById(R.id.collectdetial_lv);
        assertEquals(2, rows.getAdapter().getCount());
        // Row 1 is 广园中路, because the list puts the newest favourite, 三元里, at row 0.
        rows.performItemClick(row(rows, 1), 1, 1);
        Activity station = AppRun.nextScreen();
        assertTrue(station instanceof BusStationMsgActivity);
        assertEquals("1004", station.getIntent().getStringExtra("station_id"));   // the newest first

        // Deletes row 0 (三元里), so the adapter drops from 2 rows to 1 once the cancel reply is
        // handled.
        row(rows, 0).findViewById(R.id.item_road_iv_delete).performClick();
        AppRun.waitFor(() -> rows.getAdapter().getCount() == 1, 10000);
        assertTrue(CoreRun.sent("user/userCollect/cancel") != null);
        detail.onBackPressed();
        // The detail screen's result code and intent are handed to the manager by hand, as its
        // onActivityResult would receive them, so the manager's station count can follow the
        // deletion.
        shadowOf(manager).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("1", text(manager, R.id.collection_tv_stationNum));
        // the cache follows the deletion too
        assertEquals("1", text(openManager(), R.id.collection_tv_stationNum));
        assertEquals(queries, CoreRun.sentCount("user/userCollect/getByUID"));
    }
}
