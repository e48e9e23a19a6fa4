/*
 * Drives TrafficMapActivity through its map, search drawer and three server-backed panels, reading
 * AMap state through the activity's map field. Positions are compared only after near rounds them
 * to four decimals, so small drift does not break LatLng equality. The first test enters as a
 * guest and opens the module from the main screen; the others build the activity through open,
 * which waits for the single place marker. Requests are checked with CoreRun.sent and sentCount,
 * and StandInServer.stop with CoreRun.serverBack brackets the offline case.
 */
package mobile.com.cn.ui.traffic;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.alnevex.nutil.control.image.ImageLoadingView;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.activity.ShareActivity;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job "traffic": the map at the device's place with traffic shown, recentre and the menu; the search drawer and place
 * search; the road diagram, congestion ranking and broadcasts from the server, with share.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficMapActivityTest {
    /**
     * Set by each test, directly or through open, before any helper reads traffic.map.
     */
    private TrafficMapActivity traffic;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    private static LatLng near(double lat, double lng) {
        // Rounds to 1e-4 degrees, so for example 23.13954 becomes 231395.4, then 231395, then
        // 23.1395. This lets equals compare places rather than exact doubles.
        return new LatLng(Math.round(lat * 1e4) / 1e4, Math.round(lng * 1e4) / 1e4);
    }

    private LatLng camera() {
        LatLng t = traffic.map.getCameraPosition().target;
        return near(t.latitude, t.longitude);
    }

    private LatLng onlyMarker() {
        // Exactly one marker must be on screen before it is read, so a stray second marker fails
        // here instead of being ignored.
        assertEquals(1, traffic.map.getMapScreenMarkers().size());
        LatLng p = traffic.map.getMapScreenMarkers().get(0).getPosition();
        return near(p.latitude, p.longitude);
    }

    @Test
    public void mapAtThePlaceWithTrafficRecentresAndOpensTheMenu() throws Exception {
        // Opening by the module's label from the main screen checks the menu entry and the
        // activity together.
        traffic = (TrafficMapActivity) AppRun.openModule(CoreRun.enterAsGuest(), "路况");
        assertTrue(AppRun.visibleTexts(traffic).contains("路况详情"));
        // The place marker appears asynchronously, so every check below waits for it first.
        assertTrue(AppRun.waitFor(() -> traffic.map.getMapScreenMarkers().size() == 1, 5000));
        assertEquals(near(AppRun.LAT, AppRun.LNG), camera());
        assertEquals(near(AppRun.LAT, AppRun.LNG), onlyMarker());
        assertEquals(15f, traffic.map.getCameraPosition().zoom, 0);
        assertTrue(traffic.map.isTrafficEnabled());
        // the traffic layer and its legend are switched off and on together
        View legend = traffic.findViewById(R.id.imgLegend);
        traffic.findViewById(R.id.btnTrafficSwitch).performClick();
        assertEquals(View.GONE, legend.getVisibility());
        assertTrue(!traffic.map.isTrafficEnabled());
        traffic.findViewById(R.id.btnTrafficSwitch).performClick();
        assertEquals(View.VISIBLE, legend.getVisibility());
        assertTrue(traffic.map.isTrafficEnabled());

        // moved away and zoomed out, the map comes back to the device's new place at the zoom it has
        traffic.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.10, 113.32), 12));
        // The new fix is given only after the camera moves away. Recentring must therefore use
        // this fix, not the first, and keep the zoom of 12 set just before.
        AppRun.givePlace(23.1395, 113.265);
        traffic.findViewById(R.id.imgLocation).performClick();
        assertTrue(AppRun.waitFor(() -> near(23.1395, 113.265).equals(camera()), 5000));
        assertEquals(12f, traffic.map.getCameraPosition().zoom, 0);
        assertEquals(near(23.1395, 113.265), onlyMarker());

        // the menu starts folded; it unfolds and folds again
        ViewGroup menu = (ViewGroup) traffic.findViewById(R.id.child_menu);
        View menuButton = traffic.findViewById(R.id.child_menu_view);
        assertEquals(View.GONE, menu.getVisibility());
        menuButton.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, menuButton.getVisibility());
        // The control that folds the menu is taken to be its last child.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, menuButton.getVisibility());
    }

    private TrafficMapActivity open() throws Exception {
        // Built directly, without the main screen or a guest entry. It returns once the place
        // marker is shown, so every caller starts from the same map.
        traffic = Robolectric.buildActivity(TrafficMapActivity.class).setup().get();
        assertTrue(AppRun.waitFor(() -> traffic.map.getMapScreenMarkers().size() == 1, 5000));
        return traffic;
    }

    private List<String> search(String name) throws Exception {
        ((EditText) traffic.findViewById(R.id.txtInput)).setText(name);
        AppRun.settle(600);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the button drops a second tap within 500 ms
        traffic.findViewById(R.id.btnSubmit).performClick();
        AppRun.settle(200);
        return markers();
    }

    private List<String> markers() {
        // Each marker becomes its title, "@" and its rounded position, so a whole result compares
        // as one string.
        List<String> out = new ArrayList<String>();
        for (Marker m : traffic.map.getMapScreenMarkers()) out.add(m.getTitle() + "@" + near(m.getPosition().latitude, m.getPosition().longitude));
        return out;
    }

    @Test
    public void placeSearchRefusesEmptyOrIllegalNamesAndMarksWhatItFinds() throws Exception {
        open();
        // the search drawer opens from its handle, which hides, and closes from its button
        SlidingDrawer drawer = (SlidingDrawer) traffic.findViewById(R.id.slidingdrawer);
        View handle = traffic.findViewById(R.id.handle);
        handle.performClick();
        assertTrue(drawer.isOpened());
        assertEquals(View.INVISIBLE, handle.getVisibility());
        List<String> here = markers();
        // Blank and punctuated names leave the markers as they were and raise no toast, unlike the
        // no-result case below.
        assertEquals(here, search("  "));
        assertEquals(here, search("广州塔!"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // A single hit replaces the place marker, opens its info window and centres the camera on
        // it.
        assertEquals("[三元里村@" + near(23.161, 113.2802) + "]", search("三元里村").toString());
        assertTrue(traffic.map.getMapScreenMarkers().get(0).isInfoWindowShown());
        assertEquals(near(23.161, 113.2802), camera());

        // several places: the user picks one from the list
        search("越秀公园");
        // More than one hit opens a choice dialog instead of marking anything. Picking row 1
        // leaves only that place marked.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("位置选择", ((TextView) choice.findViewById(R.id.dialog_title)).getText().toString());
        ListView list = (ListView) choice.findViewById(R.id.lv_dialog_select);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("越秀公园(公交站)", list.getAdapter().getItem(1));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("[越秀公园(公交站)@" + near(23.1395, 113.265) + "]", markers().toString());

        search("火星");
        assertEquals("查无结果", ShadowToast.getTextOfLatestToast());
        // the drawer, closed and opened again, still holds the last name looked for
        traffic.findViewById(R.id.func).performClick();
        // The drawer may finish closing after the click returns, so the check waits up to 3 s.
        assertTrue(AppRun.waitFor(() -> !drawer.isOpened(), 3000));
        assertEquals(View.VISIBLE, handle.getVisibility());
        ((EditText) traffic.findViewById(R.id.txtInput)).setText("");
        AppRun.settle(600); // handle and button share one listener, which drops a second tap within 500 ms
        handle.performClick();
        // The field was cleared while the drawer was closed, yet opening it puts the last searched
        // name back.
        assertEquals("火星", ((EditText) traffic.findViewById(R.id.txtInput)).getText().toString());
    }

    /** The visible button showing this text. */
    private View button(String text) {
        List<View> found = new ArrayList<View>();
        traffic.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText can return hidden views and plain labels with the same text, so only a
        // shown view with a click listener counts.
        for (View v : found) if (v.isShown() && v.hasOnClickListeners()) return v;
        throw new AssertionError("no button " + text);
    }

    private void back() {
        // Calls onKeyDown directly, so the activity's own back handling decides between leaving a
        // panel and finishing.
        traffic.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        // Rows may be bare TextViews or layouts holding weibo_text. A list without an adapter
        // reads as empty, so size waits keep polling until data arrives.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.weibo_text);
            out.add(text.getText().toString());
        }
        return out;
    }

    @Test
    public void roadDiagramRankingAndBroadcastsLoadRefreshAndShare() throws Exception {
        open();
        traffic.findViewById(R.id.child_menu_view).performClick();
        traffic.findViewById(R.id.imgViewSubmenu_1).performClick();
        assertEquals(View.VISIBLE, traffic.findViewById(R.id.layoutDiagram).getVisibility());
        assertEquals(View.GONE, traffic.findViewById(R.id.layoutMap).getVisibility());
        ImageLoadingView diagram = (ImageLoadingView) traffic.findViewById(R.id.diagramBitmap);
        TextView updated = (TextView) traffic.findViewById(R.id.txtUpdateTime);
        // The image and the update time arrive separately, so both are awaited before the request
        // and panel are checked.
        assertTrue(AppRun.waitFor(() -> diagram.getDrawable() != null && updated.getText().length() > 0, 10000));
        assertEquals("广州", CoreRun.sent("traffic/getTrafficMap").getAsJsonObject("data").get("roadname").getAsString());
        assertTrue(diagram.getUrlPath().endsWith("/xxt_img/traffic_0.png"));
        // The time is checked by pattern only, since its value follows the clock.
        assertTrue(updated.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // a road picked from the list, then the city again; each is loaded from the server, and reloaded
        button("道路").performClick();
        AppRun.settle(100);
        Dialog roads = ShadowDialog.getLatestDialog();
        assertEquals("请选择道路名称", ((TextView) roads.findViewById(R.id.dialog_title)).getText().toString());
        ListView list = (ListView) roads.findViewById(R.id.lv_dialog_select);
        // Of the ten roads, position 8 loads traffic_9.png here, while the city view uses
        // traffic_0.png.
        assertEquals(10, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(8, null, list), 8, 8);
        assertEquals("天河路", ((TextView) traffic.findViewById(R.id.txtJtName)).getText().toString());
        assertTrue(AppRun.waitFor(() -> diagram.getUrlPath().endsWith("/traffic_9.png"), 5000));
        assertEquals("天河路", CoreRun.sent("traffic/getTrafficMap").getAsJsonObject("data").get("roadname").getAsString());
        // Clearing the time lets the wait detect the reload. The three getTrafficMap requests are
        // the city, the road and this refresh.
        updated.setText("");
        button("更新").performClick();
        assertTrue(AppRun.waitFor(() -> updated.getText().length() > 0, 5000));
        assertEquals(3, CoreRun.sentCount("traffic/getTrafficMap"));
        button("全城").performClick();
        assertEquals("全城路况概览", ((TextView) traffic.findViewById(R.id.txtJtName)).getText().toString());
        assertTrue(AppRun.waitFor(() -> diagram.getUrlPath().endsWith("/traffic_0.png"), 5000));
        button("分享").performClick();
        // The share intent is taken from the application's started-activity queue, and its content
        // names the city shown.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("分享[广州]路况简图信息", share.getStringExtra("content"));

        // back goes to the map first; the ranking lists the slowest roads first
        back();
        assertEquals(View.VISIBLE, traffic.findViewById(R.id.layoutMap).getVisibility());
        assertEquals(View.GONE, traffic.findViewById(R.id.layoutDiagram).getVisibility());
        traffic.findViewById(R.id.imgViewSubmenu_2).performClick();
        ListView ranking = (ListView) traffic.findViewById(R.id.dataListViewLcRoad);
        // Six rows, slowest first: 11 km/h at the top and 31 km/h at the bottom.
        assertTrue(AppRun.waitFor(() -> rows(ranking).size() == 6, 5000));
        assertEquals("东风中路(由西往东) 拥堵，平均车速11km/h", rows(ranking).get(0));
        assertEquals("广园东路(由西往东) 畅通，平均车速31km/h", rows(ranking).get(5));
        button("刷新拥堵排行").performClick();
        // A count of 2 means the refresh sent one more request after the panel's first load.
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("congestionIndex/Broadcast") == 2, 5000));

        back();
        traffic.findViewById(R.id.imgViewSubmenu_3).performClick();
        assertEquals(View.VISIBLE, traffic.findViewById(R.id.layoutWeibo).getVisibility());
        ListView feed = (ListView) traffic.findViewById(R.id.dataListViewWeibo);
        assertTrue(AppRun.waitFor(() -> rows(feed).size() == 4, 5000));
        assertEquals("【路况】东风中路由西往东方向车多缓行，请注意绕行。", rows(feed).get(0));
        JsonObject page = CoreRun.sent("weibo/getByType").getAsJsonObject("data");
        // The feed asks for page 1 with 10 items per page.
        assertEquals(10, page.get("pagesize").getAsInt());
        assertEquals(1, page.get("pageindex").getAsInt());
        button("刷新路况播报").performClick();
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("weibo/getByType") == 2, 5000));

        // the map's share, and back from the map leaves
        back();
        traffic.findViewById(R.id.imgViewSubmenu_4).performClick();
        // Submenu 4 shares the live map, read from the same started-activity queue.
        assertEquals("实时路况", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("content"));
        back();
        assertTrue(traffic.isFinishing());
    }

    @Test
    public void theDiagramTellsWhenTheServerCannotBeReached() throws Exception {
        open();
        // Stopping the server before the diagram opens makes its request fail. The panel must then
        // toast the network error and leave the image empty; serverBack restores the server at the
        // end.
        StandInServer.stop();
        traffic.findViewById(R.id.imgViewSubmenu_1).performClick();
        assertTrue(AppRun.waitFor(() -> "网络连接异常，请检查网络".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(null, ((ImageLoadingView) traffic.findViewById(R.id.diagramBitmap)).getDrawable());
        CoreRun.serverBack();
    }
}
