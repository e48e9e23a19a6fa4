/*
 * Holds the station map screen's listeners: a marker listener that keeps the map's default
 * handling, and a click listener that finishes the activity. Both reach the activity through
 * mapActivity.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.AMap;

import mobile.com.cn.ui.BaseTask;

class BusStationMapListeners {

    final BusStationMapActivity mapActivity;
    AMap.OnMarkerClickListener markerListener;
    public BaseTask finishListener;

    BusStationMapListeners(BusStationMapActivity activity) {
        this.mapActivity = activity;
        this.markerListener = new NoOpMarkerClickListener(this);
        this.finishListener = new FinishClickListener(this);
    }

}
