package mobile.com.cn.ui.traffic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job "traffic": the map at the device's place with traffic shown, recentre, the search drawer and the menu. */
@RunWith(RobolectricTestRunner.class)
public class TrafficMapActivityTest {
    private TrafficMapActivity traffic;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    private static LatLng near(double lat, double lng) {
        return new LatLng(Math.round(lat * 1e4) / 1e4, Math.round(lng * 1e4) / 1e4);
    }

    private LatLng camera() {
        LatLng t = traffic.map.getCameraPosition().target;
        return near(t.latitude, t.longitude);
    }

    private LatLng onlyMarker() {
        assertEquals(1, traffic.map.getMapScreenMarkers().size());
        LatLng p = traffic.map.getMapScreenMarkers().get(0).getPosition();
        return near(p.latitude, p.longitude);
    }

    @Test
    public void mapAtThePlaceWithTrafficRecentresAndOpensTheDrawerAndMenu() throws Exception {
        traffic = (TrafficMapActivity) AppRun.openModule(CoreRun.enterAsGuest(), "路况");
        assertTrue(AppRun.visibleTexts(traffic).contains("路况详情"));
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
        AppRun.givePlace(23.1395, 113.265);
        traffic.findViewById(R.id.imgLocation).performClick();
        assertTrue(AppRun.waitFor(() -> near(23.1395, 113.265).equals(camera()), 5000));
        assertEquals(12f, traffic.map.getCameraPosition().zoom, 0);
        assertEquals(near(23.1395, 113.265), onlyMarker());

        // the search drawer opens from its handle and closes from its button
        SlidingDrawer drawer = (SlidingDrawer) traffic.findViewById(R.id.slidingdrawer);
        View handle = traffic.findViewById(R.id.handle);
        assertTrue(!drawer.isOpened());
        handle.performClick();
        assertTrue(drawer.isOpened());
        assertEquals(View.INVISIBLE, handle.getVisibility());
        AppRun.settle(600); // handle and button share one listener, which drops a second tap within 500 ms
        traffic.findViewById(R.id.func).performClick();
        assertTrue(AppRun.waitFor(() -> !drawer.isOpened(), 3000));
        assertEquals(View.VISIBLE, handle.getVisibility());

        // the menu starts folded; it unfolds and folds again
        ViewGroup menu = (ViewGroup) traffic.findViewById(R.id.child_menu);
        View menuButton = traffic.findViewById(R.id.child_menu_view);
        assertEquals(View.GONE, menu.getVisibility());
        menuButton.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, menuButton.getVisibility());
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, menuButton.getVisibility());
    }
}
