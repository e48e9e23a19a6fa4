/*
 * Turns a location fix from a tap-to-retry into a nearby-station request. A valid fix is sent to
 * the "station/getByCoord" endpoint, and the reply goes to the fragment's stationHandler, which
 * posts code 32 or 42 to the fragment handler. The fragment is reached through the click
 * listener's WaterListeners.
 */
package mobile.com.cn.ui.water.fragment;

import android.widget.Toast;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.MyLocation;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendNeaberWaterStation;

class NearbyLocationCallback implements
		mobile.com.cn.ui.map.LocationCallback {
	final NearbyClickListener clickListener;

	NearbyLocationCallback(NearbyClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onLocated(MyLocation location) {
		// Both coordinates are logged before the validity check, so the log also holds the values
		// of a failed fix.
		Logger.debug(getClass().getSimpleName(),
				location.getLatitude() + "");
		Logger.debug(getClass().getSimpleName(),
				location.getLongitude() + "");
		// A failed fix shows a toast and posts code 42, as StationLocationCallback does, so the
		// loading state ends and the empty view can be tapped again.
		if (!location.isValid()) {
			Toast.makeText(clickListener.listeners.fragment.activity,
					"定位失败", Toast.LENGTH_SHORT).show();
			clickListener.listeners.fragment.handler.sendEmptyMessage(42);
			return;
		}
		// Only the coordinates are set here, so withLCheck and range keep whatever defaults
		// SendNeaberWaterStation declares; StationLocationCallback sets both explicitly.
		SendNeaberWaterStation send = new SendNeaberWaterStation();
		send.latitude = location.getLatitude();
		send.longitude = location.getLongitude();
		WaterController.getInstance()
				.doHttpTask("station/getByCoord", send,
						clickListener.listeners.fragment.activity,
						clickListener.listeners.fragment.stationHandler);
	}
}
