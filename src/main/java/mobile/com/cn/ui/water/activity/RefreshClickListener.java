/*
 * Click handler that repeats the route activity's requestRoute with the current direction
 * unchanged.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class RefreshClickListener extends BaseTask {

	final RouteListenerHolder routeHolder;
	
	RefreshClickListener(RouteListenerHolder holder) {
		routeHolder = holder;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		routeHolder.activity.requestRoute();
	}
}
