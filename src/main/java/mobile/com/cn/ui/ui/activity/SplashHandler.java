/*
 * Counts finished startup steps for the splash screen. Messages with what 1 (location), 2 (login),
 * 3 (modules) and 5 (delay) each add one to completedSteps. A login message with arg1 1 also sets
 * mainIntent to MainActivity. When the count equals exactly 4, the handler starts mainIntent and
 * finishes the splash activity.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	
	final SplashActivity splashActivity;
	
	SplashHandler(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 处理地图数据
			splashActivity.completedSteps++;
			break;
		case 2:
			splashActivity.completedSteps++;
			if (msg.arg1 == 1) {
				splashActivity.mainIntent = new Intent(splashActivity,
						MainActivity.class);
			}
			break;
		case 3:
			splashActivity.completedSteps++;
			break;
		case 5:
			splashActivity.completedSteps++;
			break;
		}
		
		// all four startup steps done
		if (splashActivity.completedSteps == 4) {
			splashActivity.startActivity(splashActivity.mainIntent);
			splashActivity.finish();
		}
	}
}
