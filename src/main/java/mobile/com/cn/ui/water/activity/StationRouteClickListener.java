/*
 * Click handler that requests "routeStation/getByStation" again for the activity's stationId. The
 * result goes to the same routeResponseHandler that the first load uses.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.http.query.SendBusStationRoute;
import mobile.com.cn.ui.water.http.controller.WaterController;

class StationRouteClickListener extends BaseTask {

	final StationMsgListeners listeners;
	
	StationRouteClickListener(StationMsgListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		SendBusStationRoute param = new SendBusStationRoute();
		param.stationNameId = listeners.activity.stationId;
		WaterController.getInstance().doHttpTask("routeStation/getByStation", param, listeners.activity, listeners.activity.routeResponseHandler);
	}
}
