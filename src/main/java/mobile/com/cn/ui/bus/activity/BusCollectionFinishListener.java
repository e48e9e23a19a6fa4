/*
 * Closes the BusCollectionActivity it was built with whenever its throttled click fires, ignoring
 * the repeat flag and the clicked view.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class BusCollectionFinishListener extends BaseTask {
	final BusCollectionActivity activity;

	BusCollectionFinishListener(BusCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View v) {
		activity.finish();
	}
}
