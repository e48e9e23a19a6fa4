/*
 * Throttled click handler that opens ControlActivity for signed-in users. Guests instead get a
 * dialog saying a login is needed.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.util2.DialogManager;

class ControlClickListener extends BaseTask {
	final MainActivityListeners listeners;
	
	ControlClickListener(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean fastClick, View v) {
		if(UserData.getInstance(listeners.activity).isGuestLogin()) {
			// The dialog's listener is the shared LoginCallback, which opens LoginActivity on
			// confirm and does nothing on cancel.
			new DialogManager().showMessageDialog("温馨提示", "该功能需登录后使用", new String[]{"知道了","现在登录"}, true, listeners.activity.mainListeners.loginListener, listeners.activity);
		}
		else {
			Intent intent = new Intent(listeners.activity, ControlActivity.class);
			listeners.activity.startActivity(intent);
		}
	}
}
