/*
 * Parses the running-boat response for WaterRouteMapActivity. On success it passes retData to the
 * activity's handler12 as message 42 instead of changing views itself. On error or fail it
 * dismisses loading, posts the matching http_error or http_fail string, and then calls the
 * superclass handler.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Message;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.response.ResponseRunwater;

class RunwaterResponseHandler extends GsonHttpResponseHandler<ResponseRunwater> {

	final WaterRouteMapActivity activity;
	
    RunwaterResponseHandler(WaterRouteMapActivity activity, Class<ResponseRunwater> cls) {
    	super(cls);
    	this.activity = activity;
	}

	@Override
    public void onSuccess(ResponseRunwater object) {
        handleRunwater(object);
    }

    @Override
    public void onError(Exception e) {
        activity.dismissLoading();
        activity.postString(activity.getString(R.string.http_error));
        super.onError(e);
    }

    @Override
    public void onFail(ResponseBase failResp) {
        // In this branch the message is posted before loading is dismissed, the reverse of
        // onError; both then call the superclass.
        activity.postString(activity.getString(R.string.http_fail));
        activity.dismissLoading();
        super.onFail(failResp);
    }
    
    /**
     * The data is sent to handler12 as message 42 rather than applied here.
     */
    public void handleRunwater(ResponseRunwater object) {
        Message msg = new Message();
        msg.what = 42;
        msg.obj = object.retData;
        activity.handler12.sendMessage(msg);
    }
}
