/*
 * Result callback for deleting a collected item. It passes the outcome to the detail screen's
 * handler2 as a message, so that CollectionHandler updates the list or shows a toast.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import mobile.com.cn.ui.ResultCallback;

/**
 * Sends deletion outcomes to handler2: onComplete sends 44 (failure) and onSuccess sends 22
 * (success).
 */
class CollectionDialogCallback implements ResultCallback {
	final CollectionHolder holder;

	CollectionDialogCallback(final CollectionHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onComplete() {
		Message msg = new Message();
		msg.what = 44;
		holder.host.handler2.sendMessage(msg);
	}

	@Override
	public void onSuccess(Object arg0) {
		// On 22, CollectionHandler removes the entry keyed by host.stationName, so that field must
		// already hold the deleted item's id.
		Message msg = new Message();
		msg.what = 22;
		holder.host.handler2.sendMessage(msg);
	}

}
