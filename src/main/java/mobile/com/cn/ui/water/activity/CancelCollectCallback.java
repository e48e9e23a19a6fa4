package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.ResultCallback;

/**
 * Result of removing a saved station.
 */
class CancelCollectCallback implements ResultCallback {

	final StationMsgListeners listeners;
	
	CancelCollectCallback(StationMsgListeners listeners) {
		this.listeners = listeners;
	}

	/**
	 * onComplete shows the "cancel failed" toast; WaterCancelHandler calls it only when the removal
	 * failed or did not reach the server.
	 */
	@Override
	public void onComplete() {
		listeners.activity.postTask(new CancelCollectFailToast(this));
	}

	@Override
	public void onSuccess(Object result) {
		listeners.activity.runOnUiThread(new CancelCollectUiUpdate(this));
	}
	
}
