package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.ui.activity.ShareActivity;
import mobile.com.cn.ui.util2.ScreenShot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "water route": piers in order with the running boats, the nearest pier, direction, refresh, menu, map. */
@RunWith(RobolectricTestRunner.class)
public class WaterRouteActivityTest {
    /**
     * Set by each test before text, rows, menu or collectIcon are called; those helpers
     * dereference it.
     */
    private WaterRouteActivity route;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        // This position makes the route list mark 天字码头 with * and fill route_location_name.
        AppRun.givePlace(23.1195, 113.272); // 天字码头
    }

    /**
     * Direction may be null, as in the menu test, where the screen has to pick one itself.
     */
    static WaterRouteActivity open(String id, String name, String direction) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterRouteActivity.class)
                .putExtra("line_name", name).putExtra("line_id", id).putExtra("line_direction", direction);
        return Robolectric.buildActivity(WaterRouteActivity.class, intent).setup().get();
    }

    /**
     * Reads from the current route field, so it follows whichever screen was opened last.
     */
    private String text(int id) {
        return ((TextView) route.findViewById(id)).getText().toString();
    }

    /**
     * Each pier as "mark name boats": mark 起/终/its number, or * where the device is; boats "@" when one is at the
     * pier, "~" when one is on its way to the next.
     */
    private List<String> rows() {
        List<String> out = new ArrayList<String>();
        ListView list = route.routeListView;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row each time, so rows are read
            // without the ListView laying them out.
            View row = list.getAdapter().getView(i, null, list);
            TextView mark = (TextView) row.findViewById(R.id.stationImage_TextView);
            View passing = row.findViewById(R.id.waterIcon2_ImageView);
            View at = row.findViewById(R.id.waterIcon1_ImageView);
            // Rows use one of two ids for the boat-at-pier icon; this falls back to the other.
            if (at == null) at = row.findViewById(R.id.waterIcon_ImageView);
            // The device marker replaces the mark, so a pier where the device is shows * instead
            // of its number.
            out.add((row.findViewById(R.id.wateritem_iv_presonal).getVisibility() == View.VISIBLE ? "*" : mark.getText())
                    + " " + ((TextView) row.findViewById(R.id.stationName_TextView)).getText()
                    + (at.getVisibility() == View.VISIBLE ? " @" : "")
                    + (passing != null && passing.getVisibility() == View.VISIBLE ? " ~" : ""));
        }
        return out;
    }

    @Test
    public void showsThePiersBoatsAndNearestPierSwapsDirectionRefreshesAndOpensTheMap() throws Exception {
        route = open("20001", "S1线", "0");
        // Waits for both the nearest pier and all five rows, since they can arrive in either
        // order.
        assertTrue(AppRun.waitFor(() -> "天字码头".equals(text(R.id.route_location_name)) && rows().size() == 5, 10000));
        assertTrue(AppRun.visibleTexts(route).contains("S1线"));
        assertEquals("芳村码头--中大码头", text(R.id.route_tv_station));
        assertEquals("07:00--19:30", text(R.id.route_runtime));
        // Marks are positions in the list: 黄沙码头 is second and shows 2, and 天字码头 is fourth but
        // shows * for the device.
        assertEquals("[起 芳村码头, 2 黄沙码头 ~, 3 西堤码头, * 天字码头, 终 中大码头]", rows().toString());

        // The back-trip button swaps the direction and reloads.
        route.findViewById(R.id.route_rela_backtrip).performClick();
        assertTrue(AppRun.waitFor(() -> "中大码头--芳村码头".equals(text(R.id.route_tv_station)) && rows().size() == 5, 10000));
        AppRun.settle(300);
        // Reversed, 天字码头 is second and still *, 西堤码头 stays third, and the boat now shows at 西堤码头.
        assertEquals("[起 中大码头, * 天字码头, 3 西堤码头 @, 4 黄沙码头, 终 芳村码头]", rows().toString());
        // After the swap the boats are requested for direction "1".
        assertEquals("1", CoreRun.sent("water/runbus/getByRouteAndDirection").getAsJsonObject("data").get("direction").getAsString());

        // Baseline count of station loads, so the refresh checks do not depend on loads so far.
        int loads = CoreRun.sentCount("water/routeStation/getByRouteIdAndDirection");
        route.findViewById(R.id.route_rela_refresh).performClick();
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("water/routeStation/getByRouteIdAndDirection") == loads + 1, 5000));

        // auto-refresh counts down to the next load and stops with the switch
        SwitchCompat auto = (SwitchCompat) route.findViewById(R.id.route_switch_refresh);
        auto.setChecked(true);
        // While counting down, the label shows seconds followed by S, for example "30S".
        assertTrue(AppRun.waitFor(() -> text(R.id.route_tab_tv_refresh).matches("\\d+S"), 5000));
        // Turning the switch on has loaded the stations once more, giving two loads past the
        // baseline.
        assertEquals(loads + 2, CoreRun.sentCount("water/routeStation/getByRouteIdAndDirection"));
        auto.setChecked(false);
        AppRun.settle(600);
        // With the switch off, the label returns to 刷新.
        assertEquals("刷新", text(R.id.route_tab_tv_refresh));

        route.findViewById(R.id.route_rela_map).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaterRouteMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("20001", map.getStringExtra("line_id"));
        assertEquals("1", map.getStringExtra("line_direction"));
        // select_station is the nearest pier's index in the current direction: 天字码头 is at index 1
        // after the swap.
        assertEquals(1, map.getIntExtra("select_station", -1));
    }

    /** Opens the title menu and taps one of its entries. */
    private void menu(int entry) throws Exception {
        AppRun.settle(600);
        route.rightIcon.performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        window.getContentView().findViewById(entry).performClick();
        assertTrue(!window.isShowing());
        AppRun.settle(100);
    }

    private int collectIcon() {
        // getCreatedFromResId gives the drawable resource the icon was set from, so it can be
        // compared with R.drawable ids.
        return shadowOf(route.collectIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theMenuSavesTheRouteForAUserAsksAGuestToLogInAndShares() throws Exception {
        // A user with id 0 is the case that gets the login prompt instead of a save.
        UserData.updateUserData(HttpConfig.gson.fromJson("{\"id\":0,\"tel\":\"00000000000\"}", UserData.class));
        route = open("20007", "S7线", null);
        assertTrue(AppRun.waitFor(() -> rows().size() == 4, 10000));
        menu(R.id.route_liner_collect);
        assertEquals("该功能需登录后使用", CoreRun.text(CoreRun.messageDialog(), R.id.dialog_message));
        CoreRun.messageDialog().dismiss();

        // Cleared so the non-null check below proves that share took a new screenshot.
        ScreenShot.screenBitmap = null;
        menu(R.id.route_liner_share);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(ScreenShot.screenBitmap);
        menu(R.id.route_liner_mistake);
        // The mistake entry only shows a toast.
        assertEquals("建设中", ShadowToast.getTextOfLatestToast());

        CoreRun.logIn("13800000012", "secret12");
        route = open("20007", "S7线", null);
        // Also waits for the saved-routes query, so the icon reflects this user's saved routes.
        assertTrue(AppRun.waitFor(() -> CoreRun.sent("user/userCollect/getByUID") != null && rows().size() == 4, 10000));
        AppRun.settle(300);
        assertEquals(R.drawable.collection_ico, collectIcon());
        menu(R.id.route_liner_collect);
        assertTrue(AppRun.waitFor(() -> route.collected, 5000));
        assertEquals(R.drawable.collection_press, collectIcon());
        JsonObject added = CoreRun.sent("user/userCollect/add").getAsJsonObject("data");
        // A saved water route is sent with type 4, its id, its title and its pier span as content.
        assertEquals(4, added.get("type").getAsInt());
        assertEquals("20007", added.get("resid").getAsString());
        assertEquals("S7线", added.get("title").getAsString());
        assertEquals("西堤码头--广州塔码头", added.get("content").getAsString());

        // another route is not taken for a saved one; this one, opened again, is, and a tap removes it
        route = open("20001", "S1线", null);
        assertTrue(AppRun.waitFor(() -> rows().size() == 5, 10000));
        AppRun.settle(300);
        // Saved state is kept per route id, so S1 is not marked saved because S7 was.
        assertTrue(!route.collected);
        route = open("20007", "S7线", null);
        assertTrue(AppRun.waitFor(() -> route.collected, 10000));
        menu(R.id.route_liner_collect);
        assertTrue(AppRun.waitFor(() -> !route.collected, 5000));
        assertEquals(R.drawable.collection_ico, collectIcon());
        // Cancelling sends the collectId the screen kept for this saved route.
        assertEquals(route.collectId, CoreRun.sent("user/userCollect/cancel").getAsJsonObject("data").get("id").getAsInt());
    }

    @Test
    public void theMapDrawsTheRouteItsPiersAndTheRunningBoats() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterRouteMapActivity.class)
                .putExtra("line_name", "S1线").putExtra("line_id", "20001").putExtra("line_direction", "0").putExtra("select_station", 3);
        WaterRouteMapActivity map = Robolectric.buildActivity(WaterRouteMapActivity.class, intent).setup().get();
        // the map tells it has loaded when it is first drawn, which Robolectric leaves to the test
        View screen = map.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so one full draw reaches the map.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        // Six markers: five piers and one boat.
        assertTrue(AppRun.waitFor(() -> map.aMap.getMapScreenMarkers().size() == 6, 10000));
        List<String> piers = new ArrayList<String>(), boats = new ArrayList<String>();
        for (Marker m : map.aMap.getMapScreenMarkers())
            if (m.getTitle() == null || m.getTitle().isEmpty()) boats.add(String.format("%.4f,%.4f", m.getPosition().latitude, m.getPosition().longitude));
            else piers.add(m.getTitle());
        assertEquals("[芳村码头, 黄沙码头, 西堤码头, 天字码头, 中大码头]", piers.toString());
        assertEquals("[23.1158,113.2498]", boats.toString());
        LatLngBounds shown = map.aMap.getProjection().getVisibleRegion().latLngBounds;
        // The visible region must cover both corner points, so the whole route is in view.
        assertTrue(shown.contains(new LatLng(23.105, 113.242)) && shown.contains(new LatLng(23.102, 113.298)));

        // the title's icon loads the boats again
        map.rightIcon.performClick();
        // Two boat requests: the one made at start and the one the icon triggers.
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("water/runbus/getByRouteAndDirection") == 2, 5000));
    }

    @Test
    public void anUnknownRouteIsToldAndShowsNoPiers() throws Exception {
        route = open("29999", "S9线", "0");
        assertTrue(AppRun.waitFor(() -> "数据获取失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // An unknown route shows an empty list and a blank pier span.
        assertEquals(0, rows().size());
        assertEquals("", text(R.id.route_tv_station));
    }
}
