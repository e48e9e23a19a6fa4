package mobile.com.cn.ui.map;

import com.amap.api.maps2d.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The rules the bus maps rest on: marker order of AMap's line overlay, and the server's coordinate shift. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    @Test
    public void overlayMarkerIndexAndStationIndexMapBothWays() {
        // BusLineOverlay lays its markers out as stations [1 .. n-2, 0, n-1]
        int n = 7;
        int[] stationOfMarker = {1, 2, 3, 4, 5, 0, 6};
        for (int marker = 0; marker < n; marker++) {
            assertEquals(stationOfMarker[marker], CircularIndex.nextIndex(n, marker));
            assertEquals(marker, CircularIndex.previousIndex(n, stationOfMarker[marker]));
        }
        assertEquals(-1, CircularIndex.nextIndex(n, -1));
        assertEquals(-1, CircularIndex.previousIndex(n, -1));
    }

    @Test
    public void serverCoordinatesAreShiftedAndShiftedBack() {
        LatLng server = CoordinateConverter.toOffset(113.278688, 23.159113);
        assertEquals(23.159113 + 0.002706, server.latitude, 1e-9);
        assertEquals(113.278688 - 0.005306, server.longitude, 1e-9);
        LatLng back = CoordinateConverter.fromOffset(server.longitude, server.latitude);
        assertEquals(23.159113, back.latitude, 1e-9);
        assertEquals(113.278688, back.longitude, 1e-9);
    }
}
