/*
 * Builds the route map screen's listeners in one place: the search callback, the marker click
 * listener, the collect button listener and the zoom button listener. Each receives this object as
 * a back-reference and reaches the activity through mapActivity.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.busline.BusLineSearch;

import mobile.com.cn.ui.BaseTask;

class BusRouteListeners2 {

    final BusRouteMapActivity mapActivity;
    BusLineSearch.OnBusLineSearchListener searchListener;
    AMap.OnMarkerClickListener markerListener;
    View.OnClickListener collectListener;
    BaseTask zoomListener;

    BusRouteListeners2(BusRouteMapActivity activity) {
        this.mapActivity = activity;
        this.searchListener = new BusLineSearchCallback(this);
        this.markerListener = new StationMarkerClickListener(this);
        this.collectListener = new CollectClickListener2(this, activity);
        this.zoomListener = new ZoomToRouteClickListener(this);
    }

}
