/*
 * Shows loading, then sends the current station's id through BusController to the
 * runbus/getByStation endpoint to fetch the bus lines at that station.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusFromStation;
import com.alnevex.nutil.dialog.Analytics;

class StationQueryClickListener extends BaseTask {
	
	final	BusStationMsgListeners	owner;
	
	StationQueryClickListener(BusStationMsgListeners owner) {
		this.owner = owner;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		// The indicator is shown with no message, and nothing in this method dismisses it.
		Analytics.getInstance().showLoading(null, owner.activity, null);
		// 获取传输公交线数据
		SendBusFromStation p = new SendBusFromStation();
		// The station key sent is stationId; the response goes to stationHandler.
		p.stationNameId = owner.activity.stationId;
		BusController.getInstance().doHttpTask("runbus/getByStation", p, owner.activity, owner.activity.stationHandler);
	}
}
