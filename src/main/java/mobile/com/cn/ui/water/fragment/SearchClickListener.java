/*
 * Opens SearchActivity from the fragment's host activity when the search frame is clicked, passing
 * a search_type extra of 2.
 */
package mobile.com.cn.ui.water.fragment;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ui.activity.SearchActivity;

class SearchClickListener extends BaseTask {
	final WaterListeners listeners;

	SearchClickListener(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean v, View view) {
		Intent searchIntent = new Intent(listeners.fragment.activity,
				SearchActivity.class);
		searchIntent.putExtra("search_type", 2);
		listeners.fragment.startActivity(searchIntent);
	}
}
