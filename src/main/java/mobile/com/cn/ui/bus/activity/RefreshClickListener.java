package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

/**
 * Reloads all route data for the current direction.
 */
class RefreshClickListener extends BaseTask {
	final BusRouteListeners listeners;

	RefreshClickListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View view) {
		listeners.activity.loadRoute();
	}
}
