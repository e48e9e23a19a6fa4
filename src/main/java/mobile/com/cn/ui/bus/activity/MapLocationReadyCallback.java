/*
 * Initial location callback for the map-position screen. Once a fix with an AMap location arrives,
 * it centers the camera there at zoom 18. It then wires the camera listener, location source,
 * on-map controls, and a GeocodeSearch with its listener. If the fix has no AMap location, none of
 * this setup happens and those listeners stay unset.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class MapLocationReadyCallback implements LocationCallback {

	final GetPositionMapActivity host;
	MapLocationReadyCallback(final GetPositionMapActivity host) {
		this.host=host;
	}

	@Override
	public void onLocated(MyLocation location) {
		if (location.getAmLocation() != null) {
			Logger.debug(getClass().getSimpleName(),"Lat:" +location.getAmLocation().getLatitude() +" Lon:"+
					location.getAmLocation().getLongitude());
			host.centerLatLng=new LatLng(location.getAmLocation()
					.getLatitude(), location
					.getAmLocation().getLongitude());
			host.map.moveCamera(CameraUpdateFactory
					.newLatLngZoom(host.centerLatLng, 18));
			host.map.setOnCameraChangeListener(host.cameraListener);// 设置可视区域改变监听事件
			UiSettings uiSettings = host.map.getUiSettings();
			uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
			host.map.setMyLocationEnabled(true);// 显示定位层并可触发定位
			host.map.setLocationSource(host.locationSource);
			// 设置定位监听
			uiSettings.setZoomControlsEnabled(true);// 缩放按钮是否显示
			uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
			// geocodeSearch is created only here, so MapCameraChangeListener depends on this
			// callback having run before any camera move finishes.
			host.geocodeSearch = new GeocodeSearch(host);// 搜索地址
			host.geocodeSearch.setOnGeocodeSearchListener(host.geocodeListener);
			
		}
	}

}
