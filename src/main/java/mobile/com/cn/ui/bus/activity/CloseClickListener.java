/*
 * Finishes the station message activity on a throttled click, through the activity held by
 * BusStationMsgListeners.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CloseClickListener extends BaseTask {
	
	final BusStationMsgListeners owner;
	
	CloseClickListener(BusStationMsgListeners owner) {
		this.owner = owner;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		owner.activity.finish();
	}
}
