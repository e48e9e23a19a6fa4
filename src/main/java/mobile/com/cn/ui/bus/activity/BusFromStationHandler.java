/*
 * Reacts to a from-station reply for the station detail screen. Every outcome first asks
 * CollectUtil to reload the user's collections, passing the activity's collectionCheckCallback and
 * "10002". The error and failure paths also dismiss loading. The success path hands the parsed
 * response to BusFromStationRunnable, and CollectionCheckCallback.onComplete is the place that
 * dismisses loading.
 */
package mobile.com.cn.ui.bus.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseBusFromSta;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.util.CollectUtil;

class BusFromStationHandler extends GsonHttpResponseHandler {

    final BusStationMsgActivity activity;

    BusFromStationHandler(BusStationMsgActivity stationActivity, TypeToken token) {
        super(token);
        this.activity = stationActivity;
    }

    @Override
    public void onError(Exception e) {
        CollectUtil.getInstance().queryCollections(this.activity, this.activity.listeners.collectionCheckCallback, "10002");
        this.activity.dismissLoading();
    }

    @Override
    public void onFail(ResponseBase base) {
        CollectUtil.getInstance().queryCollections(this.activity, this.activity.listeners.collectionCheckCallback, "10002");
        this.activity.dismissLoading();
    }

    @Override
    public void onSuccess(Object response) {
        this.onFromStationResponse((ResponseBusFromSta)response);
    }

    /**
     * The cast in onSuccess assumes this handler was built with a token for ResponseBusFromSta.
     * The adapter update is posted with runOnUiThread because Android views may only be changed on
     * the UI thread.
     */
    public void onFromStationResponse(ResponseBusFromSta response){
        CollectUtil.getInstance().queryCollections(this.activity, this.activity.listeners.collectionCheckCallback, "10002");
        this.activity.runOnUiThread(new BusFromStationRunnable(this, response));
    }

}
