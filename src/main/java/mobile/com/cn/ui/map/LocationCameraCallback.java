/*
 * One-shot callback that animates the given map to a new fix at a fixed zoom; moveToLocation uses
 * it when no cached location is usable.
 */
package mobile.com.cn.ui.map;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

class LocationCameraCallback implements LocationCallback {
	
	private final AMap map;
	final AMapBaseActivity activity;
	private final float zoom;

	LocationCameraCallback(AMapBaseActivity activity, AMap map, float zoom) {
		this.activity = activity;
		this.map = map;
		this.zoom = zoom;
	}

	@Override
	public void onLocated(MyLocation location) {
		// Uses the raw AMap coordinates, not MyLocation's shifted ones; when no raw fix is
		// attached, nothing moves.
		if (location.getAmLocation() != null) {
			LatLng latLng = new LatLng(location.getAmLocation().getLatitude(),
					location.getAmLocation().getLongitude());

			map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
					zoom));
		}
	}

}
