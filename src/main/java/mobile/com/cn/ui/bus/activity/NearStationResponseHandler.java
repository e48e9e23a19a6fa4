/*
 * Handles the reply to a request for the nearest station on the route, on behalf of a
 * BusRouteActivity. On success the returned station becomes the activity's nearStationModel. Its
 * name is then selected, and message 43 is sent. A null result, an error or a failure each end the
 * loading state. Error and failure also show a message string and then defer to the base handler.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.response.ResponseNearBusStationByRoute;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class NearStationResponseHandler extends GsonHttpResponseHandler<ResponseNearBusStationByRoute> {
	final BusRouteActivity outerActivity;

	NearStationResponseHandler(BusRouteActivity activity, Class<ResponseNearBusStationByRoute> tClass) {
		super(tClass);
		this.outerActivity = activity;
	}

	public void onNearStationLoaded(ResponseNearBusStationByRoute response) {
		outerActivity.nearStationModel = response.retData;
		// A null retData stops here, so no station is selected and message 43 is never sent.
		if (outerActivity.nearStationModel == null) {
			outerActivity.dismissLoading();
			return;
		}
		// The name is stored before selectStation so both stay in step.
		outerActivity.stationName = outerActivity.nearStationModel.n;
		outerActivity.selectStation(outerActivity.stationName);
		outerActivity.sendMessageWhat(43);
	}

	@Override
	public void onError(Exception error) {
		// Error and failure differ only in which string they show; both dismiss loading before
		// calling the base handler.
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
	public void onSuccess(ResponseNearBusStationByRoute response) {
		onNearStationLoaded(response);
	}
}
