/*
 * Throttled click listener on the phone-binding screen whose only action is to call the activity's
 * loadModuleAndEnter.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class BindPhoneClickListener extends BaseTask {
	
	final BindingPhoneListeners owner;

	BindPhoneClickListener(BindingPhoneListeners owner) {
		this.owner=owner;
	}

	@Override
	public void onThrottledClick(boolean isContinuousClick, View v) {
		this.owner.activity.loadModuleAndEnter();
	}
}
