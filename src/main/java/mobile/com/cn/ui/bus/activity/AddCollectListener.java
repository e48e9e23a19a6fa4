/*
 * Receives the outcome of adding a station collection: onComplete posts a task that toasts the
 * failure, while onSuccess sends message code 24 to the station activity's handler4.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import mobile.com.cn.ui.ResultCallback;

class AddCollectListener implements ResultCallback {
	
	final BusStationMsgListeners owner;
	
	AddCollectListener(BusStationMsgListeners owner) {
		this.owner = owner;
	}
	
	@Override
	public void onComplete() {
		owner.activity.postTask(new AddCollectFailedCallback(this));
	}
	
	@Override
	public void onSuccess(Object result) {
		Message msg = new Message();
		msg.what = 24;
		owner.activity.handler4.sendMessage(msg);
	}
}
