/*
 * Maps a station route reply onto handler4 messages for the station detail screen: code 31 with
 * retData when a route list is present, otherwise code 41.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import mobile.com.cn.ui.bus.http.response.ResponseBusStationRoute;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusStationRouteHandler extends GsonHttpResponseHandler {

    final BusStationMsgActivity activity;

    BusStationRouteHandler(BusStationMsgActivity stationActivity, Class responseClass) {
        super(responseClass);
        this.activity = stationActivity;
    }

    @Override
    public void onError(Exception e) {
        // Errors and failures send 41 with no payload, the same empty-state path as a reply
        // without a route list.
        Message message = new Message();
        message.what = 41;
        this.activity.handler4.sendMessage(message);
    }

    @Override
    public void onFail(ResponseBase base) {
        Message message = new Message();
        message.what = 41;
        this.activity.handler4.sendMessage(message);
    }

    @Override
    public void onSuccess(Object response) {
        this.onRouteResponse((ResponseBusStationRoute)response);
    }

    public void onRouteResponse(ResponseBusStationRoute response){
        // Both retData and its l must be non-null because the 31 handler reads the size of l
        // straight away. An empty l still counts as present and is sent as 31.
        if(response.retData != null && response.retData.l != null) {
            Message message = new Message();
            message.what = 31;
            message.obj = response.retData;
            this.activity.handler4.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 41;
            this.activity.handler4.sendMessage(message);
        }
    }

}
