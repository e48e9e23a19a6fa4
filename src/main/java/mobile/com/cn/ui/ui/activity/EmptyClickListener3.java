/*
 * Settings click handler that does nothing when clicked. SettingsHandlers exposes it as
 * emptyListener, so a view can be given a listener with no effect.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class EmptyClickListener3 extends BaseTask {
	
	final SettingsHandlers holder;
	
	EmptyClickListener3(SettingsHandlers holder) {
		this.holder = holder;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		// Do nothing.
	}
}
