/*
 * Holds one page for GciViewPagerAdapter: the view it adds and removes, its title, and a settable
 * index.
 */
package com.alnevex.nutil.control.tab;

import android.view.View;

public class TabPage {

	public TabPage() {
	}

	public int index = 0;
	public String title = "";
	public View view;

	public int getIndex() {
		return this.index;
	}

	public void setIndex(int value) {
		this.index = value;
	}

	public void setView(View view) {
		this.view = view;
	}
	public View getView() {
		return this.view;
	}
}
