/*
 * Starts location and module loading for the splash screen, then waits two seconds and sends
 * SplashHandler a what=5 message. That message is one of the steps SplashHandler counts before it
 * opens the main screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

class SplashDelayRunnable implements Runnable {
	
	final SplashActivity splashActivity;
	
	SplashDelayRunnable(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	@Override
	public void run() {
		splashActivity.initLocation(); // 地理位置初始化
		splashActivity.loadModules(); // 本地功能列表
		try {
			Thread.sleep(2000L);
			Message msg = new Message();
			msg.what = 5;
			msg.arg1 = 1;
			splashActivity.handler.sendMessage(msg);
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
