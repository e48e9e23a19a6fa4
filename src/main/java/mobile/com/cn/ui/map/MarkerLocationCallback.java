/*
 * One-shot callback that animates the map to a new fix and adds a my_location marker there. It
 * stores the marker in the activity's marker field, so the next locateAndMark can remove it.
 */
package mobile.com.cn.ui.map;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import mobile.com.cn.ui.R;

class MarkerLocationCallback implements LocationCallback {
	
	private final AMap map;
	final AMapBaseActivity activity;
	private final float zoom;

	MarkerLocationCallback(AMapBaseActivity activity, AMap map, float zoom) {
		this.activity = activity;
		this.map = map;
		this.zoom = zoom;
	}

	@Override
	public void onLocated(MyLocation location) {
		// Uses raw AMap coordinates, not MyLocation's shifted ones; when no raw fix is attached,
		// no marker is added.
		if (location.getAmLocation() != null) {
			LatLng latLng = new LatLng(location.getAmLocation().getLatitude(),
					location.getAmLocation().getLongitude());
			map.animateCamera(CameraUpdateFactory
					.newLatLngZoom(latLng, zoom));

			MarkerOptions markerOptions = new MarkerOptions()
					.position(latLng)
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.my_location));

			activity.marker = map.addMarker(markerOptions);
		}
	}

}
