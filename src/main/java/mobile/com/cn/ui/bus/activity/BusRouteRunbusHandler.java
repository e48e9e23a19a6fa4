/*
 * Receives the runbus reply for the route map and forwards its retData to the activity's
 * mapHandler as a message with what set to 42. Errors and failures instead dismiss the loading
 * indicator and post the http_error or http_fail string.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.response.ResponseRunbus;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusRouteRunbusHandler extends GsonHttpResponseHandler {

    final BusRouteMapActivity mapActivity;

    BusRouteRunbusHandler(BusRouteMapActivity activity, Class responseClass) {
        super(responseClass);
        this.mapActivity = activity;
    }

    @Override
    public void onError(Exception e) {
        this.mapActivity.dismissLoading();
        this.mapActivity.postString(this.mapActivity.getString(R.string.http_error));
    }

    @Override
    public void onFail(ResponseBase base) {
        this.mapActivity.dismissLoading();
        this.mapActivity.postString(this.mapActivity.getString(R.string.http_fail));
    }

    @Override
    public void onSuccess(Object response) {
        this.onRunbusResponse((ResponseRunbus)response);
    }

    public void onRunbusResponse(ResponseRunbus response){
        // A Message is sent rather than touching the map here, so mapHandler does the drawing on
        // its own thread. The success path does not dismiss loading itself.
        Message message = new Message();
        message.what = 42;
        message.obj = response.retData;
        this.mapActivity.mapHandler.sendMessage(message);
    }

}
