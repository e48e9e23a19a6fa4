/*
 * Base activity that centres an AMap view on the user. It uses the location cached in MapStore
 * when present, and otherwise a one-shot LocationHelper fix whose callback moves the camera;
 * locateAndMark also drops a marker kept in the marker field.
 */
package mobile.com.cn.ui.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.ui.activity.AppActivity;

public class AMapBaseActivity extends AppActivity {
	
	protected void moveToLocation(AMap amap, float camera_zoom_level) {
		AMapLocation amLocation = MapStore.getMap().getAmLocation();
		// A missing or zero-latitude cache starts a fresh fix, and the camera then animates later,
		// inside the callback.
		if (amLocation == null || amLocation.getLatitude() == 0) {
			LocationHelper lh = LocationHelper.newInstance(this);
			lh.start(new LocationCameraCallback(this, amap, camera_zoom_level));
		} else {
			amap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amLocation.getLatitude(), amLocation.getLongitude()), camera_zoom_level));
		}
	}
	
	public void locateAndMark(AMap amap, float camera_zoom_level) {
		if (marker != null) {
			marker.remove();
		}
		
        LocationHelper lh = LocationHelper.newInstance(this);
		lh.start(new MarkerLocationCallback(this, amap, camera_zoom_level));
	}
	
	public void locateAtCurrentZoom(AMap amap) {
		locateAndMark(amap, amap.getCameraPosition().zoom);
	}
	
	Marker marker;
}
