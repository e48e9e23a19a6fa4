/*
 * Answers the route screen's login prompt. Confirm opens LoginActivity, and cancel does nothing.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;

import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.ui.activity.LoginActivity;

class LoginRedirectCallback2 implements ConfirmListener {
    final RouteListenerHolder holder;

    LoginRedirectCallback2(RouteListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(this.holder.activity, LoginActivity.class);
        this.holder.activity.startActivity(intent);
    }
}
