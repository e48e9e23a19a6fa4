/*
 * Takes a list of saved water collections and tells the route activity's mainHandler whether the
 * current line is among them. It scans in order. The first entry with type 4 and a resid equal to
 * lineId sends message 32, carrying that entry's id, and the scan stops. Every entry that does not
 * match sends message 33, and an empty list sends a single 33.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Message;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

class CollectionMatchCallback implements ResultCallback {

	final RouteListenerHolder routeHolder;
	
	CollectionMatchCallback(RouteListenerHolder activity) {
		this.routeHolder = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
    public void onSuccess(Object result) {
        List<WaterCollectionModel> sublist =
        		(List<WaterCollectionModel>) result;
        // The cast above assumes the result is a List of WaterCollectionModel; a different type
        // fails when an element is read.
        if (sublist.size() == 0) {
            Message msg = new Message();
            msg.what = 33;
            routeHolder.activity.mainHandler.sendMessage(msg);
        } else {
            // Example: for [no match, match], one 33 is sent and then one 32 with the match's id.
            // For [no match, no match], two 33 messages are sent.
            for (int i = 0; i < sublist.size(); i++) {
            	WaterCollectionModel cm = sublist.get(i);
                if (cm.type == 4 &&
                        cm.resid.equals(routeHolder.activity.lineId)) {
                    Message msg = new Message();
                    msg.what = 32;
                    msg.obj = cm.id;
                    routeHolder.activity.mainHandler.sendMessage(msg);
                    return;
                } else {
                    Message msg = new Message();
                    msg.what = 33;
                    routeHolder.activity.mainHandler.sendMessage(msg);
                }
            }
        }
    }

	/**
	 * The loading indicator is dismissed here, whatever onSuccess sent.
	 */
	@Override
	public void onComplete() {
		routeHolder.activity.dismissLoading();
	}
}
