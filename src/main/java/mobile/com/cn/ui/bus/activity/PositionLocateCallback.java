/*
 * Handles a current-location request from the position screen. Without an AMap location, it shows
 * a failure toast and the activity stays open. Otherwise it returns the fix's latitude and
 * longitude with result code 14 and finishes the activity.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class PositionLocateCallback implements LocationCallback {
	final LocationClickListener host;

	PositionLocateCallback(final LocationClickListener host) {
		this.host = host;
	}

	@Override
	public void onLocated(MyLocation location) {

		Logger.debug(getClass().getSimpleName(),String.valueOf(location.getLatitude()));
		Logger.debug(getClass().getSimpleName(),String.valueOf(location.getLongitude()));

		// Only a missing AMap location takes the failure path. The coordinates above are logged
		// from location before this check.
		if (location.getAmLocation() == null) {
			Toast.makeText(host.holder.activity, "定位失败", Toast.LENGTH_SHORT).show();
		} else {
			LatLonPoint point=new LatLonPoint(location.getAmLocation().getLatitude(),location.getAmLocation().getLongitude());
			Intent intent=new Intent();
			intent.putExtra("name", intent.getStringExtra("name"));
			intent.putExtra("position_lat",point.getLatitude());
			intent.putExtra("position_lon",point.getLongitude());
			host.holder.activity.setResult(14,intent);
			host.holder.activity.finish();
		}
	}
}
