/*
 * Passes ViewPager page events to a SlidingTab, then on to its optional pageChangeListener. When
 * scrolling goes idle (state 0) the strip snaps to the current item, and a selection updates the
 * tabs.
 */
package com.alnevex.nutil.control.tab;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	SlidingTab tab;
	public void onPageScrollStateChanged(int state) {
		if (state == 0) {
			tab.scrollToTab(tab.pager.getCurrentItem(), 0);
		}

		if (tab.pageChangeListener != null) {
			tab.pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		tab.currentPosition = position;
		tab.currentPositionOffset = positionOffset;
		// Converts the fractional offset into pixels of the current tab's width, so 0.5 on a
		// 200-pixel tab passes 100.
		tab.scrollToTab(position,
				(int) (positionOffset * tab.tabsContainer.getChildAt(position).getWidth()));
		tab.invalidate();

		if (tab.pageChangeListener != null) {
			tab.pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		tab.selectedPosition = position;
		tab.updateTabs();

		if (tab.pageChangeListener != null) {
			tab.pageChangeListener.onPageSelected(position);
		}
	}

}
