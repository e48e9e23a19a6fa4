/*
 * Passes every throttled toolbar click to the route activity's showMenu with the clicked view.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ToolbarClickListener extends BaseTask {
	final BusRouteListeners listeners;

	ToolbarClickListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View view) {
		listeners.activity.showMenu(view);
	}
}
