/*
 * Relays the result of a collection query to the fragment handler as a message, so the list is
 * updated on the handler's thread rather than in the callback.
 */
package mobile.com.cn.ui.water.fragment;

import android.os.Message;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.util.CollectUtil;

class StationListResultCallback implements ResultCallback {
	final WaterListeners listeners;

	StationListResultCallback(WaterListeners listeners) {
		this.listeners = listeners;
	}

	/**
	 * Whenever CollectUtil reports through onComplete, code 41 follows, which shows the empty
	 * collection state.
	 */
	@Override
	public void onComplete() {
		Message msg = new Message();
		msg.what = 41;
		listeners.fragment.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(Object result) {
		List datas = (List) result;

		// Clearing the flag means WaterFragment.onResume skips its extra re-query until the flag
		// is set true again.
		CollectUtil.getInstance().setWaterDirty(false);
		Message msg = new Message();
		msg.what = 31;
		msg.obj = datas;
		listeners.fragment.handler.sendMessage(msg);
	}
}
