/*
 * Handles the reply listing running buses on the route, on behalf of a BusRouteActivity. On
 * success the station adapter's mode is set from selectedIndex, and then retData is posted as
 * message 42. Error and failure show a string, end loading and defer to the base handler.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.response.ResponseRunbus;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class RunbusResponseHandler extends GsonHttpResponseHandler<ResponseRunbus> {
	final BusRouteActivity outerActivity;

	RunbusResponseHandler(BusRouteActivity activity, Class<ResponseRunbus> tClass) {
		super(tClass);
		this.outerActivity = activity;
	}

	public void onRunbusLoaded(ResponseRunbus response) {
		// The mode is reset before the bus data is posted, so the adapter reflects selectedIndex
		// when message 42 is handled.
		outerActivity.stationAdapter.setMode(outerActivity.selectedIndex);
		outerActivity.postMessage(42, response.retData);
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
	public void onSuccess(ResponseRunbus response) {
		onRunbusLoaded(response);
	}
}
