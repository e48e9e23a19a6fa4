/*
 * Opens the position picker for the start point with request code 11 and registers a callback for
 * that result.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class StartPositionClickListener extends BaseTask {
	
	final TranslateListeners owner;
	
	StartPositionClickListener(TranslateListeners listeners) {
		this.owner = listeners;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		Intent intent = new Intent(owner.activity, GetPositionActivity.class);
		intent.setAction("startname");
		owner.activity.startActivityForResult(intent, 11);
		// Registered with the same code 11 given to startActivityForResult; change both together.
		owner.activity.addResultListener(new StartPositionResultCallback(this, 11));
	}
}
