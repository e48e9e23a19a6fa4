/*
 * Moves the pager to page 1, the collection page, and marks collectionLayout selected;
 * WaterFragment attaches it to collectionLayout.
 */
package mobile.com.cn.ui.water.fragment;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class NearbyTabClickListener extends BaseTask {
	final WaterListeners listeners;

	NearbyTabClickListener(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean v, View view) {
		listeners.fragment.highlightTab(1);
		listeners.fragment.viewPager.setCurrentItem(1);
	}
}
