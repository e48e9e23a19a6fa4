/*
 * Location callback for the city selection screen. It logs the latitude and longitude, then writes
 * the located city name into the activity's locationTextView, or a fixed location-unavailable
 * message when the result has no address data.
 */
package mobile.com.cn.ui.ui.activity;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

/**
 * Listener to define behavior after location fetched
 *
 */
class CityLocationListener implements LocationCallback {
	
	final SeleteCityActivity cityActivity;
	
	CityLocationListener(SeleteCityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}
	
	@Override
	public void onLocated(MyLocation location) {
		Logger.debug(getClass().getSimpleName(), location.getLatitude() + "");
		Logger.debug(getClass().getSimpleName(), location.getLongitude() + "");
		
		// getAmLocation can return null, and calling getCity on a null value would throw a
		// NullPointerException, so that case gets the fallback text.
		if (location.getAmLocation() == null) {
			cityActivity.locationTextView.setText("暂时无法获取位置信息");
		} else {
			cityActivity.locationTextView.setText(location.getAmLocation()
					.getCity());
		}
	}
}
