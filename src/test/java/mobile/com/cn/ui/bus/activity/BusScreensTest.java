package mobile.com.cn.ui.bus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.BusShowCasePagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs of the real-time bus module: guide and nearby stations, a line, a station, transfer planning, favourites. */
@RunWith(RobolectricTestRunner.class)
public class BusScreensTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static BusRouteActivity openLine(String name, String id) throws Exception {
        Intent i = intent(BusRouteActivity.class).putExtra("line_name", name).putExtra("line_id", id);
        final BusRouteActivity line = Robolectric.buildActivity(BusRouteActivity.class, i).setup().get();
        AppRun.waitFor(() -> line.routeListView.getAdapter().getCount() > 0 && CoreRun.sent("bus/info/waitTime") != null, 15000);
        AppRun.settle(500);
        return line;
    }

    private static BusStationMsgActivity openStation(String name, String id) throws Exception {
        Intent i = intent(BusStationMsgActivity.class).putExtra("station_msg", name).putExtra("station_id", id);
        final BusStationMsgActivity station = Robolectric.buildActivity(BusStationMsgActivity.class, i).setup().get();
        AppRun.waitFor(() -> station.stationListView.getAdapter().getCount() > 0 && CoreRun.sent("user/userCollect/getByUID") != null, 15000);
        AppRun.settle(500);
        return station;
    }

    @Test
    public void guideStepsThroughItsPagesAndNearbyStationsAreListed() throws Exception {
        final BusTabActivity tab = Robolectric.buildActivity(BusTabActivity.class).setup().get();
        AppRun.settle(3000);
        assertNotNull("first entry shows the guide", tab.showcasePager);
        for (int page = 0; page < 5; page++) {
            assertTrue(tab.showcaseView.getVisibility() == View.VISIBLE);
            assertEquals(page, tab.showcasePager.getCurrentItem());
            BusShowCasePagerAdapter.BusShowCaseFragment shown = (BusShowCasePagerAdapter.BusShowCaseFragment) tab.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager_showcase + ":" + page);
            shown.getView().performClick();
            AppRun.settle(200);
        }
        assertEquals(View.GONE, tab.showcaseView.getVisibility());
        assertTrue(tab.getPreferences(Context.MODE_PRIVATE).getBoolean("not_first_in", false));

        JsonObject nearby = CoreRun.sent("bus/station/getByCoord").getAsJsonObject("data");
        assertEquals(500, nearby.get("range").getAsInt());
        assertTrue(nearby.get("withLCheck").getAsBoolean());
        List<String> texts = AppRun.visibleTexts(tab);
        assertTrue(texts.toString(), texts.contains("三元里") && texts.contains("途径3条线路"));
    }

    @Test
    public void lineShowsItsStationsTheNearestStationsWaitAndTurnsBack() throws Exception {
        BusRouteActivity line = openLine("2路", "10002");
        assertEquals(7, line.routeListView.getAdapter().getCount());
        assertEquals("广州火车站--白云公园", line.stationView.getText().toString());
        assertEquals("06:00--22:30", line.runTimeView.getText().toString());
        // the station nearest to the given place is selected and its next buses asked for
        assertEquals("三元里", line.stationName);
        assertEquals("三元里", line.locationNameView.getText().toString());
        assertEquals(3, CoreRun.sent("bus/info/waitTime").getAsJsonObject("data").get("num").getAsInt());

        CoreRun.pause();
        line.findViewById(R.id.route_rela_backtrip).performClick();
        AppRun.waitFor(() -> "1".equals(CoreRun.sent("bus/routeStation/getByRouteIdAndDirection").getAsJsonObject("data").get("direction").getAsString()), 10000);
        AppRun.settle(2000);
        assertEquals("白云公园--广州火车站", line.stationView.getText().toString());
        assertEquals(7, line.routeListView.getAdapter().getCount());
    }

    @Test
    public void stationOpensTheTransferPlannerWithItselfAsTheDestination() throws Exception {
        BusStationMsgActivity station = openStation("广园中路", "1004");
        assertEquals("途径4条线路", station.passTripText.getText().toString());
        assertEquals(4, station.stationListView.getAdapter().getCount());

        station.findViewById(R.id.station_liner_translate).performClick();
        final Activity[] next = new Activity[1];
        AppRun.waitFor(() -> (next[0] = AppRun.startNext()) != null, 10000);
        assertTrue(next[0] instanceof BusTranslateActivity);
        final BusTranslateActivity planner = (BusTranslateActivity) next[0];
        AppRun.waitFor(() -> planner.startPoint != null, 10000);
        assertEquals("广园中路", text(planner.getWindow().getDecorView(), R.id.translate_tv_to));
        assertNotNull("the station's place is the destination", planner.endPoint);

        planner.findViewById(R.id.translate_iv_search).performClick();
        AppRun.waitFor(() -> planner.resultListView.getAdapter() != null && planner.resultListView.getAdapter().getCount() > 0
                && planner.resultListView.getAdapter() == planner.savedAdapter, 10000);
        assertTrue(planner.savedAdapter.getCount() > 0);
    }

    @Test
    public void favouritesAreAddedFromLineAndStationAndListedAndRemoved() throws Exception {
        CoreRun.logIn("13800000001", "secret1");
        BusRouteActivity line = openLine("2路", "10002");
        assertFalse(line.collected);
        line.clickListeners.collectListener.onClick(line.collectIcon);
        AppRun.waitFor(() -> line.collected, 10000);
        JsonObject added = CoreRun.sent("user/userCollect/add").getAsJsonObject("data");
        assertEquals(1, added.get("type").getAsInt());
        assertEquals("广州火车站--白云公园", added.get("content").getAsString());

        BusStationMsgActivity station = openStation("广园中路", "1004");
        station.findViewById(R.id.custom_rela_right_single).performClick();
        AppRun.waitFor(() -> station.collected, 10000);
        added = CoreRun.sent("user/userCollect/add").getAsJsonObject("data");
        assertEquals(2, added.get("type").getAsInt());
        assertEquals("1004", added.get("resid").getAsString());
        assertEquals("途径4条线路", added.get("content").getAsString());

        BusCollectionActivity favourites = Robolectric.buildActivity(BusCollectionActivity.class).setup().get();
        AppRun.settle(2000);
        favourites.findViewById(R.id.collection_liner_station).performClick();
        Activity detail = AppRun.startNext();
        AppRun.settle(1000);
        ListView rows = (ListView) detail.findViewById(R.id.collectdetial_lv);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("广园中路", text(rows.getChildAt(0), R.id.item_road_tv_carNum));
        rows.getChildAt(0).findViewById(R.id.item_road_iv_delete).performClick();
        AppRun.waitFor(() -> rows.getAdapter().getCount() == 0, 10000);
        assertNotNull(CoreRun.sent("user/userCollect/cancel"));
    }

    @Test
    public void mapTabPlansATransferToAPickedEndPoint() throws Exception {
        BusTabActivity tab = Robolectric.buildActivity(BusTabActivity.class).setup().get();
        AppRun.settle(1000);
        ((TabHost) tab.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppRun.waitFor(() -> CoreRun.sent("bus/station/getFullStationByCoord") != null, 10000);
        AppRun.settle(1000);
        tab.findViewById(R.id.translate_liner_to).performClick();
        Activity picker = AppRun.startNext();
        assertTrue(picker instanceof EndPositionMapActivity);
        android.support.v4.app.Fragment map = tab.getSupportFragmentManager().findFragmentByTag("地图查询");
        Intent picked = new Intent().putExtra(EndPositionMapActivity.stationNameKey, "越秀公园")
                .putExtra(EndPositionMapActivity.stationLatKey, 23.1395).putExtra(EndPositionMapActivity.stationLonKey, 113.265);
        map.onActivityResult(11, 22, picked);
        tab.findViewById(R.id.translate_iv_search).performClick();
        final Activity[] next = new Activity[1];
        AppRun.waitFor(() -> (next[0] = AppRun.startNext()) != null, 15000);
        assertTrue(next[0] instanceof TranslateActivity);
        List<String> texts = AppRun.visibleTexts(next[0]);
        assertTrue(texts.toString(), texts.contains("越秀公园") && texts.contains("33路"));
    }
}
