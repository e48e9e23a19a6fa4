/*
 * Handles the guest login reply on the splash screen. An error, a failure or an empty payload each
 * show the same two-button retry dialog, wired to GuestLoginCallback so the user can retry or
 * exit. A usable payload is saved through UserDataStore and reported to the splash handler as a
 * finished login step.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseLogin;
import mobile.com.cn.ui.util.UserDataStore;
import mobile.com.cn.ui.util2.DialogManager;

class LoginResponseHandler2 extends GsonHttpResponseHandler {
	
	final SplashActivity splashActivity;
	
	LoginResponseHandler2(SplashActivity splashActivity,
			TypeToken<?> typeToken) {
		super(typeToken);
		this.splashActivity = splashActivity;
	}
	
	public void handleLoginResponse(ResponseLogin loginData) {
		if (loginData == null || loginData.retData == null) {
			DialogManager dialogManager = new DialogManager();
			dialogManager
					.showMessageDialog(
							"温馨提示",
							"网络连接异常，请重试。",
							new String[] { "退出", "重试" },
							true,
							splashActivity.guestLoginCallback,
							splashActivity);
		} else {
			UserDataStore userDataStore = new UserDataStore(splashActivity);
			userDataStore.saveUserData(loginData.retData);
			// The message what=2 with arg1=1 tells SplashHandler that login is done and makes it
			// target MainActivity. The user data is saved before this message is sent, so it is
			// stored before the main screen can open.
			Message msg = new Message();
			msg.what = 2;
			msg.arg1 = 1;
			splashActivity.handler.sendMessage(msg);
			splashActivity.finishLogin();
		}
	}
	
	@Override
	public void onError(Exception e) {
		DialogManager dialogManager = new DialogManager();
		dialogManager.showMessageDialog("温馨提示", "网络连接异常，请重试。",
				new String[] { "退出", "重试" }, true, splashActivity.guestLoginCallback,
				splashActivity);
	}
	
	@Override
	public void onFail(ResponseBase responseBase) {
		DialogManager dialogManager = new DialogManager();
		dialogManager.showMessageDialog("温馨提示", "网络连接异常，请重试。",
				new String[] { "退出", "重试" }, true, splashActivity.guestLoginCallback,
				splashActivity);
	}
	
	@Override
	public void onSuccess(Object responseObject) {
		ResponseLogin loginData = (ResponseLogin) responseObject;
		handleLoginResponse(loginData);
	}
	
}
