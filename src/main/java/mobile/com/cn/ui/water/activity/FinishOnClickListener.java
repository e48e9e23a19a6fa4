/*
 * Click handler that finishes the WaterCollectionActivity it was built with.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class FinishOnClickListener extends BaseTask {

	final WaterCollectionActivity activity;
	
	FinishOnClickListener(WaterCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		activity.finish();
	}
}
