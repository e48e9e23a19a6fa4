package mobile.com.cn.ui.bus.activity;

import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

/**
 * Sets the trip start to the current location once locating ends.
 */
class TranslateLocationCallback implements LocationCallback {
	
	final BusTranslateActivity owner;
	
	TranslateLocationCallback(BusTranslateActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onLocated(MyLocation location) {
		// The loading indicator is hidden first, so it closes on both success and failure.
		owner.dismissLoading();
		Logger.debug(getClass().getSimpleName(), "Lat: " + location.getLatitude() + " Lon: " + location.getLongitude());
		// A fix without a valid raw location means locating failed.
		if (!location.isValid()) {
			Toast.makeText(owner, "定位失败", Toast.LENGTH_SHORT).show();
		} else {
			// The coordinates come from getAmLocation, not from the offset values logged above.
			owner.startPoint = new LatLonPoint(location.getAmLocation().getLatitude(), location.getAmLocation().getLongitude());
			owner.fromText.setText("我的位置");
		}
	}
}
