/*
 * Receives the outcome of deleting a station collection: onComplete posts a task that toasts the
 * failure, and onSuccess sends message code 25 to the activity's handler4.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import mobile.com.cn.ui.ResultCallback;

class CancelCollectListener implements ResultCallback {
	
	final BusStationMsgListeners owner;
	
	CancelCollectListener(BusStationMsgListeners owner) {
		this.owner = owner;
	}
	
	@Override
	public void onComplete() {
		owner.activity.postTask(new CancelCollectFailedCallback(this));
	}
	
	@Override
	public void onSuccess(Object result) {
		Message msg = new Message();
		msg.what = 25;
		owner.activity.handler4.sendMessage(msg);
	}
}
