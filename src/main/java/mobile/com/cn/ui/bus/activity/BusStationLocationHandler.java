/*
 * Turns the station location reply into a message for BusStationMapActivity's mapHandler. Code 2
 * carries a non-empty list of BusStationLocationMap entries, and code 3 covers every other
 * outcome. Errors, failures, a null list and an empty list all end as code 3, which
 * BusStationMapHandler handles by only dismissing the loading indicator.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobile.com.cn.ui.bus.http.response.ResponseBusStationLocation;
import mobile.com.cn.ui.bus.model.BusStationLocationMap;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusStationLocationHandler extends GsonHttpResponseHandler {

    final BusStationMapActivity mapActivity;

    BusStationLocationHandler(BusStationMapActivity activity, TypeToken token) {
        super(token);
        this.mapActivity = activity;
    }

    @Override
    public void onError(Exception e) {
        Message message = new Message();
        message.what = 3;
        this.mapActivity.mapHandler.sendMessage(message);
    }

    @Override
    public void onFail(ResponseBase base) {
        Message message = new Message();
        message.what = 3;
        this.mapActivity.mapHandler.sendMessage(message);
    }

    @Override
    public void onSuccess(Object response) {
        this.onLocationResponse((ResponseBusStationLocation)response);
    }

    public void onLocationResponse(ResponseBusStationLocation response){
        List<BusStationLocationMap> locations = response.retData;
        // Only a list with at least one entry is sent as code 2, so the map handler can use entry
        // 0 to place the camera without an empty check.
        if(locations != null && locations.size() != 0) {
            Message message = new Message();
            message.what = 2;
            message.obj = locations;
            this.mapActivity.mapHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 3;
            message.obj = locations;
            this.mapActivity.mapHandler.sendMessage(message);
        }
    }

}
