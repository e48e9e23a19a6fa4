/*
 * Turns the reply to a nearby-station request into messages for BusFragment's handler, in the same
 * way BusOnMapStationHandler does for the map fragment. Station data is posted as code 32. An
 * error, a failed reply or null data is posted as code 42.
 */
package mobile.com.cn.ui.bus.fragment;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusStationResponseHandler extends GsonHttpResponseHandler<ResponseNeaberBusStation> {

    final BusFragment fragment;

    BusStationResponseHandler(BusFragment fragment, TypeToken<ResponseNeaberBusStation> token) {
        super(token);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseNeaberBusStation result) {
        handleStations(result);
    }

    @Override
    public void onError(Exception e) {
        Message message = new Message();
        message.what = 42;
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onFail(ResponseBase fail) {
        Message message = new Message();
        message.what = 42;
        fragment.handler.sendMessage(message);
    }

    public void handleStations(ResponseNeaberBusStation result) {
        // Null retData is treated as a failure, so any message 32 sent from here carries a
        // non-null object.
        if (null != result.retData) {
            Message message = new Message();
            message.what = 32;
            message.obj = result.retData;
            fragment.handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 42;
            fragment.handler.sendMessage(message);
        }
    }

}
