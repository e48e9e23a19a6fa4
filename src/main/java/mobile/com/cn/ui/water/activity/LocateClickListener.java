/*
 * On each click, creates a new LocationHelper for the route activity and starts it with a
 * LocateResultListener. That listener reloads nearby stations once a location arrives.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.map.LocationHelper;

class LocateClickListener extends BaseTask {

	final RouteListenerHolder routeHolder;
	
	LocateClickListener(RouteListenerHolder holder) {
		this.routeHolder = holder;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		LocationHelper locationHelper = LocationHelper.newInstance(routeHolder.activity);
        locationHelper.start(new LocateResultListener(this));
	}
}
