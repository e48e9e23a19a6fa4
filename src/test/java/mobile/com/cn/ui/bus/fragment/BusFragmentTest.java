/*
 * Tests the bus home BusTabActivity: its two tabs tagged "快捷查询" (BusFragment) and "地图查询"
 * (BusOnMapFragment), the first-visit guide pager, the nearby stations and the favourites. A guest
 * enters through BusRun.enterAsGuest and AppRun.openModule; other tests build the activity
 * directly after CoreRun.freshApp(). Settle waits give asynchronous loading time to finish. The
 * device location is controlled through the shadow LocationManager and AppRun.givePlace, and
 * requests the app sends are read back with CoreRun.sent and sentCount.
 */
package mobile.com.cn.ui.bus.fragment;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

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
import mobile.com.cn.ui.bus.activity.BusCollectionActivity;
import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.bus.activity.BusRun;
import mobile.com.cn.ui.bus.activity.BusStationMsgActivity;
import mobile.com.cn.ui.bus.activity.BusTabActivity;
import mobile.com.cn.ui.bus.adapter.BusShowCasePagerAdapter;
import mobile.com.cn.ui.ui.activity.LoginActivity;
import mobile.com.cn.ui.ui.activity.SearchActivity;
import mobile.com.cn.ui.util.CollectUtil;

