/*
 * Location callback started by MapLocationSource. For a valid fix it clears the map and places one
 * non-draggable marker at the fix, drawn from the image_locationmap layout. It then animates the
 * camera there at zoom 18. A null or invalid fix only logs an error.
 */
package mobile.com.cn.ui.bus.activity;

import android.util.Log;
import android.view.LayoutInflater;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class MapLocationCallback implements LocationCallback {
	final MapLocationSource host;
	MapLocationCallback(final MapLocationSource host) {
		this.host=host;
	}

	@Override
	public void onLocated(MyLocation location) {
		Logger.debug("onLocationChanged----AMapLocation");
		if (location != null
				&& location.isValid()) {
			
			// Clearing first leaves exactly one location marker after each fix, but it also
			// removes every other overlay on the map.
			host.host.map.clear();
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
					.fromView(LayoutInflater.from(host.host).inflate(
							R.layout.image_locationmap, null));
			MarkerOptions markerOptions = new MarkerOptions();
			// Anchor (0.5, 0.8) puts the position at the icon's horizontal center, 80% of the way
			// down, so the lower part of the drawn pin sits on the location.
			markerOptions.anchor(0.5f, 0.8f);
			markerOptions.draggable(false);
			markerOptions.icon(bitmapDescriptor);
			markerOptions.position(new LatLng(location.getAmLocation()
					.getLatitude(), location.getAmLocation().getLongitude()));
			markerOptions.visible(true);
			host.host.map.addMarker(markerOptions);
			// animateCamera moves smoothly, unlike the moveCamera jump that
			// MapLocationReadyCallback uses for the first fix.
			host.host.map.animateCamera(CameraUpdateFactory
					.newLatLngZoom(
							new LatLng(location.getAmLocation()
									.getLatitude(), location
									.getAmLocation().getLongitude()),
							18));
		} else {
			Log.e("AmapErr", "Location ERR:");
		}

	}
}
