/*
 * Settings click handler that finishes the settings activity, reached through the SettingsHandlers
 * holder.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class SettingsFinishListener extends BaseTask {
	
	final SettingsHandlers holder;
	
	SettingsFinishListener(SettingsHandlers holder) {
		this.holder = holder;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		holder.settingsActivity.finish();
	}
}
