/*
 * Starts the nearby-station lookup once a location fix arrives by posting message 46.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class MapReadyCallback implements LocationCallback {
    final WaterRouteActivity activity;

    MapReadyCallback(WaterRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocated(MyLocation location) {
        // 46 is the code on which RouteUpdateHandler calls requestNearStations, unless
        // pauseRefresh is set.
        this.activity.postMessage(46);
    }
}
