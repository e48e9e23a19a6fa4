/*
 * Location callback started by LocateClickListener; when a location arrives it ignores the value
 * and has the route activity query nearby stations.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class LocateCallback implements LocationCallback {
	final LocateClickListener clickListener;

	LocateCallback(LocateClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onLocated(MyLocation location) {
		clickListener.listeners.activity.queryNearStations();
	}
}
