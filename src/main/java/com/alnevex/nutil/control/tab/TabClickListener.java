/*
 * Moves the tab's pager to the page index fixed when this listener was built.
 */
package com.alnevex.nutil.control.tab;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final SlidingTab tab;

	private final int position;

	TabClickListener(SlidingTab tab, int j) {
		this.tab = tab;
		position = j;
	}

	public void onClick(View v) {
		tab.pager.setCurrentItem(position);
	}
}
