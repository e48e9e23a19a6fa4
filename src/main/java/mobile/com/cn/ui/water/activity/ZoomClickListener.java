/*
 * Click handler that calls the route map activity's locateAndMark with its map and a zoom level of
 * 15.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ZoomClickListener extends BaseTask {

	final RouteMapListeners owner;
	
	ZoomClickListener(RouteMapListeners owner) {
		this.owner = owner;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		owner.activity.locateAndMark(owner.activity.aMap, 15.0F);
	}
}
