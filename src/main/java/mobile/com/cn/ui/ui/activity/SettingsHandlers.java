/*
 * Holds the settings screen's listeners, created once per activity, and each one takes this holder
 * to reach settingsActivity. LogoutClickListener reads logoutCallback back through the activity's
 * handlers field to attach it to its dialog.
 */
package mobile.com.cn.ui.ui.activity;

import com.alnevex.nutil.base.callback.ConfirmListener;

import mobile.com.cn.ui.BaseTask;

class SettingsHandlers {
	final SettingActivity settingsActivity;
	BaseTask finishListener;
	BaseTask emptyListener;
	BaseTask logoutListener;
	BaseTask clearCacheListener;
	ConfirmListener logoutCallback;
	
	SettingsHandlers(SettingActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
		logoutCallback = new LogoutCallback(this);
		finishListener = new SettingsFinishListener(this);
		clearCacheListener = new ClearCacheListener(this);
		logoutListener = new LogoutClickListener(this);
		emptyListener = new EmptyClickListener3(this);
	}
}
