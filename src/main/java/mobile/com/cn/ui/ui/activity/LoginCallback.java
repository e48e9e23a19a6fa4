/*
 * Confirm listener for the login prompt dialogs. Confirming opens LoginActivity from the main
 * activity; cancelling leaves the user where they are.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;

import com.alnevex.nutil.base.listener.ConfirmListener;

class LoginCallback implements ConfirmListener {
	final MainActivityListeners listeners;
	
	LoginCallback(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm() {
		Intent intent = new Intent(listeners.activity, LoginActivity.class);
		listeners.activity.startActivity(intent);
	}
}
