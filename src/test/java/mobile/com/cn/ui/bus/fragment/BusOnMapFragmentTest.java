/*
 * Walks the map tab of BusTabActivity from end to end: the stations listed around the map centre,
 * the centre's address as the start, an end chosen on EndPositionMapActivity after a name search
 * on EndPositionActivity, the kept search history, and the plans on TranslateActivity. findByName
 * types into the name search and passes the first place back by receiveResult, as the system would
 * on finish. CoreRun.freshApp() before the test means the name history begins empty.
 */
package mobile.com.cn.ui.bus.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.activity.BusRun;
import mobile.com.cn.ui.bus.activity.BusTabActivity;
import mobile.com.cn.ui.bus.activity.EndPositionActivity;
import mobile.com.cn.ui.bus.activity.EndPositionMapActivity;
import mobile.com.cn.ui.bus.activity.TranslateActivity;

import static mobile.com.cn.ui.bus.activity.BusRun.row;
import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map tab: stations around the centre, its address as the start, an end picked on the map or by name, the plans. */
@RunWith(RobolectricTestRunner.class)
public class BusOnMapFragmentTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    /** The end-point search by name: types the name, takes the first place found. */
    private static void findByName(EndPositionMapActivity end, String name) throws Exception {
        end.findViewById(R.id.end_rela).performClick();
        EndPositionActivity byName = (EndPositionActivity) AppRun.nextScreen();
        ((EditText) byName.findViewById(R.id.getpost_et_input)).setText(name);
        ListView found = (ListView) byName.findViewById(R.id.getpost_lv_result);
        // The wait also needs the first row to carry the typed name itself, not just any result;
        // the helper ignores whether the wait succeeded.
        AppRun.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0
                && name.equals(text(row(found, 0), R.id.item_location_tv_carNum)), 10000);
        found.performItemClick(row(found, 0), 0, 0);
        assertTrue(byName.isFinishing());
        shadowOf(end).receiveResult(byName.getIntent(), shadowOf(byName).getResultCode(), shadowOf(byName).getResultIntent());
    }

    @Test
    public void mapTabListsStationsAroundItsCentreAndPlansToAnEndFoundByNameOnTheMap() throws Exception {
        BusTabActivity tab = Robolectric.buildActivity(BusTabActivity.class).setup().get();
        AppRun.settle(1000);
        ((TabHost) tab.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppRun.settle(300);
        BusOnMapFragment map = (BusOnMapFragment) tab.getSupportFragmentManager().findFragmentByTag("地图查询");
        // The tab counts as ready only once both the station list and the start's address have
        // loaded.
        AppRun.waitFor(() -> map.locationAdapter.getCount() > 0 && map.fromText.getText().length() > 0, 10000);
        View nearest = row(map.locationList, 0);
        assertEquals("三元里", text(nearest, R.id.item_stationmap_tv_station));
        assertEquals("途径3条线路", text(nearest, R.id.item_stationmap_tv_route));
        assertTrue(text(nearest, R.id.item_stationmap_tv_long).matches("\\d+米"));
        // Each listed station has one marker position.
        assertEquals(map.locationAdapter.getCount(), map.markerPositions.size());
        assertFalse("the centre's address is the start", map.fromText.getText().toString().contains("广州市"));

        tab.findViewById(R.id.translate_liner_to).performClick();
        EndPositionMapActivity end = (EndPositionMapActivity) AppRun.nextScreen();
        ListView places = (ListView) end.findViewById(R.id.end_lv_location);
        AppRun.waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0, 10000);
        findByName(end, "越秀公园");
        // After the name search, the end screen's first row must come to include 解放北路.
        assertTrue(AppRun.waitFor(() -> places.getAdapter().getCount() > 0 && text(row(places, 0), R.id.end_tv_station).contains("解放北路"), 10000));
        String chosen = text(row(places, 0), R.id.end_tv_station);
        places.performItemClick(row(places, 0), 0, 0);
        // Selecting the row and then tapping its confirm button finishes the end screen with the
        // chosen place.
        row(places, 0).findViewById(R.id.end_btn_confire).performClick();
        assertTrue(end.isFinishing());
        shadowOf(tab).receiveResult(end.getIntent(), shadowOf(end).getResultCode(), shadowOf(end).getResultIntent());
        // The tab's end field shows the exact text of the row chosen.
        assertEquals(chosen, text(tab, R.id.translate_tv_to));

        // the place found by name is kept for the next search
        CoreRun.pause();
        end.findViewById(R.id.end_rela).performClick();
        Activity byName = AppRun.nextScreen();
        ListView history = (ListView) byName.findViewById(R.id.getpost_lv_result);
        // The place found by name earlier now heads the by-name list before anything is typed.
        assertEquals("越秀公园", text(row(history, 0), R.id.item_location_tv_carNum));
        // a name typed within a second is searched whole once the second has passed
        for (String typed : new String[]{"广", "广州", "广州塔"}) ((EditText) byName.findViewById(R.id.getpost_et_input)).setText(typed);
        // Three setText calls in a row replace one another at once; only the full "广州塔" may lead
        // the results.
        assertTrue(AppRun.waitFor(() -> history.getAdapter().getCount() > 0
                && "广州塔".equals(text(row(history, 0), R.id.item_location_tv_carNum)), 10000));

        CoreRun.pause();
        tab.findViewById(R.id.translate_iv_search).performClick();
        Activity plans = AppRun.nextScreen();
        assertTrue(plans instanceof TranslateActivity);
        List<String> texts = AppRun.visibleTexts(plans);
        // The plan screen must show the chosen end, a 33路 ride and, on the next line, a walk given
        // in metres.
        assertTrue(texts.toString(), texts.contains(chosen) && texts.toString().contains("33路"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("步行\\d+米")));
    }
}
