/*
 * Applies a successful route response on the UI thread. When the list is present, it fills the
 * adapter and chains the water count request. When it is missing, it shows the same no-route state
 * as a failed load.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendWaterFromStation;
import mobile.com.cn.ui.water.http.response.ResponseWaterStationRoute;

class StationRouteUiUpdate implements Runnable {

	final StationRouteResponseHandler owner;
	private final ResponseWaterStationRoute routeData;

	StationRouteUiUpdate(StationRouteResponseHandler owner, ResponseWaterStationRoute object) {
		this.owner = owner;
		this.routeData = object;
	}

	@Override
	public void run() {
		// Both retData and its list must be present; an empty list still takes this branch.
		if (routeData.retData != null && routeData.retData.l != null) {
			// The count is filled in only when the text is empty, meaning the intent gave no
			// station_link. For example, 3 routes give "途径3条线路".
			if (owner.activity.passTripText.getText().toString().trim().isEmpty()) {
				owner.activity.routeCount = routeData.retData.l.size();
				owner.activity.passTripText.setText("途径" + routeData.retData.l.size() + "条线路");
			}
			// The list is appended to the adapter; entries already in the adapter stay.
			owner.activity.adapter.addAll(routeData.retData.l);
			owner.activity.adapter.notifyDataSetChanged();
			// The runbus counts are requested only after the routes are in the adapter, so
			// updateWaterCounts has rows to update.
			SendWaterFromStation param = new SendWaterFromStation();
			param.stationNameId = owner.activity.stationId;
			WaterController.getInstance().doHttpTask("runbus/getByStation", param,
					owner.activity, owner.activity.waterFromStaHandler);
		} else {
			owner.activity.noRouteText.setVisibility(View.VISIBLE);
			owner.activity.passTripText.setVisibility(View.GONE);
			Toast.makeText(owner.activity, "暂无线路列表", Toast.LENGTH_SHORT).show();
			owner.activity.noRouteText.setOnClickListener(owner.activity.listeners.retryClickListener);
			owner.activity.dismissLoading();
		}
	}
}
