/*
 * When the map finishes loading, has the map activity search the line by the gaodeLineId it
 * already holds.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.AMap;

class MapLoadedListener implements AMap.OnMapLoadedListener {
	final BusRouteMapActivity activity;

	MapLoadedListener(BusRouteMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapLoaded() {
		activity.searchLine(activity.gaodeLineId);
	}

}
