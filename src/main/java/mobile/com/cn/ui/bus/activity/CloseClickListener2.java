/*
 * Throttled click handler that finishes the position search activity without setting any result.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CloseClickListener2 extends BaseTask {
	final GetPositionListeners host;

	CloseClickListener2(final GetPositionListeners host) {
		this.host = host;
	}

	@Override
	public void onThrottledClick(boolean avoidForceClick, View v) {
		host.activity.finish();
	}
}
