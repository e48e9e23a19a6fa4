/*
 * Handles the reply that gives road-block data for the route's stations, on behalf of a
 * BusRouteActivity. On success the data is stored in stationIndexes and handed to the station
 * adapter, the adapter's mode is set from selectedIndex, and message 45 is sent. Error and failure
 * show a string, end loading and defer to the base handler.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.response.ResponseBusRoadBlockLevel;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class RoadBlockResponseHandler extends GsonHttpResponseHandler<ResponseBusRoadBlockLevel> {
	final BusRouteActivity outerActivity;

	RoadBlockResponseHandler(BusRouteActivity activity, Class<ResponseBusRoadBlockLevel> tClass) {
		super(tClass);
		this.outerActivity = activity;
	}

	public void onRoadBlockLoaded(ResponseBusRoadBlockLevel response) {
		outerActivity.stationIndexes = response.retData;
		// Road blocks are set before setMode, so the mode for selectedIndex is applied with the
		// new data already in the adapter.
		outerActivity.stationAdapter.setRoadBlocks(outerActivity.stationIndexes);
		outerActivity.stationAdapter.setMode(outerActivity.selectedIndex);
		outerActivity.sendMessageWhat(45);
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
	public void onSuccess(ResponseBusRoadBlockLevel response) {
		onRoadBlockLoaded(response);
	}
}
