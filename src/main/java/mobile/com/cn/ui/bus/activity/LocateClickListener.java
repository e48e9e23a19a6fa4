/*
 * On a throttled click, starts a fresh LocationHelper for the route activity with a
 * LocateCallback, so the nearby-station query runs only after a location is found.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.map.LocationHelper;

class LocateClickListener extends BaseTask {
	final BusRouteListeners listeners;

	LocateClickListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View view) {
		LocationHelper helper = LocationHelper.newInstance(listeners.activity);
		helper.start(new LocateCallback(this));
	}
}
