/*
 * Applies the picker's destination to the transfer screen: result code 13 sets a typed place, any
 * other code sets my location. The static flags enableMapLocate and enableRouteSearch mark whether
 * the end or start is my location, so picking my location for the end clears a start that is
 * already my location.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.base.listener.ActivityResultListener;

class EndPositionResultCallback extends ActivityResultListener {
	
	final EndPositionClickListener owner;
	
	EndPositionResultCallback(EndPositionClickListener listener, int requestCode) {
		super(requestCode);
		this.owner = listener;
	}
	
	@Override
	public void onResult(int resultCode, Intent data) {
		// A null Intent leaves the field, the point and both flags unchanged.
		if (data != null) {
			if (resultCode == 13) {// 用户输入终点
				owner.owner.activity.toText.setText(data.getStringExtra("name"));// 显示终点名称
				// Missing extras default to 0.0, so an Intent without coordinates yields the point
				// 0,0.
				double lat = data.getDoubleExtra("position_lat", 0.0);
				double Lon = data.getDoubleExtra("position_lon", 0.0);
				owner.owner.activity.endPoint = new LatLonPoint(lat, Lon);// 获取终点坐标
				BusTranslateActivity.enableMapLocate = false;
			} else {// 用户选择我的位置
				owner.owner.activity.toText.setText("我的位置");
				double lat = data.getDoubleExtra("position_lat", 0.0);
				double Lon = data.getDoubleExtra("position_lon", 0.0);
				owner.owner.activity.endPoint = new LatLonPoint(lat, Lon);// 获取终点坐标
				BusTranslateActivity.enableMapLocate = true;
				// 起点也是我的位置时清空起点
				if (BusTranslateActivity.enableRouteSearch) {
					owner.owner.activity.fromText.setText("");
					owner.owner.activity.startPoint = null;
					// Resetting the start flag keeps the two flags in step with the cleared start
					// field and null startPoint.
					BusTranslateActivity.enableRouteSearch = false;
				}
			}
		}
	}
}
