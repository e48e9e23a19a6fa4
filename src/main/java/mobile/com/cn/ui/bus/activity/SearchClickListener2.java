/*
 * Throttled search button for the position screen. It trims the box text and shows a toast for
 * input that DeviceUtil rejects. For accepted non-empty input, it shows the clear button, empties
 * the results and calls searchPoi.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.DeviceUtil;

class SearchClickListener2 extends BaseTask {
	final GetPositionListeners host;

	SearchClickListener2(final GetPositionListeners host) {
		this.host = host;
	}

	@Override
	public void onThrottledClick(boolean avoidForceClick, View v) {
		String input = host.activity.searchInput.getText().toString().trim();
		if (!DeviceUtil.isValidName(input)) {
			Toast.makeText(host.activity, "请正确输入关键字", Toast.LENGTH_SHORT).show();
		} else if (!input.isEmpty()) {
			host.activity.clearButton.setVisibility(View.VISIBLE);
			host.activity.resultAdapter.clear();
			host.activity.searchPoi(input);
		}
	}
}
