/*
 * Click handler that flips the route activity's direction between "0" and "1" and then reloads the
 * route for the new direction.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class FavoriteToggleClickListener extends BaseTask {

	final RouteListenerHolder routeHolder;
	
	FavoriteToggleClickListener(RouteListenerHolder holder) {
		this.routeHolder = holder;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		// Any value other than "0", null included, becomes "0", and "0" becomes "1".
		routeHolder.activity.direction = "0".equals(routeHolder.activity.direction) ? "1" : "0";
        // 发送请求，重新获取
		routeHolder.activity.requestRoute();
	}
}
