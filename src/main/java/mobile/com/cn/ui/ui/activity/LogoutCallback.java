/*
 * Confirm/cancel callback for the logout dialog that LogoutClickListener opens. On confirm it
 * clears the stored user model and the in-memory user data, wipes search, translate and
 * end-position history, and clears the bus and water collections. It then starts LoginActivity
 * with the EXIT action. Cancel changes nothing.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;

import com.alnevex.nutil.base.callback.ConfirmListener;

import mobile.com.cn.ui.PreferenceHelper;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util.HistoryUtil;

class LogoutCallback implements ConfirmListener { // 注销监听
	
	final SettingsHandlers holder;
	
	LogoutCallback(SettingsHandlers holder) {
		this.holder = holder;
	}
	
	@Override
	public void onConfirm() { // 确认注销
		
		PreferenceHelper.getInstance(holder.settingsActivity).setUserModel("");
		UserData.updateUserData(null);
		
		HistoryUtil util = new HistoryUtil(holder.settingsActivity);// 清空搜索历史
		util.clearSearchHistory();
		util.clearTranslateHistory();
		util.clearEndPositions();
		
		// 退出时立即清空收藏记录
		CollectUtil.getInstance().clearBusCollections();
		CollectUtil.getInstance().clearWaterCollections();
		
		Intent logoutIntent = new Intent(holder.settingsActivity,
				LoginActivity.class);
		logoutIntent.setAction("EXIT");
		holder.settingsActivity.startActivity(logoutIntent);
	}
	
	@Override
	public void onCancel() { // 取消注销
		// Do nothing
	}
	
}
