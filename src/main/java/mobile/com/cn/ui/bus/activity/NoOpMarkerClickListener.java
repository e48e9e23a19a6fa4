/*
 * Marker click listener for the station map that consumes nothing. Returning false lets the map
 * run its default marker click handling.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class NoOpMarkerClickListener implements AMap.OnMarkerClickListener {

    final BusStationMapListeners listeners;

    NoOpMarkerClickListener(BusStationMapListeners mapListeners) {
        this.listeners = mapListeners;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

}
