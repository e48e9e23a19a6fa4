/*
 * Click handler for the route map's title icon. It asks the activity to reload the running boats,
 * then lets AppRefreshClickListener do its own click handling.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.ui.activity.AppRefreshClickListener;

class RouteMapBackClickListener extends AppRefreshClickListener {

	final RouteMapListeners owner;
	
	RouteMapBackClickListener(RouteMapListeners owner, AppActivity activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		// requestRun is started before the superclass handler runs.
		owner.activity.requestRun();
		super.onThrottledClick(ignoreClickTime, clickedView);
	}
}
