/*
 * Settings click handler that asks the user to confirm logout in a two-button dialog. The dialog's
 * listener is the shared logoutCallback read from the activity's handlers, and it performs the
 * logout on confirm.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util2.DialogManager;

class LogoutClickListener extends BaseTask {
	
	final SettingsHandlers holder;
	
	LogoutClickListener(SettingsHandlers holder) {
		this.holder = holder;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		DialogManager dialogManager = new DialogManager();
		dialogManager.showMessageDialog("退出当前账号", "退出当前账号后相关个人信息会被移除，确定要退出？",
				new String[] { "取消", "确定退出" }, true,
				holder.settingsActivity.handlers.logoutCallback, holder.settingsActivity);
	}
}
