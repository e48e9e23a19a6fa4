/*
 * Throttled click handler that empties the position search box and clears the result list.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ClearSearchClickListener extends BaseTask {
	final GetPositionListeners host;

	ClearSearchClickListener(final GetPositionListeners host) {
		this.host = host;
	}

	@Override
	public void onThrottledClick(boolean avoidForceClick, View v) {
		host.activity.searchInput.setText("");
		host.activity.resultAdapter.clear();
	}
}
