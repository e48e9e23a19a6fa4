/*
 * Marker click listener that takes no action. Returning false leaves the map's default marker
 * handling in place.
 */
package mobile.com.cn.ui.water.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class NoopMarkerClickListener implements AMap.OnMarkerClickListener {

	final RouteMapListeners owner;
	
	NoopMarkerClickListener(RouteMapListeners owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	
}
