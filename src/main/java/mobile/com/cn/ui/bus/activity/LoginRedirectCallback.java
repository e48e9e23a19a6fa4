/*
 * Answers a confirm dialog on the station detail screen: confirming opens LoginActivity, and
 * cancelling leaves the user where they are.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.ui.activity.LoginActivity;

class LoginRedirectCallback implements ConfirmListener {

    final BusStationMsgListeners listeners;

    LoginRedirectCallback(BusStationMsgListeners msgListeners) {
        this.listeners = msgListeners;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(this.listeners.activity, LoginActivity.class);
        this.listeners.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }

}
