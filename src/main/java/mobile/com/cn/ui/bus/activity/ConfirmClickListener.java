/*
 * Confirms the map's current center as the chosen position. It returns result code 66 with the
 * address name and the center's latitude and longitude, then finishes.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final GetPositionMapActivity host;

	ConfirmClickListener(final GetPositionMapActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("name", host.addressName);
		intent.putExtra("position_lat", host.centerPoint.getLatitude());
		intent.putExtra("position_lon", host.centerPoint.getLongitude());
		host.setResult(66, intent);
		host.finish();
	}

}
