package mobile.com.cn.ui.bus.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.amap.api.maps2d.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;

import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The line on the map: AMap's line with its stations, the running buses, a station's next buses, locate. */
@RunWith(RobolectricTestRunner.class)
public class BusRouteMapActivityTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    @Test
    public void lineIsDrawnWithItsStationsAndBusesAndAStationMarkerShowsItsNextBuses() throws Exception {
        BusRouteActivity line = BusRun.openLine("2路", "10002");
        line.findViewById(R.id.route_rela_map).performClick();
        BusRouteMapActivity map = (BusRouteMapActivity) AppRun.nextScreen();
        View mapView = map.findViewById(R.id.map);
        // The map view gets an exact 480×800 size before it is drawn once.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 480, 800);
        mapView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));   // the map reports loaded
        assertTrue(AppRun.waitFor(() -> map.lineOverlay != null && CoreRun.sent("bus/runbus/getByRouteAndDirection") != null
                && "5'".equals(text(map, R.id.route_nearbus_time01)), 10000));
        assertTrue("AMap's stations are the line's", map.followBus);
        List<Marker> stations = map.getOverlayMarkers();
        // Seven markers, as the line list has seven stations.
        assertEquals(7, stations.size());
        // markers run 流花路 … 机场路口, then the first and the last stop
        assertEquals("流花路", stations.get(0).getTitle());
        assertEquals("广州火车站", stations.get(5).getTitle());
        assertEquals("白云公园", stations.get(6).getTitle());
        assertTrue(stations.get(3).isInfoWindowShown());   // the selected 三元里
        // the bus between 解放北路 and 广园中路 is marked half way, back in the map's coordinates
        boolean busShown = false;
        // A bus marker is any marker that is not a station's, within 1e-5 degrees of the midpoint
        // in both coordinates.
        for (Marker m : map.aMap.getMapScreenMarkers())
            busShown |= !stations.contains(m) && Math.abs(m.getPosition().latitude - 23.15525) < 1e-5 && Math.abs(m.getPosition().longitude - 113.273) < 1e-5;
        assertTrue(busShown);

        // The listener is built directly and given marker 5, 广州火车站. selectStation 0 is the line's
        // first station, since the marker order differs from the station order.
        new StationMarkerClickListener(new BusRouteListeners2(map)).onMarkerClick(stations.get(5));
        AppRun.waitFor(() -> "已进站".equals(text(map, R.id.route_nearbus_time01)), 10000);
        assertEquals(0, map.selectStation);

        map.findViewById(R.id.imgLocation).performClick();
        // Locate zooms to 15. The wait compares floats exactly, while the assert allows 0.01.
        AppRun.waitFor(() -> map.aMap.getCameraPosition().zoom == 15f, 5000);
        assertEquals(15f, map.aMap.getCameraPosition().zoom, 0.01);
        assertEquals(AppRun.LAT, map.aMap.getCameraPosition().target.latitude, 1e-3);   // the 2D map centres to its pixel grid
        assertEquals(AppRun.LNG, map.aMap.getCameraPosition().target.longitude, 1e-3);
    }
}
