/*
 * Checks whether the station shown on the station screen is in the user's collections and tells
 * the activity's handler13. Message 22 carries the matching collection id, and 23 means not
 * collected.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Message;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

class CollectionLoadCallback implements ResultCallback {
    final StationMsgListeners listeners;

    CollectionLoadCallback(StationMsgListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onComplete() {
        // Runs in onComplete, so the loading indicator is dismissed whatever the result was.
        this.listeners.activity.dismissLoading();
    }

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        Message message;
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); ++i) {
                WaterCollectionModel model = (WaterCollectionModel) list.get(i);
                // A match needs type 5 and a resid equal to the screen's stationId. The id is sent
                // in message 22, and return stops the scan at the first match.
                if (model.type == 5 && model.resid.equals(this.listeners.activity.stationId)) {
                    message = new Message();
                    message.what = 22;
                    message.obj = model.id;
                    this.listeners.activity.handler13.sendMessage(message);
                    return;
                }

                message = new Message();
                message.what = 23;
                this.listeners.activity.handler13.sendMessage(message);
            }
        } else {
            // An empty list means nothing is collected, so only message 23 is sent.
            message = new Message();
            message.what = 23;
            this.listeners.activity.handler13.sendMessage(message);
        }

    }
}
