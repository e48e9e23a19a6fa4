/*
 * Pages fragments from the public items list: the count, the fragment and the page title are each
 * read from the TabItem at the same position, so items must be set before the pager asks.
 */
package com.alnevex.nutil.control.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GciFragmentPagerAdapter extends FragmentPagerAdapter {
	
	/**
	 * tab页
	 */
	public List<TabItem> items;
	
	/**
	 *	获得长度
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	protected GciFragmentPagerAdapter() {
		super(null);
	}
	@Override
	public Fragment getItem(int position) {
		return items.get(position).getFragment();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return items.get(position).getTitle();
	}

}
