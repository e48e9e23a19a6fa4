/*
 * Confirm/cancel callback for the splash screen's retry dialog, which LoginResponseHandler2 opens.
 * Confirm retries the guest login: it sends the device model through UserController, and the
 * splash activity's loginHandler handles the reply. Cancel finishes all tracked activities and
 * then kills the app process.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Process;

import java.util.List;

import com.alnevex.nutil.base.callback.ConfirmListener;
import com.alnevex.nutil.stack.AppExitManager;

import mobile.com.cn.ui.http.controller.UserController;
import mobile.com.cn.ui.http.query.SendGuestLogin;
import mobile.com.cn.ui.http.rawmodel.EquipMentModel;

class GuestLoginCallback implements ConfirmListener {
	
	final SplashActivity splashActivity;
	
	GuestLoginCallback(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	@Override
	public void onConfirm() {
		SendGuestLogin guestLogin = new SendGuestLogin();
		guestLogin.eq = EquipMentModel.getModel(splashActivity);
		UserController.getInstance().doHttpTask("guestLoad", guestLogin,
				splashActivity, splashActivity.loginHandler);
	}
	
	@Override
	public void onCancel() {
		AppExitManager.getInstance().finishAllExcept((List) null);
		Process.killProcess(Process.myPid());
	}
	
}
