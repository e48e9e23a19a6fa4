/*
 * Captures a rotated screenshot of the route activity on a throttled click and opens ShareActivity
 * with the text "实时公交" as content. showMenu is called with the view before the capture.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ui.activity.ShareActivity;
import mobile.com.cn.ui.util2.ScreenShot;

class ShareClickListener extends BaseTask {
	final BusRouteListeners listeners;

	ShareClickListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View view) {
		listeners.activity.showMenu(view);
		ScreenShot shot = new ScreenShot(listeners.activity);
		// ShareActivity starts only when captureRotated returns true; otherwise the click ends
		// after showMenu.
		if (shot.captureRotated()) {
			Intent shareIntent = new Intent(listeners.activity, ShareActivity.class);
			shareIntent.putExtra("content", "实时公交");
			listeners.activity.startActivity(shareIntent);
		}
	}
}
