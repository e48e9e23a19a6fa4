/*
 * Pairs a fragment with its page title for GciFragmentPagerAdapter; index has no accessor.
 */
package com.alnevex.nutil.control.tab;

import android.support.v4.app.Fragment;

public class TabItem {

	public Fragment fragment;

	public TabItem() {
	}

	public int index = 0;
	public String title = "";    

	public String getTitle(){
		return this.title;
	}
	public Fragment getFragment(){
		return this.fragment;
	}
}
