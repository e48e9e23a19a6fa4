/*
 * Moves the pager to page 0, the nearby-stations page, and marks nearbyLayout selected;
 * WaterFragment attaches it to nearbyLayout.
 */
package mobile.com.cn.ui.water.fragment;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CollectionTabClickListener extends BaseTask {
	final WaterListeners listeners;

	CollectionTabClickListener(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean v, View view) {
		listeners.fragment.highlightTab(0);
		listeners.fragment.viewPager.setCurrentItem(0);
	}
}
