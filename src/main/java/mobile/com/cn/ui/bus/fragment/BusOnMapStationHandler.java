/*
 * Turns the reply to a nearby-station request into messages for BusOnMapFragment's handler.
 * Station data is posted as code 33. An error, a failed reply or a reply without data is posted as
 * code 42, which BusOnMapHandler shows as a lookup failure.
 */
package mobile.com.cn.ui.bus.fragment;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusOnMapStationHandler extends GsonHttpResponseHandler<ResponseNeaberBusStation> {

    final BusOnMapFragment mapFragment;

    BusOnMapStationHandler(BusOnMapFragment fragment, TypeToken<ResponseNeaberBusStation> token) {
        super(token);
        this.mapFragment = fragment;
    }

    @Override
    public void onSuccess(ResponseNeaberBusStation result) {
        handleStations(result);
    }

    @Override
    public void onError(Exception e) {
        Message message = new Message();
        message.what = 42;
        mapFragment.handler.sendMessage(message);
    }

    @Override
    public void onFail(ResponseBase fail) {
        Message message = new Message();
        message.what = 42;
        mapFragment.handler.sendMessage(message);
    }
    public void handleStations(ResponseNeaberBusStation result) {
        // A successful reply with null retData is handled as a failure. This way the handler
        // clears the list instead of receiving null as a station list.
        if (null != result.retData) {
            Message message = new Message();
            message.what = 33;
            message.obj = result.retData;
            mapFragment.handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 42;
            mapFragment.handler.sendMessage(message);
        }
    }
}
