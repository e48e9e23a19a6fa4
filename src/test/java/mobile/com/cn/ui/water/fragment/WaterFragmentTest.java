package mobile.com.cn.ui.water.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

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
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.water.activity.WaterActivity;
import mobile.com.cn.ui.water.activity.WaterRouteActivity;
import mobile.com.cn.ui.water.activity.WaterStationMsgActivity;
import stubs.server.StandInServer;

import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job "water bus home": the piers near the device (relocating when there are none), the favourites tab (a guest is
 * asked to log in), the favourites overview and the list that deletes. Its search box: SearchActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterFragmentTest {
    /** 天字码头, a pier of both lines. */
    static final double PIER_LAT = 23.1195, PIER_LNG = 113.272;

    /**
     * Set by each test before page() is called, because page() looks up the pager inside it.
     */
    private WaterActivity water;

    @Before
    public void setUp() throws Exception {
        // Resets the app before each test so logins, stored user data and counts of sent requests
        // start empty.
        CoreRun.freshApp();
    }

    /**
     * Returns the content view of a pager page by reading the adapter's page list directly, so it
     * also works for a page that has not been shown yet.
     */
    private View page(int position) {
        ViewPager pager = (ViewPager) water.findViewById(R.id.water_viewpager);
        return ((com.alnevex.nutil.control.tab.GciViewPagerAdapter) pager.getAdapter()).pages.get(position).view;
    }

    @Test
    public void findsNoPierNearTheDeviceThenRelocatesAndOpensTheNearestPier() throws Exception {
        // No place has been given yet, so the first lookup finds no pier and the empty view
        // appears.
        water = (WaterActivity) AppRun.openModule(CoreRun.enterAsGuest(), "水巴");
        assertTrue(AppRun.visibleTexts(water).contains("实时水巴"));
        View nearby = page(0);
        View empty = nearby.findViewById(R.id.search_tv_nomessage);
        assertTrue(AppRun.waitFor(() -> empty.getVisibility() == View.VISIBLE, 10000));
        assertEquals("附近暂无站点", ShadowToast.getTextOfLatestToast());
        // Checks the body of the last pier lookup: a 500 range and the withLCheck flag.
        JsonObject asked = CoreRun.sent("water/station/getByCoord").getAsJsonObject("data");
        assertEquals(500, asked.get("range").getAsInt());
        assertTrue(asked.get("withLCheck").getAsBoolean());

        // at the pier, a tap on the empty view locates again and lists it
        AppRun.givePlace(PIER_LAT, PIER_LNG);
        // The tap must locate again; otherwise the list would stay hidden, because the place was
        // given after the first lookup.
        empty.performClick();
        ListView list = (ListView) nearby.findViewById(R.id.search_lv_result);
        assertTrue(AppRun.waitFor(() -> list.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, empty.getVisibility());
        // Only the one pier lies within range of PIER_LAT, PIER_LNG, and it serves both lines.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("天字码头", text(row, R.id.item_search_tv_carNum));
        assertEquals("S1线,S7线", text(row, R.id.item_search_tv_carTrip));

        // The pier's name, id and line count travel as string extras.
        list.performItemClick(row, 0, 0);
        Intent pier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaterStationMsgActivity.class.getName(), pier.getComponent().getClassName());
        assertEquals("天字码头", pier.getStringExtra("station_msg"));
        assertEquals("9004", pier.getStringExtra("station_id"));
        assertEquals("2", pier.getStringExtra("station_link"));
    }

    @Test
    public void withoutAFixNoPierIsAskedForAndTheEmptyViewLocatesAgain() throws Exception {
        Activity main = CoreRun.enterAsGuest();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Clearing the last GPS location leaves no fix, so the lookup fails before any request is
        // built.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        water = (WaterActivity) AppRun.openModule(main, "水巴");
        View empty = page(0).findViewById(R.id.search_tv_nomessage);
        assertTrue(AppRun.waitFor(() -> empty.getVisibility() == View.VISIBLE, 10000));
        assertTrue(ShadowToast.showedToast("定位失败"));
        assertEquals("寻找站点失败", ShadowToast.getTextOfLatestToast());
        // Clears the toasts from the first attempt so the next checks see only what the retry
        // shows.
        ShadowToast.reset();
        CoreRun.pause();
        empty.performClick();
        assertTrue(AppRun.waitFor(() -> "寻找站点失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(ShadowToast.showedToast("定位失败"));
        assertEquals(View.GONE, water.getLoadingView().getVisibility());
        // Both attempts failed at locating, so no coordinate request was ever sent.
        assertEquals(0, CoreRun.sentCount("water/station/getByCoord"));
    }

    @Test
    public void aGuestIsAskedToLogInForFavouritesAndSentBackToNearby() throws Exception {
        // Stores a user with id 0 and no login; the test expects the app to treat this user as a
        // guest.
        UserData.updateUserData(HttpConfig.gson.fromJson("{\"id\":0,\"tel\":\"00000000000\"}", UserData.class));
        water = Robolectric.buildActivity(WaterActivity.class).setup().get();
        ViewPager pager = (ViewPager) water.findViewById(R.id.water_viewpager);
        // The favourites tab asks for login first, instead of switching the page.
        water.findViewById(R.id.water_rela_collection).performClick();
        AppRun.settle(100);
        assertEquals("该功能需登录后使用", CoreRun.text(CoreRun.messageDialog(), R.id.dialog_message));
        CoreRun.messageDialog().findViewById(R.id.dialog_btn_left).performClick();
        // Declining with the left button keeps the pager on nearby and selects its tab again.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(water.findViewById(R.id.water_rela_nearby).isSelected());
        // No favourites request goes out for a guest.
        assertEquals(0, CoreRun.sentCount("user/userCollect/getByUID"));
    }

    private static void save(int uid, int type, String resid, String title, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty("type", type);
        c.addProperty("moduleno", "10005");
        c.addProperty("resid", resid);
        c.addProperty("title", title);
        c.addProperty("content", content);
        StandInServer.call("user/userCollect/add", c);
    }

    @Test
    public void favouritesAreListedCountedAndDeleted() throws Exception {
        // Logs in before the activity is built, so the favourites tab loads at once and finds
        // nothing yet.
        int uid = CoreRun.logIn("13800000013", "secret13");
        water = Robolectric.buildActivity(WaterActivity.class).setup().get();
        water.findViewById(R.id.water_rela_collection).performClick();
        View favourites = page(1);
        View empty = favourites.findViewById(R.id.search_tv_nomessage);
        assertTrue(AppRun.waitFor(() -> empty.getVisibility() == View.VISIBLE, 5000));
        assertEquals("暂无收藏内容", ShadowToast.getTextOfLatestToast());

        // saved elsewhere meanwhile: a tap on the empty view asks again
        save(uid, 4, "20007", "S7线", "西堤码头--广州塔码头");
        save(uid, 5, "9004", "天字码头", "途径2条线路");
        save(uid, 5, "9005", "中大码头", "途径1条线路");
        // The list was empty when loaded, so only this tap makes the app fetch the three new
        // entries.
        empty.performClick();
        ListView list = (ListView) favourites.findViewById(R.id.search_lv_result);
        assertTrue(AppRun.waitFor(() -> list.getVisibility() == View.VISIBLE, 5000));
        // Three favourites plus a footer row make 4; the footer sits at index 3.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("S7线", text(list.getAdapter().getView(0, null, list), R.id.item_search_tv_carNum));
        assertEquals("途径2条线路", text(list.getAdapter().getView(1, null, list), R.id.item_search_tv_carTrip));
        assertEquals(View.VISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.footer_rela_more).getVisibility());
        // A type 4 entry opens the route screen with its resid as line_id.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaterRouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("20007", route.getStringExtra("line_id"));

        // the footer opens the overview with a count of each kind
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Activity overview = AppRun.startNext();
        assertEquals("1", text(overview, R.id.collection_tv_roadNum));
        assertEquals("2", text(overview, R.id.collection_tv_stationNum));
        assertEquals("0", text(overview, R.id.collection_tv_planNum));

        // the piers' list deletes one on the server; back, the overview counts what is left
        overview.findViewById(R.id.collection_liner_station).performClick();
        // Keeps the intent that was started for a result, because it is needed at the end to hand
        // the result back to the overview.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult().intent;
        Activity detail = AppRun.startNext();
        assertTrue(AppRun.visibleTexts(detail).contains("水巴站点收藏"));
        ListView piers = (ListView) detail.findViewById(R.id.collectdetial_lv);
        assertEquals(2, piers.getAdapter().getCount());
        // Deletes the first pier, 9004, so only 9005 remains in the list.
        piers.getAdapter().getView(0, null, piers).findViewById(R.id.item_road_iv_delete).performClick();
        assertTrue(AppRun.waitFor(() -> piers.getAdapter().getCount() == 1, 5000));
        assertEquals("中大码头", text(piers.getAdapter().getView(0, null, piers), R.id.item_road_tv_carNum));
        // The delete reached the server: of the three saved entries, 2 remain for this uid and
        // module.
        assertEquals(2, StandInServer.call("user/userCollect/getByUID", uidQuery(uid)).getAsJsonArray().size());
        detail.onBackPressed();
        // Robolectric does not pass results back on its own, so the detail's result code and
        // intent are given to the overview by hand; its pier count then drops from 2 to 1.
        shadowOf(overview).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("1", text(overview, R.id.collection_tv_stationNum));
    }

    /**
     * Builds the same uid and module filter the app sends when it asks for a user's water-bus
     * favourites.
     */
    private static JsonObject uidQuery(int uid) {
        JsonObject q = new JsonObject();
        q.addProperty("uid", uid);
        q.addProperty("moduleno", "10005");
        return q;
    }
}
