/*
 * Receives a loaded result, casts it to a raw List of bus collections and passes it to the
 * activity's updateCounts; completion needs no extra work.
 */
package mobile.com.cn.ui.bus.activity;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;

class BusCollectionCallback implements ResultCallback {
    final BusCollectionActivity activity;
    BusCollectionCallback(BusCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        List busCollections = (List) obj;
        activity.updateCounts(busCollections);
    }

    @Override
    public void onComplete() {
    }
}
