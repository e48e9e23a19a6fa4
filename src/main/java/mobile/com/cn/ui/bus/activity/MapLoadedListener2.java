/*
 * Draws the bus route once the map has loaded: it clears the map, adds the route overlay between
 * startLatLon and endLatLon, then draws two dotted green lines joining endLatLon to stepEndLatLon
 * and startLatLon to stepStartLatLon.
 */
package mobile.com.cn.ui.bus.activity;

import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.overlay.BusRouteOverlay;

class MapLoadedListener2 implements AMap.OnMapLoadedListener {
	
	final BusTranslateMapActivity owner;
	
	MapLoadedListener2(BusTranslateMapActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onMapLoaded() {
		// Clearing first keeps a repeated load from stacking overlays from an earlier draw.
		owner.map.clear();
		BusRouteOverlay busRouteOverlay = new BusRouteOverlay(owner, owner.map, owner.busPath, owner.startLatLon, owner.endLatLon);
		busRouteOverlay.removeFromMap();
		busRouteOverlay.addToMap();
		// Both dotted lines are 10 wide in opaque green (109, 183, 77); all four points must be
		// non-null or getLatitude throws.
		owner.map.addPolyline(new PolylineOptions()// 终点虚线
				.add(new LatLng(owner.endLatLon.getLatitude(), owner.endLatLon.getLongitude()), new LatLng(owner.stepEndLatLon.getLatitude(), owner.stepEndLatLon.getLongitude()))
				.width(10)
				.color(Color.argb(255, 109, 183, 77)).setDottedLine(true));
		owner.map.addPolyline(new PolylineOptions()// 起点虚线
				.add(new LatLng(owner.startLatLon.getLatitude(), owner.startLatLon.getLongitude()), new LatLng(owner.stepStartLatLon.getLatitude(), owner.stepStartLatLon.getLongitude()))
				.width(10)
				.color(Color.argb(255, 109, 183, 77)).setDottedLine(true));
	}
}
