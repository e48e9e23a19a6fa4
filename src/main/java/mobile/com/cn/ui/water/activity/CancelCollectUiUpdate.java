/*
 * Runnable that CancelCollectCallback.onSuccess runs on the UI thread to clear the station
 * activity's collected flag and show the un-pressed collect icon.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.R;

class CancelCollectUiUpdate implements Runnable {

	final CancelCollectCallback owner;

	CancelCollectUiUpdate(CancelCollectCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listeners.activity.collected = false;
		owner.listeners.activity.collectIcon.setImageResource(R.drawable.collection);
	}
}
