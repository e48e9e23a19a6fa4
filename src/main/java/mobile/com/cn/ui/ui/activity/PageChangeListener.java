/*
 * Keeps the main screen's module pager in step with the selected page. On each selection it stores
 * the index in MainActivity.pageSize, loads that page's grid and highlights the matching dot.
 * Scroll callbacks are ignored.
 */
package mobile.com.cn.ui.ui.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivityListeners listeners;
	
	PageChangeListener(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		MainActivity.pageSize = position;
		listeners.activity.loadPageGrid(position);
		listeners.activity.selectDot(position);						
	}
}
