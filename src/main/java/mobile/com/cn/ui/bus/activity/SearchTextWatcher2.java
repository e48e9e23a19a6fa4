package mobile.com.cn.ui.bus.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.DeviceUtil;

/**
 * Search-as-you-type watcher. It runs at most one search per second, and text typed inside that
 * second is searched when it has passed. An emptied box always clears the results, even inside that
 * window.
 */
class SearchTextWatcher2 implements TextWatcher, Runnable {
	final GetPositionListeners host;

	SearchTextWatcher2(final GetPositionListeners host) {
		this.host = host;
	}

	@Override
	public void run() {
		afterTextChanged(null);
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		Logger.debug(System.currentTimeMillis() + "");
		Logger.debug(host.activity.lastSearchTime + "");
		// Edits within 1000 ms of the last search wait until that second has passed, except that
		// an empty box clears the list at once.
		if (System.currentTimeMillis() - host.activity.lastSearchTime > 1000) {
			host.activity.lastSearchTime = System.currentTimeMillis();
			String input = host.activity.searchInput.getText().toString().trim();
			// Non-empty input that fails the name check only shows a toast. The old results and
			// the spinner are left as they are.
			if (!input.isEmpty() && !DeviceUtil.isValidName(input)) {
				Toast.makeText(host.activity, "请正确输入关键字", Toast.LENGTH_SHORT).show();
			} else if (!input.isEmpty()) {
				host.activity.clearButton.setVisibility(View.VISIBLE);
				host.activity.resultAdapter.clear();
				host.activity.searchPoi(input);
			} else {
				host.activity.clearButton.setVisibility(View.GONE);
				host.activity.resultAdapter.clear();
			}
		} else {
			// Clearing the box inside the throttle window must still hide the spinner and empty
			// the list.
			if (host.activity.searchInput.getText().toString().trim().isEmpty()) {
				host.activity.clearButton.setVisibility(View.GONE);
				host.activity.resultAdapter.clear();
			} else {
				host.activity.searchInput.removeCallbacks(this);
				host.activity.searchInput.postDelayed(this, 1000);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
								  int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

}
