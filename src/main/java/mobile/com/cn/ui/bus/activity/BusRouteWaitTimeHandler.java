/*
 * Receives the wait-time reply for the route map and passes its retData to mapHandler as a message
 * with what set to 44. That code separates it from the runbus reply, which uses 42 on the same
 * handler. On error or failure it dismisses loading and shows the http_error or http_fail string.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.response.ResponseBusWaitTime;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusRouteWaitTimeHandler extends GsonHttpResponseHandler {

    final BusRouteMapActivity mapActivity;

    BusRouteWaitTimeHandler(BusRouteMapActivity activity, Class responseClass) {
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
        this.onWaitTimeResponse((ResponseBusWaitTime)response);
    }

    public void onWaitTimeResponse(ResponseBusWaitTime response){
        // retData is forwarded unchanged even when null, so whatever handles code 44 has to allow
        // for a null payload.
        Message message = new Message();
        message.what = 44;
        message.obj = response.retData;
        this.mapActivity.mapHandler.sendMessage(message);
    }

}
