/*
 * Keeps the address label in step with the map. While the camera moves, the label shows a loading
 * text. When movement stops, the new center becomes centerPoint and an asynchronous
 * reverse-geocode request starts, whose result RegeocodeListener writes back.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.alnevex.nutil.Logger;

class MapCameraChangeListener implements AMap.OnCameraChangeListener {

	final GetPositionMapActivity host;

	MapCameraChangeListener(final GetPositionMapActivity host) {
		this.host = host;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		host.addressView.setText("正在加载中.....");
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {

		Logger.debug("cameraPosition----onCameraChangeFinish");
		host.centerPoint = new LatLonPoint(position.target.latitude,
				position.target.longitude);
		// 200 is the search radius around the point, and GeocodeSearch.AMAP selects AMap
		// coordinates for the query.
		host.regeocodeQuery = new RegeocodeQuery(host.centerPoint, 200,
				GeocodeSearch.AMAP);
		host.geocodeSearch.getFromLocationAsyn(host.regeocodeQuery);

	}
}
