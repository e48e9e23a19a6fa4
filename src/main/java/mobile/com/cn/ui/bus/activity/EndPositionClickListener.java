/*
 * Opens the position picker for the destination with request code 12 and registers a callback that
 * handles that result.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class EndPositionClickListener extends BaseTask {
	
	final TranslateListeners owner;
	
	EndPositionClickListener(TranslateListeners listeners) {
		this.owner = listeners;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		Intent intent = new Intent(owner.activity, GetPositionActivity.class);
		intent.setAction("endname");
		owner.activity.startActivityForResult(intent, 12);
		// The callback is built with the same code 12 given to startActivityForResult, so the two
		// must be changed together.
		owner.activity.addResultListener(new EndPositionResultCallback(this, 12));// 添加监听事件
	}
}
