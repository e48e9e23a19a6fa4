/*
 * Throttled close button for the translate screen. It finishes the activity through the holder's
 * host reference.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class TranslateCloseListener extends BaseTask {
	final TranslateHolder host;

	TranslateCloseListener(final TranslateHolder host) {
		this.host = host;
	}

	@Override
	public void onThrottledClick(boolean avoidForceClick, View v) {
		host.host.finish();
	}
}
