/*
 * Click handler that shows a loading indicator and requests "runbus/getByStation" for the
 * activity's stationId. The response goes to waterFromStaHandler, which updates the adapter's
 * water counts and queries the saved collections.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import com.alnevex.nutil.dialog.Analytics;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendWaterFromStation;

class RunbusClickListener extends BaseTask {

	final StationMsgListeners listeners;
	
	RunbusClickListener(StationMsgListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		Analytics.getInstance().showLoading(null, listeners.activity, null);
		SendWaterFromStation param = new SendWaterFromStation();
        param.stationNameId = listeners.activity.stationId;
        WaterController.getInstance()
                .doHttpTask("runbus/getByStation", param, listeners.activity, listeners.activity.waterFromStaHandler);
	}
}
