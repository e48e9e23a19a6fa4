/*
 * Handles the location fix that WaterFragment.selectTab requests when the nearby page opens. A
 * valid fix becomes a "station/getByCoord" request built from the coordinates plus fixed options.
 * The reply goes to the fragment's stationHandler, which posts code 32 or 42 to the fragment
 * handler.
 */
package mobile.com.cn.ui.water.fragment;

import android.os.Message;
import android.widget.Toast;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendNeaberWaterStation;

class StationLocationCallback implements LocationCallback {
	final WaterFragment fragment;

	StationLocationCallback(WaterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocated(MyLocation location) {
		Logger.debug(getClass().getSimpleName(),
				location.getLatitude() + "");
		Logger.debug(getClass().getSimpleName(),
				location.getLongitude() + "");
		// A fix without a valid raw location means locating failed. Code 42 is posted so the
		// loading state ends and the empty view offers a retry.
		if (!location.isValid()) {
			Toast.makeText(fragment.activity, "定位失败", Toast.LENGTH_SHORT).show();
			Message msg = new Message();
			msg.what = 42;
			fragment.handler.sendMessage(msg);
			return;
		}
		SendNeaberWaterStation send = new SendNeaberWaterStation();
		send.latitude = location.getLatitude();
		send.longitude = location.getLongitude();
		// These two options are set only on this path; the tap-to-retry path in
		// NearbyLocationCallback sends the coordinates alone.
		send.withLCheck = true;
		send.range = 500;
		WaterController.getInstance().doHttpTask("station/getByCoord",
				send, fragment.activity, fragment.stationHandler);
	}
}
