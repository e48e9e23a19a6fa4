/*
 * Flips the route activity's direction between "0" and "1", with any value other than "0" becoming
 * "0", then clears the map line id and reloads the route.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class SwapDirectionListener extends BaseTask {
	final BusRouteListeners listeners;

	SwapDirectionListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View view) {
		listeners.activity.direction = "0".equals(listeners.activity.direction) ? "1" : "0";
		// Clearing gaodeLineId makes the next station load search the line again for the new
		// direction.
		listeners.activity.gaodeLineId = "";
		listeners.activity.loadRoute();// 重载数据
	}
}
