/*
 * Listener for the login prompt's buttons. Confirming starts LoginActivity from the station
 * activity, and cancelling does nothing.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;

import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.ui.activity.LoginActivity;

class LoginRedirectCallback implements ConfirmListener {

	final StationMsgListeners listeners;
	
	LoginRedirectCallback(StationMsgListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onConfirm() {
		Intent intent = new Intent(listeners.activity, LoginActivity.class);
		listeners.activity.startActivity(intent);
	}

	@Override
	public void onCancel() {}
}
