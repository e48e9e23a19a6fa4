/*
 * Closes the bus transfer screen when the back button is clicked, using the activity held by the
 * shared TranslateListeners.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

/**
 * 返回按钮点击事件的监听
 */
class BackClickListener extends BaseTask {
	
	final TranslateListeners owner;
	
	BackClickListener(TranslateListeners translateListeners) {
		this.owner = translateListeners;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		owner.activity.finish();
	}
}
