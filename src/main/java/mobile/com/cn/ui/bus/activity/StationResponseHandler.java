/*
 * Handles the station-list reply for a route, on behalf of a BusRouteActivity, and starts the
 * loads that depend on it. A non-empty list sets the origin and terminal names, sends message 41
 * and fills the station adapter. It then requests running buses and, if no map line id is known
 * yet, searches the line by name. An empty list shows a toast and ends loading. Error and failure
 * show a string, end loading and defer to the base handler.
 */
package mobile.com.cn.ui.bus.activity;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.rawmodel.BusStationModel;
import mobile.com.cn.ui.bus.http.response.ResponseBusStation;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class StationResponseHandler extends GsonHttpResponseHandler<ResponseBusStation> {
	final BusRouteActivity outerActivity;

	StationResponseHandler(BusRouteActivity activity, Class<ResponseBusStation> tClass) {
		super(tClass);
		this.outerActivity = activity;
	}

	public void onStationLoaded(ResponseBusStation response) {
		outerActivity.routeModel = response.retData;
		// Stations are in route order, so the first and last give origin and terminal: a list A,
		// B, C yields origin A and terminal C.
		List<BusStationModel> stationNames = outerActivity.routeModel.l;
		int stationNum = stationNames.size();
		if (stationNum > 0) {
			outerActivity.originStation = stationNames.get(0).n;
			outerActivity.terminalStation = stationNames.get(stationNum - 1).n;

			outerActivity.sendMessageWhat(41);

			outerActivity.stationAdapter.setStationModel(outerActivity.routeModel);

			// get runbusDetail Info
			BusController.getInstance().doHttpTask("runbus/getByRouteAndDirection",
					outerActivity.routeDirectionQuery, outerActivity, outerActivity.runbusHandler);

			// The name search runs only while gaodeLineId is empty, as it is after a direction
			// swap, so a known id is not looked up again.
			if (TextUtils.isEmpty(outerActivity.gaodeLineId)) {
				outerActivity.searchLine(outerActivity.lineName);
			}
			outerActivity.showShare();
		} else {
			// An empty station list is reported with the http_fail text, and none of the follow-up
			// loads run.
			Toast.makeText(outerActivity.context, outerActivity.getString(R.string.http_fail), Toast.LENGTH_SHORT).show();
			outerActivity.dismissLoading();
		}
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
	public void onSuccess(ResponseBusStation response) {
		onStationLoaded(response);
	}

}
