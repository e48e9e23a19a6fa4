/*
 * Throttled click handler that opens SearchActivity from the main activity. It ignores the
 * fastClick flag and the clicked view.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class SearchClickListener extends BaseTask {
	final MainActivityListeners listeners;
	
	SearchClickListener(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean fastClick, View v) {
		
		
		Intent intent = new Intent(listeners.activity, SearchActivity.class);
		listeners.activity.startActivity(intent);
			
	}
}
