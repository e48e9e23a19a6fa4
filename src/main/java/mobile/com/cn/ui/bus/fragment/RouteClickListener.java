/*
 * Starts a route search on BusOnMapFragment from the last known location to the chosen end point,
 * showing a loading indicator first.
 */
package mobile.com.cn.ui.bus.fragment;

import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.dialog.Analytics;
import mobile.com.cn.ui.BaseTask;

class RouteClickListener extends BaseTask{

    final BusFragmentMapListeners owner;

    RouteClickListener(BusFragmentMapListeners owner){
        super();
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {
        // Returning before showLoading means a click without a location leaves no indicator that
        // would need dismissing.
        if (owner.fragment.lastLocation == null) {
            return;
        }
        // The end coordinates are used exactly as the fragment holds them, with no check here.
        Analytics.getInstance().showLoading("", owner.fragment.activity, null);


        // lastLocation is only set once a location has been received, so a click before that
        // returns above.
        owner.fragment.searchRoute(new LatLonPoint(owner.fragment.lastLocation.latitude, owner.fragment.lastLocation.longitude),
                new LatLonPoint(owner.fragment.endLatitude, owner.fragment.endLongitude));
    }
}
