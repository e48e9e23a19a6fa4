/*
 * Forwards a compound button's checked state to the route activity's toggleRefresh, so the
 * activity alone decides what checked and unchecked mean.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.CompoundButton;

class DirectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BusRouteListeners listeners;

	DirectionCheckedListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		listeners.activity.toggleRefresh(isChecked);
	}
}
