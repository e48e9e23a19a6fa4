/*
 * Receives the user's saved collections and tells the route activity, through message codes on its
 * uiHandler, whether the current line is among them. Code 32 carries the id of a matching
 * collection. Code 33 carries no payload. onComplete is used to end loading and report the
 * http_error string.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.bus.model.BusCollectionModel;

class CollectionQueryCallback implements ResultCallback<List<BusCollectionModel>> {
	final BusRouteListeners listeners;

	CollectionQueryCallback(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onComplete() {
		// Loading is dismissed and the http_error text shown whenever this callback's onComplete
		// is invoked.
		listeners.activity.dismissLoading();
		listeners.activity.postString(listeners.activity.getString(R.string.http_error));
	}

	@Override
	public void onSuccess(List<BusCollectionModel> result) {
		if (result.size() != 0) {
			for (int i = 0; i < result.size(); i++) {
				BusCollectionModel model = result.get(i);
				// A match needs type 1 (the type CollectClickListener adds with) and resid equal
				// to lineId; the break stops at the first match, sending its id as message 32.
				if (model.type == 1 && model.resid.equals(listeners.activity.lineId)) {
					Message message = new Message();
					message.what = 32;
					message.obj = model.id;
					listeners.activity.uiHandler.sendMessage(message);
					break;
				}
				Message message = new Message();
				message.what = 33;
				listeners.activity.uiHandler.sendMessage(message);
			}
		} else {
			// An empty list posts only message 33, with no object attached.
			Message message = new Message();
			message.what = 33;
			listeners.activity.uiHandler.sendMessage(message);
		}
	}

}
