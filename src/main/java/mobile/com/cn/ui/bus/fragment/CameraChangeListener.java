/*
 * Reacts to map camera moves. Each finished move records the new centre in lastLocation and starts
 * an async reverse geocode for it. Unless locationSearching is set, it also queues message 22 with
 * the point on the fragment's handler 500 ms later. A new move while that message is still queued
 * removes it, so message 22 is only delivered once the camera has stayed still for 500 ms.
 */
package mobile.com.cn.ui.bus.fragment;

import android.os.Message;
import android.util.Log;

import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

import com.alnevex.nutil.Logger;

class CameraChangeListener implements OnCameraChangeListener {
	
	final BusOnMapFragment fragment;
	
	CameraChangeListener(BusOnMapFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCameraChange(CameraPosition cPosition) {
		// 地图移动中，取消尚未执行的逆地理查询
		if (fragment.handler.hasMessages(22) || !fragment.routeSearching) {
			if (fragment.routeSearching) {
				fragment.routeSearching = false;
			}
			fragment.handler.removeMessages(22);
		}
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cPosition) {
		Logger.debug("BusOnMapFragment","cameraPosition----onCameraChangeFinish");
		LatLonPoint point = new LatLonPoint(cPosition.target.latitude,
				cPosition.target.longitude);
		fragment.lastLocation = new LatLng(cPosition.target.latitude,cPosition.target.longitude);
		Log.v("BusOnMapFragment", "移动地图结束后经纬: " + cPosition.target.latitude + ","
				+ cPosition.target.longitude);
		// The query radius is 200 and uses AMap coordinates; RegeocodeListener handles the reply.
		fragment.regeocodeQuery = new RegeocodeQuery(point, 200,
				GeocodeSearch.AMAP);
		fragment.geocodeSearch.getFromLocationAsyn(fragment.regeocodeQuery);
		// The flag is used up once: the finish after it skips message 22 and clears it, and later
		// moves schedule the message again.
		if (fragment.locationSearching) {
			fragment.locationSearching = false;
		} else {
			Message message = new Message();
			message.what = 22;
			message.obj = point;
			fragment.handler.sendMessageDelayed(message, 500);
		}
	}
}
