/*
 * Groups the click and item-click handlers for BusOnMapFragment. Each handler receives this object
 * and reaches the map fragment through its fragment field, so the fragment attaches these fields
 * to its views.
 */
package mobile.com.cn.ui.bus.fragment;

import android.widget.AdapterView;

import mobile.com.cn.ui.BaseTask;

class BusFragmentMapListeners {

    final BusOnMapFragment fragment;
    BaseTask panelToggleListener;
    BaseTask locateListener;
    BaseTask endPositionListener;
    BaseTask routeListener;
    AdapterView.OnItemClickListener stationClickListener;

    BusFragmentMapListeners(BusOnMapFragment fragment){
        this.fragment = fragment;
        this.routeListener = new RouteClickListener(this);
        this.stationClickListener = new StationItemClickListener(this);
        this.endPositionListener = new EndPositionClickListener(this);
        this.locateListener = new LocateClickListener(this);
        this.panelToggleListener = new PanelToggleClickListener(this);
    }
}
