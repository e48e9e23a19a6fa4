package mobile.com.cn.ui.map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The rule the bus map rests on: the marker order of AMap's line overlay, both ways and at its ends. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    @Test
    public void overlayMarkerIndexAndStationIndexMapBothWays() {
        // BusLineOverlay lays its markers out as stations [1 .. n-2, 0, n-1]
        int n = 7;
        // Marker m shows station stationOfMarker[m]. With n = 7, marker 5 is station 0 and marker
        // 6 is station 6, so the two ends sit at the back.
        int[] stationOfMarker = {1, 2, 3, 4, 5, 0, 6};
        for (int marker = 0; marker < n; marker++) {
            assertEquals(stationOfMarker[marker], CircularIndex.nextIndex(n, marker));
            assertEquals(marker, CircularIndex.previousIndex(n, stationOfMarker[marker]));
        }
        // -1 stands for no marker or station and passes through unchanged both ways.
        assertEquals(-1, CircularIndex.nextIndex(n, -1));
        assertEquals(-1, CircularIndex.previousIndex(n, -1));
    }
}
