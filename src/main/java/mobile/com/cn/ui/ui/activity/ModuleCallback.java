/*
 * Reports module loading to the splash screen. Both onComplete and onSuccess send SplashHandler a
 * what=3 message, with arg1 2 and 1 respectively. SplashHandler adds one finished startup step for
 * each what=3 message it receives.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import mobile.com.cn.ui.ResponseCallback;
import mobile.com.cn.ui.http.response.ResponseModule;

class ModuleCallback implements ResponseCallback<ResponseModule> {
	
	final SplashActivity splashActivity;
	
	ModuleCallback(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	@Override
	public void onComplete() {
		Message msg = new Message();
		msg.what = 3; // 本地功能列表
		msg.arg1 = 2;
		splashActivity.handler.sendMessage(msg);
	}
	
	@Override
	public void onSuccess(ResponseModule data) {
		Message msg = new Message();
		msg.what = 3; // 本地功能列表
		msg.arg1 = 1;
		splashActivity.handler.sendMessage(msg);
	}
}
