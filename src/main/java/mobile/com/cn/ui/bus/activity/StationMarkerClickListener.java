/*
 * On the route map, turns a click on a line station marker into a wait-time query for that
 * station.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import java.util.List;

import mobile.com.cn.ui.bus.http.rawmodel.BusStationModel;
import mobile.com.cn.ui.map.CircularIndex;

class StationMarkerClickListener implements AMap.OnMarkerClickListener {

    final BusRouteListeners2 routeListeners;

    StationMarkerClickListener(BusRouteListeners2 listeners) {
        this.routeListeners = listeners;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only acts while followBus is set, which BusLineSearchCallback does when the drawn line
        // and routeModel.l have the same station count. A marker that is not one of the overlay's
        // stations gives -1 and is ignored. Returning false keeps the map's default click
        // handling.
        if(this.routeListeners.mapActivity.followBus && this.routeListeners.mapActivity.lineOverlay != null) {
            int stationIndex = this.routeListeners.mapActivity.lineOverlay.getBusStationIndex(marker);
            List<BusStationModel> stations = this.routeListeners.mapActivity.routeModel.l;
            if(stationIndex != -1) {
                this.routeListeners.mapActivity.selectStation = CircularIndex.nextIndex(stations.size(), stationIndex);
                this.routeListeners.mapActivity.queryWaitTime(this.routeListeners.mapActivity.selectStation);
            }
        }

        return false;
    }

}
