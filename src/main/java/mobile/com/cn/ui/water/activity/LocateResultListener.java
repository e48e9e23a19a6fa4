/*
 * Location callback that ignores the reported position and asks the route activity to request
 * nearby stations. It reaches the activity through the click listener that created it.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class LocateResultListener implements LocationCallback {

	final LocateClickListener clickOwner;
	
	LocateResultListener(LocateClickListener owner) {
		clickOwner = owner;
	}

	@Override
	public void onLocated(MyLocation location) {
		clickOwner.routeHolder.activity.requestNearStations();
    }
	
}