import static mobile.com.cn.ui.bus.activity.BusRun.row;
import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bus home with its guide, the nearby stations and the favourites tab. */
@RunWith(RobolectricTestRunner.class)
public class BusFragmentTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    private static BusTabActivity openBus() throws Exception {
        BusTabActivity tab = Robolectric.buildActivity(BusTabActivity.class).setup().get();
        // 1500 ms lets the tab's fragments and their first loads finish before a test looks at
        // them.
        AppRun.settle(1500);
        return tab;
    }

    private static BusFragment quick(BusTabActivity tab) {
        // Fragments are found by their tab tag; the cast fails if the first tab holds another
        // type.
        return (BusFragment) tab.getSupportFragmentManager().findFragmentByTag("快捷查询");
    }

    /** A new user (a guest) taps 实时公交 on the main screen. */
    private static BusTabActivity openBusAsGuest() throws Exception {
        Activity tab = AppRun.openModule(BusRun.enterAsGuest(), "实时公交");
        AppRun.settle(1500);
        return (BusTabActivity) tab;
    }

    @Test
    public void busHomeHasTwoTabsAndItsGuideOnTheFirstVisitOnly() throws Exception {
        BusTabActivity tab = openBusAsGuest();
        TabHost host = (TabHost) tab.findViewById(android.R.id.tabhost);
        assertEquals("快捷查询", host.getCurrentTabTag());
        host.setCurrentTab(1);
        AppRun.settle(500);
        assertEquals("地图查询", host.getCurrentTabTag());
        assertTrue(tab.getSupportFragmentManager().findFragmentByTag("地图查询") instanceof BusOnMapFragment);

        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) tab.findViewById(R.id.viewpager_showcase);
        // Five guide pages: the pager must be shown and on page n before each tap, and every tap
        // on a page's view moves to the next one.
        for (int page = 0; page < 5; page++) {
            assertTrue(pager.isShown());
            assertEquals(page, pager.getCurrentItem());
            ((BusShowCasePagerAdapter.BusShowCaseFragment) tab.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager_showcase + ":" + page)).getView().performClick();
            AppRun.settle(200);
        }
        // The tap on the fifth page hides the guide.
        assertTrue(!pager.isShown());

        // the search box opens the app's search for bus lines and stations
        host.setCurrentTab(0);
        AppRun.settle(300);
        tab.findViewById(R.id.bus_frame_search).performClick();
        Activity search = AppRun.nextScreen();
        assertTrue(search instanceof SearchActivity);
        // The bus search opens SearchActivity with search_type 1; the default of 0 would show that
        // the extra is missing.
        assertEquals(1, search.getIntent().getIntExtra("search_type", 0));

        BusTabActivity again = openBus();
        // A later visit shows no guide view at all.
        assertNull("the guide is gone for good", again.findViewById(R.id.viewpager_showcase));
    }

    @Test
    public void theGuideKeepsItsPagesWhenTheScreenIsRecreated() throws Exception {
        BusRun.enterAsGuest();
        // recreate() destroys the screen and rebuilds it from saved state, so the pager's pages
        // must come back with their own images and taps.
        BusTabActivity tab = Robolectric.buildActivity(BusTabActivity.class).setup().recreate().get();
        AppRun.settle(1500);
        ViewPager pager = (ViewPager) tab.findViewById(R.id.viewpager_showcase);
        String tag = "android:switcher:" + R.id.viewpager_showcase + ":";
        Fragment second = tab.getSupportFragmentManager().findFragmentByTag(tag + 1);
        // The second page must still show bus_showcase_02.
        assertEquals(R.drawable.bus_showcase_02,
                shadowOf(((ImageView) second.getView().findViewById(R.id.img_showcase)).getDrawable()).getCreatedFromResId());
        tab.getSupportFragmentManager().findFragmentByTag(tag + 0).getView().performClick();
        // Even after recreation, a tap on the first page moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void nearbyStationsAreListedAndWithoutOneTheRelocateButtonSearchesAgain() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A null last known GPS location leaves the app with no fix.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        BusFragment fragment = quick(openBus());
        assertEquals("寻找站点失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, fragment.nearbyEmptyView.getVisibility());
        // With no fix, no getByCoord request is sent at all.
        assertNull(CoreRun.sent("bus/station/getByCoord"));

        // a tap while there is still no fix ends its loading view
        ShadowToast.reset();
        fragment.nearbyEmptyView.performClick();
        assertTrue(AppRun.waitFor(() -> "寻找站点失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A failed retry must also hide the activity's loading view.
        assertEquals(View.GONE, fragment.activity.getLoadingView().getVisibility());

        CoreRun.pause();
        AppRun.givePlace(23.30, 113.50);
        fragment.nearbyEmptyView.performClick();
        // At 23.30, 113.50 the search runs but finds no station, so the empty view stays visible.
        assertTrue(AppRun.waitFor(() -> "附近暂无站点".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.VISIBLE, fragment.nearbyEmptyView.getVisibility());

        AppRun.givePlace(AppRun.LAT, AppRun.LNG);
        CoreRun.pause();
        fragment.nearbyEmptyView.performClick();
        AppRun.waitFor(() -> fragment.nearbyList.getVisibility() == View.VISIBLE, 10000);
        JsonObject asked = CoreRun.sent("bus/station/getByCoord").getAsJsonObject("data");
        // Nearby stations are requested within a range of 500.
        assertEquals(500, asked.get("range").getAsInt());
        // the place goes out in the server's shifted coordinates
        assertEquals(AppRun.LAT + 0.002706, asked.get("latitude").getAsDouble(), 1e-6);
        assertEquals(AppRun.LNG - 0.005306, asked.get("longitude").getAsDouble(), 1e-6);
        // within 500 m of the place: 三元里 (2路, 5路, 夜21路), 机场路口 and 广园中路, nearest first
        assertEquals("三元里", text(row(fragment.nearbyList, 0), R.id.item_search_tv_carNum));
        // 三元里 serves three lines, so its row reads "途径3条线路".
        assertEquals("途径3条线路", text(row(fragment.nearbyList, 0), R.id.item_search_tv_carTrip));
        assertEquals(3, fragment.nearbyList.getAdapter().getCount());

        fragment.nearbyList.performItemClick(row(fragment.nearbyList, 0), 0, 0);
        Activity station = AppRun.nextScreen();
        assertTrue(station instanceof BusStationMsgActivity);
        // The station screen is opened with station_id "1005".
        assertEquals("1005", station.getIntent().getStringExtra("station_id"));
    }

    @Test
    public void favouritesTabAsksAGuestToLogInAndShowsAUsersFirstTenAndMore() throws Exception {
        BusTabActivity tab = openBusAsGuest();
        BusFragment fragment = quick(tab);
        tab.findViewById(R.id.bus_rela_collection).performClick();
        AppRun.settle(300);
        // A guest's tap on the favourites tab gets a login dialog instead of the list.
        assertEquals("该功能需登录后使用", CoreRun.text(CoreRun.messageDialog(), R.id.dialog_message));
        CoreRun.messageDialog().findViewById(R.id.dialog_btn_left).performClick();   // 知道了
        assertEquals(0, fragment.viewPager.getCurrentItem());
        // 知道了 leaves the pager on page 0 and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        CoreRun.pause();
        tab.findViewById(R.id.bus_rela_collection).performClick();
        AppRun.settle(300);
        CoreRun.messageDialog().findViewById(R.id.dialog_btn_right).performClick();  // 现在登录
        assertTrue(AppRun.nextScreen() instanceof LoginActivity);

        CoreRun.logIn("13800000003", "secret3");
        BusTabActivity user = openBus();
        // One line favourite (type 1) is saved first, then ten station favourites (type 2) with
        // ids "1011" to "1020"; each add is awaited through the count of user/userCollect/add
        // requests.
        CollectUtil.getInstance().addCollection("10002", 1, "10002", "2路", "", user, null);
        AppRun.waitFor(() -> CoreRun.sentCount("user/userCollect/add") == 1, 10000);
        for (int i = 1; i <= 10; i++) CollectUtil.getInstance().addCollection("10" + (10 + i), 2, "10002", "站" + i, "", user, null);
        AppRun.waitFor(() -> CoreRun.sentCount("user/userCollect/add") == 11, 10000);
        AppRun.settle(1000);
        // The bus favourites are cleared just before the tab is opened; the list must still fill
        // with 11 rows.
        CollectUtil.getInstance().clearBusCollections();
        BusFragment mine = quick(user);
        user.findViewById(R.id.bus_rela_collection).performClick();
        // Eleven favourites give 11 rows: the first ten favourites and, in row 10, a visible
        // "more" footer.
        AppRun.waitFor(() -> mine.collectionAdapter != null && mine.collectionAdapter.getCount() == 11, 10000);
        ListView rows = mine.collectionList;
        // The line saved first comes first.
        assertEquals("2路", text(row(rows, 0), R.id.item_search_tv_carNum));
        assertEquals(View.VISIBLE, row(rows, 10).findViewById(R.id.footer_rela_more).getVisibility());

        rows.performItemClick(row(rows, 0), 0, 0);
        Activity line = AppRun.nextScreen();
        assertTrue(line instanceof BusRouteActivity);
        assertEquals("10002", line.getIntent().getStringExtra("line_id"));
        // Row 1 is a station favourite, so it opens BusStationMsgActivity instead of a route.
        rows.performItemClick(row(rows, 1), 1, 1);
        assertTrue(AppRun.nextScreen() instanceof BusStationMsgActivity);
        // The "more" row opens the full BusCollectionActivity.
        rows.performItemClick(row(rows, 10), 10, 10);
        assertTrue(AppRun.nextScreen() instanceof BusCollectionActivity);
    }
}
