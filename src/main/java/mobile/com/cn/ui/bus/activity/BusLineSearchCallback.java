/*
 * Receives the map service's bus line search result. When the result answers the activity's
 * current lineQuery by line id, it redraws the map with a BusRouteOverlay2 for the first returned
 * line. It writes lineResult, lineOverlay and followBus on the shared map activity, and reads
 * selectStation to open one marker's info window. Whatever the outcome, it then calls queryRunBus
 * and queryWaitTime, so those two requests follow every search, including failed ones.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;

import com.alnevex.nutil.Logger;

import java.util.ArrayList;

import mobile.com.cn.ui.map.CircularIndex;

class BusLineSearchCallback implements BusLineSearch.OnBusLineSearchListener {

    final BusRouteListeners2 routeListeners;

    BusLineSearchCallback(BusRouteListeners2 listeners) {
        this.routeListeners = listeners;
    }

    @Override
    public void onBusLineSearched(BusLineResult result, int rCode) {
        Logger.error("WTF", "rCode:" + rCode);
        // 1000 is the search service's success code
        if(rCode == 1000) {
            // Results for any query other than the activity's current lineQuery are ignored, so a
            // late reply to an earlier search does not redraw the map.
            if(result != null && result.getQuery() != null && result.getQuery().equals(this.routeListeners.mapActivity.lineQuery)) {
                if(result.getQuery().getCategory() == BusLineQuery.SearchType.BY_LINE_ID && result.getBusLines() != null && !result.getBusLines().isEmpty()) {
                    // Clearing the map first removes markers and overlays left from earlier
                    // searches before the new line is drawn.
                    this.routeListeners.mapActivity.aMap.clear();
                    this.routeListeners.mapActivity.lineResult = result;
                    // Only the first matching line is used. An empty result list is skipped above.
                    BusLineItem lineItem = (BusLineItem)result.getBusLines().get(0);
                    Logger.error("WTF", "BusLineName:" + lineItem.getBusLineName());
                    this.routeListeners.mapActivity.lineOverlay = new BusRouteOverlay2(this, this.routeListeners.mapActivity.context, this.routeListeners.mapActivity.aMap, lineItem);
                    // The old overlay content is removed before it is added, then zoomToSpan fits
                    // the camera to the drawn line.
                    this.routeListeners.mapActivity.lineOverlay.removeFromMap();
                    this.routeListeners.mapActivity.lineOverlay.addToMap();
                    this.routeListeners.mapActivity.lineOverlay.zoomToSpan();
                    // followBus is true only when the searched line has as many stations as
                    // routeModel.l. StationMarkerClickListener acts on marker clicks only in that
                    // case, because it uses a marker's index against that list.
                    if(lineItem.getBusStations().size() != this.routeListeners.mapActivity.routeModel.l.size()) {
                        this.routeListeners.mapActivity.followBus = false;
                    } else {
                        this.routeListeners.mapActivity.followBus = true;
                    }

                    ArrayList markers = this.routeListeners.mapActivity.getOverlayMarkers();
                    // The size check keeps selectStation within the marker list. For example, with
                    // 20 markers and selectStation 5, the marker at
                    // CircularIndex.previousIndex(20, 5) shows its info window.
                    // StationMarkerClickListener maps a clicked marker back to selectStation with
                    // nextIndex.
                    if(markers != null && markers.size() > this.routeListeners.mapActivity.selectStation) {
                        ((Marker)markers.get(CircularIndex.previousIndex(markers.size(), this.routeListeners.mapActivity.selectStation))).showInfoWindow();
                    }
                }
            } else {
                Logger.error("WTF", "没有结果");
            }
        } else {
            Logger.error("WTF", "rCode错误:" + rCode);
        }

        this.routeListeners.mapActivity.queryRunBus();
        this.routeListeners.mapActivity.queryWaitTime(this.routeListeners.mapActivity.selectStation);
    }

}
