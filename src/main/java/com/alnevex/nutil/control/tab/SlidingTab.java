/*
 * A horizontal scroll view whose one child is a LinearLayout of tab views that fills the viewport.
 * updateTabs marks the child at selectedPosition as selected, and scrollToTab scrolls to a tab's
 * left edge plus an offset.
 */
package com.alnevex.nutil.control.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 滑动标签栏: one tab view per page of the pager in tabsContainer, scrolled to follow the page.
 */
public class SlidingTab extends HorizontalScrollView {

	ViewPager pager;
	ViewPager.OnPageChangeListener pageChangeListener;
	LinearLayout tabsContainer;
	int currentPosition = 0;
	float currentPositionOffset = 0f;
	int selectedPosition = 0;

	private int lastScrollX = 0;

	public SlidingTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Marks the selected tab.
	 */
	void updateTabs() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			tabsContainer.getChildAt(i).setSelected(i == selectedPosition);
		}
	}

	void scrollToTab(int position, int offset) {
		// With no tabs there is no child to measure, so nothing happens.
		if (tabsContainer.getChildCount() == 0) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// The last target is remembered, so repeated calls that give the same scroll position do
		// not scroll again.
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}
}
