/*
 * Answers the login-required dialog that WaterFragment.selectTab shows to guest users. Confirming
 * opens LoginActivity. Cancelling moves the pager back to page 0 and highlights it, so the guest
 * does not stay on the collection page.
 */
package mobile.com.cn.ui.water.fragment;

import android.content.Intent;

import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.ui.activity.LoginActivity;

class LoginCallback implements ConfirmListener {
	final WaterListeners listeners;

	LoginCallback(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onConfirm() {
		// 前往登录
		Intent login = new Intent(listeners.fragment.activity,
				LoginActivity.class);
		listeners.fragment.startActivity(login);
	}

	@Override
	public void onCancel() {
		// 取消，返回附近站点
		listeners.fragment.highlightTab(0);
		listeners.fragment.viewPager.setCurrentItem(0);
	}
}
