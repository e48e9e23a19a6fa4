/*
 * UI-thread Runnable that passes the runbus counts to the adapter and sets the route list's item
 * click listener.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.water.http.response.ResponseWaterFromSta;

class WaterFromStaUiUpdate implements Runnable {

	final WaterFromStaResponseHandler owner;
	private final ResponseWaterFromSta staData;

	WaterFromStaUiUpdate(WaterFromStaResponseHandler owner, ResponseWaterFromSta object) {
		this.owner = owner;
		this.staData = object;
	}

	@Override
	public void run() {
		// A null retData skips the count update, but the click listener below is still set.
		if (staData.retData != null) {
			owner.activity.adapter.updateWaterCounts(staData.retData);
		}
		// The same listener is already set in bindListeners; setting it again here keeps it in
		// place after the counts load.
		owner.activity.routeList.setOnItemClickListener(owner.activity.listeners.routeItemClickListener);
	}
}
