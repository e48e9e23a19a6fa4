/*
 * Pages a fixed list of prepared views. Each page's view is added to the ViewPager on
 * instantiation and removed on destruction.
 */
package com.alnevex.nutil.control.tab;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPager适配器
 * 
 */
public class GciViewPagerAdapter extends PagerAdapter {
	
	public GciViewPagerAdapter(List<TabPage> listPages){
		this.pages = listPages;
	}
	
	/**
	 * 页面列表
	 */
	public List<TabPage> pages;

	/**
	 * The view is found by position in pages, not through the object argument, so the list must
	 * not change while pages are shown.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position).view);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pages.get(position).title;
	}

	/**
	 * 创建View，结合Adapter中的数组
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position).view, 0);
		// The view itself serves as the page key, which isViewFromObject compares by identity.
		return pages.get(position).view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
