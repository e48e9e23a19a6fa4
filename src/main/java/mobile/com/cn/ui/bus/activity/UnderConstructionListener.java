package mobile.com.cn.ui.bus.activity;

import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.BaseTask;

/**
 * For menu items that do nothing yet, calls showMenu with the clicked view and shows a short "建设中"
 * toast from the route activity.
 */
class UnderConstructionListener extends BaseTask {
	final BusRouteListeners listeners;

	UnderConstructionListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View view) {
		listeners.activity.showMenu(view);
		Toast.makeText(listeners.activity, "建设中", Toast.LENGTH_SHORT).show();
	}
}
