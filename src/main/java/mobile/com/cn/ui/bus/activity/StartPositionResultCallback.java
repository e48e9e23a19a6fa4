/*
 * Applies the picker's start point to the transfer screen: result code 13 sets a typed place, any
 * other code sets my location. Picking my location for the start clears an end that is already my
 * location, using the static flags shared with EndPositionResultCallback.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.base.listener.ActivityResultListener;

class StartPositionResultCallback extends ActivityResultListener {
	
	final StartPositionClickListener owner;
	
	StartPositionResultCallback(StartPositionClickListener listener, int requestCode) {
		super(requestCode);
		this.owner = listener;
	}
	
	@Override
	public void onResult(int resultCode, Intent data) {
		// A null Intent leaves the field, the point and both flags unchanged.
		if (data != null) {
			if (resultCode == 13) {// 用户输入起点
				owner.owner.activity.fromText.setText(data.getStringExtra("name"));// 显示起点名称
				// Missing extras default to 0.0, so an Intent without coordinates yields the point
				// 0,0.
				double lat = data.getDoubleExtra("position_lat", 0.0);
				double Lon = data.getDoubleExtra("position_lon", 0.0);
				owner.owner.activity.startPoint = new LatLonPoint(lat, Lon);// 获取起点坐标
				BusTranslateActivity.enableRouteSearch = false;
			} else {// 用户选择我的位置
				owner.owner.activity.fromText.setText("我的位置");
				double lat = data.getDoubleExtra("position_lat", 0.0);
				double Lon = data.getDoubleExtra("position_lon", 0.0);
				owner.owner.activity.startPoint = new LatLonPoint(lat, Lon);// 获取起点坐标
				// enableRouteSearch marks the start as my location; EndPositionResultCallback
				// reads it to clear the start when the end also becomes my location.
				BusTranslateActivity.enableRouteSearch = true;
				// 终点也是我的位置时清空终点
				if (BusTranslateActivity.enableMapLocate) {
					owner.owner.activity.toText.setText("");
					owner.owner.activity.endPoint = null;
					BusTranslateActivity.enableMapLocate = false;
				}
			}
		}
	}
}
