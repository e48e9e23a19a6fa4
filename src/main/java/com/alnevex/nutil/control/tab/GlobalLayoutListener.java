/*
 * Runs once after layout: it unregisters itself, then sets currentPosition to the pager's current
 * item and scrolls the strip to that tab with no offset.
 */
package com.alnevex.nutil.control.tab;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final SlidingTab tab;

	GlobalLayoutListener(SlidingTab tab) {
		this.tab = tab;
	}

	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		tab.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		tab.currentPosition = tab.pager.getCurrentItem();
		tab.scrollToTab(tab.currentPosition, 0);
	}
}
