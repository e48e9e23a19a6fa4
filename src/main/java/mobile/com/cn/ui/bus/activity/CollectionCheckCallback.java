/*
 * Checks whether the current station is among the user's collections and reports to the activity's
 * handler4. A match sends code 22 with the collection id, and anything else sends 23. onComplete
 * dismisses the loading indicator.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.bus.model.BusCollectionModel;

class CollectionCheckCallback implements ResultCallback {

    final BusStationMsgListeners listeners;

    CollectionCheckCallback(BusStationMsgListeners msgListeners) {
        this.listeners = msgListeners;
    }

    @Override
    public void onComplete() {
        this.listeners.activity.dismissLoading();
    }

    @Override
    public void onSuccess(Object result) {
        List collections = (List)result;
        // A match needs type 2 and a resid equal to stationId. Every entry checked before a match
        // queues a 23, and the loop stops after the first 22. With entries [other, match],
        // handler4 receives 23 then 22, so the final state is collected.
        if(collections.size() != 0) {
            for(int i = 0; i < collections.size(); ++i) {
                BusCollectionModel collection = (BusCollectionModel)collections.get(i);
                if(collection.type == 2 && collection.resid.equals(this.listeners.activity.stationId)) {
                    Message collectedMessage = new Message();
                    collectedMessage.what = 22;
                    collectedMessage.obj = collection.id;
                    this.listeners.activity.handler4.sendMessage(collectedMessage);
                    break;
                }

                Message notCollectedMessage = new Message();
                notCollectedMessage.what = 23;
                this.listeners.activity.handler4.sendMessage(notCollectedMessage);
            }
        } else {
            Message emptyMessage = new Message();
            emptyMessage.what = 23;
            this.listeners.activity.handler4.sendMessage(emptyMessage);
        }

    }

}
