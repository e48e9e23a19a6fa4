/*
 * Exercises the transfer planner BusTranslateActivity and the screens it opens: the place picker,
 * the map picker, BusPlanActivity and the wait list. Each test begins from CoreRun.freshApp() with
 * both static planner switches on, builds a planner and waits until its startPoint is set. The
 * helpers tap a row, take the started screen from AppRun.nextScreen() and pass that screen's
 * result back by hand with receiveResult, which is how a picked place reaches the planner.
 * Requests the app sends are read back by path through CoreRun.sent and sentCount, for example
 * bus/info/waitTimeByLSName.
 */
package mobile.com.cn.ui.bus.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusPlanSetpModel;
import mobile.com.cn.ui.sql.model.TranslateHistoryModel;
import mobile.com.cn.ui.util.HistoryUtil;

import static mobile.com.cn.ui.bus.activity.BusRun.row;
import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The transfer planner: its ends, refusals, plans and history; a plan's rides with their next buses. */
@RunWith(RobolectricTestRunner.class)
public class BusTranslateActivityTest {

    /**
     * Both static switches are set before every test, so no test depends on values an earlier one
     * left behind.
     */
    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        BusTranslateActivity.enableRouteSearch = true;
        BusTranslateActivity.enableMapLocate = true;
    }

    private static BusTranslateActivity openPlanner() throws Exception {
        BusTranslateActivity planner = Robolectric.buildActivity(BusTranslateActivity.class).setup().get();
        // The boolean from waitFor is ignored here: if startPoint is still null after 10000 ms the
        // helper returns anyway and the later assertions fail instead.
        AppRun.waitFor(() -> planner.startPoint != null, 10000);
        return planner;
    }

    /** Taps the start (or end) row and returns the place picker it opens. */
    private static GetPositionActivity openPicker(BusTranslateActivity planner, int rowId) throws Exception {
        CoreRun.pause();
        planner.findViewById(rowId).performClick();
        // The cast fails if the tapped row opened any screen other than the place picker.
        return (GetPositionActivity) AppRun.nextScreen();
    }

    /** Taps the start (or end) row, finds the place by name in the picker and hands its choice back. */
    private static void pick(BusTranslateActivity planner, int rowId, String name) throws Exception {
        GetPositionActivity picker = openPicker(planner, rowId);
        ((EditText) picker.findViewById(R.id.getpost_et_input)).setText(name);
        ListView found = (ListView) picker.findViewById(R.id.getpost_lv_result);
        // The suggestions arrive asynchronously, so the first row is only tapped once the adapter
        // holds at least one place.
        AppRun.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0, 10000);
        found.performItemClick(row(found, 0), 0, 0);
        // A picked place finishes the picker. Its result code and intent are then handed to the
        // planner, as though the system had delivered them.
        assertTrue(picker.isFinishing());
        shadowOf(planner).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void search(BusTranslateActivity planner) throws Exception {
        CoreRun.pause();
        planner.findViewById(R.id.translate_iv_search).performClick();
        // The same ListView shows the history until a search swaps savedAdapter in, so the search
        // counts as done once that adapter is shown with at least one plan.
        AppRun.waitFor(() -> planner.resultListView.getAdapter() == planner.savedAdapter && planner.savedAdapter.getCount() > 0, 10000);
    }

    @Test
    public void plannerRefusesAnEmptyOrEqualPairAndListsThePlansAndKeepsItsHistory() throws Exception {
        BusTranslateActivity planner = openPlanner();
        // Until an end is chosen, the start defaults to "我的位置".
        assertEquals("我的位置", planner.fromText.getText().toString());
        CoreRun.pause();
        planner.findViewById(R.id.translate_iv_search).performClick();
        // With no end chosen, the search is refused with a toast and no plans are listed.
        assertEquals("请选择终点", ShadowToast.getTextOfLatestToast());

        pick(planner, R.id.translate_liner_to, "越秀公园");
        assertEquals("越秀公园", planner.toText.getText().toString());
        CoreRun.pause();
        // The swap exchanges the two ends. The second swap puts "我的位置" back as the start, so the
        // search and its saved history run from 我的位置 to 越秀公园.
        planner.findViewById(R.id.translate_iv_change).performClick();
        assertEquals("越秀公园", planner.fromText.getText().toString());
        assertEquals("我的位置", planner.toText.getText().toString());
        CoreRun.pause();
        planner.findViewById(R.id.translate_iv_change).performClick();

        search(planner);
        View plan = row(planner.resultListView, 0);
        // The text is passed as the assertion message, so a failure shows what the row actually
        // held.
        assertTrue(text(plan, R.id.item_translate_tv_buslist), text(plan, R.id.item_translate_tv_buslist).contains("33路"));
        assertTrue(text(plan, R.id.item_translate_tv_time), text(plan, R.id.item_translate_tv_time).matches("\\d+分钟"));
        // a walk under a kilometre is told in metres
        assertTrue(text(plan, R.id.item_translate_tv_walk), text(plan, R.id.item_translate_tv_walk).matches("步行\\d+米"));

        // Picking 越秀公园 as the start makes both ends the same place.
        pick(planner, R.id.translate_liner_from, "越秀公园");
        CoreRun.pause();
        planner.findViewById(R.id.translate_iv_search).performClick();
        assertEquals("起点与终点一致，请步行前往", ShadowToast.getTextOfLatestToast());

        // the next visit lists the search once made; a tap runs it again, the cross deletes it
        BusTranslateActivity again = openPlanner();
        ListView history = again.resultListView;
        // Only one entry is kept: neither refused search (no end, equal ends) was saved.
        assertEquals(1, history.getAdapter().getCount());
        View saved = row(history, 0);
        assertEquals("我的位置", text(saved, R.id.item_history_tv_from));
        assertEquals("越秀公园", text(saved, R.id.item_history_tv_to));
        // A tap on a saved trip runs the search again and fills the end back in from it.
        history.performItemClick(saved, 0, 0);
        AppRun.waitFor(() -> again.resultListView.getAdapter() == again.savedAdapter && again.savedAdapter.getCount() > 0, 10000);
        assertEquals("越秀公园", again.toText.getText().toString());

        BusTranslateActivity third = openPlanner();
        row(third.resultListView, 0).findViewById(R.id.item_history_iv_delete).performClick();
        // The deleted row disappears after a short settle, and the fresh planner on the next line
        // shows that the deletion was stored, not only removed from the list.
        AppRun.settle(300);
        assertEquals(0, third.resultListView.getAdapter().getCount());
        assertEquals(0, openPlanner().resultListView.getAdapter().getCount());
    }

    @Test
    public void theHistoryKeepsTheLatestTwentyTrips() throws Exception {
        // The trips are written straight through HistoryUtil, without opening the planner.
        HistoryUtil history = new HistoryUtil(RuntimeEnvironment.getApplication());
        // 22 trips, two more than the list shows.
        for (int i = 0; i < 22; i++) {
            TranslateHistoryModel trip = new TranslateHistoryModel();
            trip.endname = "终点" + i;
            // Each trip differs in both name and end latitude, from 23.00 for 终点0 up to 23.21 for
            // 终点21.
            trip.endlat = 23 + i / 100.0;
            history.saveTranslateHistory(trip);
            // The 2 ms sleep makes each save land at least one millisecond after the one before.
            Thread.sleep(2);
        }
        ListView trips = openPlanner().resultListView;
        // Twenty of the 22 are listed, and the newest, 终点21, comes first.
        assertEquals(20, trips.getAdapter().getCount());
        assertEquals("终点21", text(row(trips, 0), R.id.item_history_tv_to));
    }

    @Test
    public void aPlanShowsTheNextBusOfItsRideWhichOpensTheLineAndAllWaitsAndTheMap() throws Exception {
        // The intent gives the planner a place name under translate_position and a point under
        // translate_LatLon, so this test needs no picker.
        BusTranslateActivity planner = Robolectric.buildActivity(BusTranslateActivity.class, BusRun.intent(BusTranslateActivity.class)
                .putExtra("translate_position", "越秀公园").putExtra("translate_LatLon", new LatLonPoint(23.1395, 113.265))).setup().get();
        AppRun.waitFor(() -> planner.startPoint != null, 10000);
        BusPlanActivity plan = openFirstPlan(planner);
        int ride = ride(plan);
        BusPlanSetpModel step = plan.steps.get(ride);
        // The wait request names the ride's boarding station in its "sn" field.
        assertEquals(step.UpStation, CoreRun.sent("bus/info/waitTimeByLSName").getAsJsonObject("data").get("sn").getAsString());
        LinearLayout buses = buses(plan, ride);
        // One view per wait time the server returned.
        assertEquals(step.busWaitTimeList.size(), buses.getChildCount());
        View bus = buses.getChildAt(0);
        assertEquals("33路", text(bus, R.id.item_plan_tv_busNum));
        assertEquals("33路", step.busWaitTimeList.get(0).rln);
        // boarding at 机场路口: the next 33路 is 2 stops and 4 minutes away
        assertEquals("机场路口", step.UpStation);
        assertEquals("2", text(bus, R.id.item_plan_tv_station));
        assertEquals("4", text(bus, R.id.item_plan_tv_time));

        bus.performClick();
        Activity line = AppRun.nextScreen();
        assertTrue(line instanceof BusRouteActivity);
        // A tap on a bus opens that line's BusRouteActivity with line_id "10033".
        assertEquals("10033", line.getIntent().getStringExtra("line_id"));

        // The count is taken before the refresh tap, so only a request sent afterwards can satisfy
        // the wait.
        int asked = CoreRun.sentCount("bus/info/waitTimeByLSName");
        plan.rightButton.performClick();
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("bus/info/waitTimeByLSName") > asked, 10000));

        plan.findViewById(R.id.plan_iv_map).performClick();
        assertTrue(AppRun.nextScreen() instanceof BusTranslateMapActivity);
    }

    private static BusPlanActivity openFirstPlan(BusTranslateActivity planner) throws Exception {
        search(planner);
        planner.resultListView.performItemClick(row(planner.resultListView, 0), 0, 0);
        BusPlanActivity plan = (BusPlanActivity) AppRun.nextScreen();
        // The plan screen counts as loaded once its wait request has been sent; the 1500 ms settle
        // then gives the reply time to fill the rows.
        AppRun.waitFor(() -> CoreRun.sent("bus/info/waitTimeByLSName") != null, 10000);
        AppRun.settle(1500);
        return plan;
    }

    /**
     * Returns the index of the last step whose Type is 2, or -1 when there is none; with -1,
     * steps.get in the callers throws.
     */
    private static int ride(BusPlanActivity plan) {
        int ride = -1;
        for (int i = 0; i < plan.steps.size(); i++) if (plan.steps.get(i).Type == 2) ride = i;
        return ride;
    }

    private static LinearLayout buses(BusPlanActivity plan, int ride) {
        // The plan list's row at the ride's index holds that ride's bus wait views.
        return (LinearLayout) row((ListView) plan.findViewById(R.id.plan_lv), ride).findViewById(R.id.item_plan_liner_bustime);
    }

    @Test
    public void aRideOnFourLinesShowsThreeOfThemAndMoreListsEveryWait() throws Exception {
        BusTranslateActivity planner = openPlanner();
        pick(planner, R.id.translate_liner_from, "环市东路");
        pick(planner, R.id.translate_liner_to, "动物园");
        BusPlanActivity plan = openFirstPlan(planner);
        int ride = ride(plan);
        // The ride's BusNum joins its four lines with "/".
        assertEquals("5路/夜21路/12路/24路", plan.steps.get(ride).BusNum);
        LinearLayout buses = buses(plan, ride);
        // Four children: three buses and, at index 3, the "更多" view.
        assertEquals(4, buses.getChildCount());
        TextView more = (TextView) buses.getChildAt(3);
        assertEquals("更多", more.getText().toString());
        more.performClick();
        BusTimeInPlanActivity waits = (BusTimeInPlanActivity) AppRun.nextScreen();
        ListView all = (ListView) waits.findViewById(R.id.search_lv_result);
        // The wait screen lists all four lines, with 24路 last.
        assertEquals(4, all.getAdapter().getCount());
        assertEquals("24路", text(row(all, 3), R.id.item_station_tv_carNum));
    }

    @Test
    public void aPlaceTypedWithinASecondIsSearchedWholeOnceTheSecondHasPassed() throws Exception {
        GetPositionActivity picker = openPicker(openPlanner(), R.id.translate_liner_to);
        // Each setText replaces the previous text in the same instant, so only the final "广州塔" may
        // lead the results.
        for (String typed : new String[]{"广", "广州", "广州塔"}) ((EditText) picker.findViewById(R.id.getpost_et_input)).setText(typed);
        ListView found = (ListView) picker.findViewById(R.id.getpost_lv_result);
        assertTrue(AppRun.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0
                && "广州塔".equals(text(row(found, 0), R.id.item_location_tv_carNum)), 10000));
    }

    @Test
    public void anEndPickedOnTheMapIsTheAddressAtTheMapCentre() throws Exception {
        BusTranslateActivity planner = openPlanner();
        GetPositionActivity picker = openPicker(planner, R.id.translate_liner_to);
        picker.findViewById(R.id.getpost_rela_onmap).performClick();
        GetPositionMapActivity onMap = (GetPositionMapActivity) AppRun.nextScreen();
        // The map screen fills addressName and centerPoint asynchronously, so both are awaited
        // before they are compared.
        AppRun.waitFor(() -> onMap.addressName != null && onMap.centerPoint != null, 10000);
        assertEquals(onMap.addressName, text(onMap, R.id.getposition_tv_show));
        onMap.findViewById(R.id.custom_tv_right_single).performClick();   // 确定
        // The map's result goes to the picker, which then finishes and passes it on to the
        // planner.
        shadowOf(picker).receiveResult(onMap.getIntent(), shadowOf(onMap).getResultCode(), shadowOf(onMap).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(planner).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(onMap.addressName, planner.toText.getText().toString());
        // The planner's endPoint latitude must equal the map centre's to within 1e-9.
        assertEquals(onMap.centerPoint.getLatitude(), planner.endPoint.getLatitude(), 1e-9);
    }
}
