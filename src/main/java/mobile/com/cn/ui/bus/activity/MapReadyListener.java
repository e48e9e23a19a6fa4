/*
 * Location callback for BusRouteActivity that ignores the reported location and sends message 46
 * through sendMessageWhat once any location arrives.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class MapReadyListener implements LocationCallback {
	final BusRouteActivity activity;

	MapReadyListener(BusRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocated(MyLocation location) {
		activity.sendMessageWhat(46);
	}
}
