/*
 * Confirm handler for the guest login dialog opened in CollectClickListener: confirming starts
 * LoginActivity from the route activity, and cancelling does nothing.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.alnevex.nutil.base.callback.ConfirmListener;

import mobile.com.cn.ui.ui.activity.LoginActivity;

class LoginRedirectListener implements ConfirmListener {
	final BusRouteListeners listeners;

	LoginRedirectListener(BusRouteListeners listeners) {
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
