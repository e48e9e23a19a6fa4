package mobile.com.cn.ui.water.fragment;

import android.support.v4.view.ViewPager;

/**
 * Only page selection matters: it highlights the matching tab and loads the page's list.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final WaterListeners listeners;

	PageChangeListener(WaterListeners listeners) {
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
		// The page index is used as the tab index for both calls, so pages and tabs must share one
		// order.
		listeners.fragment.highlightTab(position);
		listeners.fragment.selectTab(position);
	}
}
