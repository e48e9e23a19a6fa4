/*
 * Handles the reply giving bus wait times for the route activity. On success retData is posted as
 * message 44. Error and failure show a string, end loading and defer to the base handler.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.response.ResponseBusWaitTime;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class WaitTimeResponseHandler extends GsonHttpResponseHandler<ResponseBusWaitTime> {
	final BusRouteActivity outerActivity;

	WaitTimeResponseHandler(BusRouteActivity activity, Class<ResponseBusWaitTime> tClass) {
		super(tClass);
		this.outerActivity = activity;
	}

	public void onWaitTimeLoaded(ResponseBusWaitTime response) {
		// Unlike the failure paths, success leaves the loading state alone and only posts the
		// data.
		outerActivity.postMessage(44, response.retData);

	}

	@Override
	public void onError(Exception error) {
		outerActivity.postString(outerActivity.getString(R.string.http_error));
		outerActivity.dismissLoading();
		super.onError(error);
	}

	@Override
	public void onFail(ResponseBase response) {
		outerActivity.postString(outerActivity.getString(R.string.http_fail));
		outerActivity.dismissLoading();
		super.onFail(response);
	}

	@Override
	public void onSuccess(ResponseBusWaitTime response) {
		onWaitTimeLoaded(response);
	}
}
