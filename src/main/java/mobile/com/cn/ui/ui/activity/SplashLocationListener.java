/*
 * Splash location callback that passes the located position to MapStore.setMap, then sends
 * SplashHandler a what=1 message, which counts location as one finished startup step.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class SplashLocationListener implements LocationCallback {
	
	final SplashActivity splashActivity;
	
	SplashLocationListener(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	@Override
	public void onLocated(MyLocation location) {
		MapStore.setMap(location); // 地图数据存储
		Message msg = new Message();
		msg.what = 1; // 地理位置
		msg.arg1 = 1;
		splashActivity.handler.sendMessage(msg);
	}
}
