/*
 * Re-requests runbus/getByStation data for the current station on a click. It uses the same query
 * type and stationHandler as the request BusStationMsgHandler sends after the route list loads.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import com.alnevex.nutil.dialog.Analytics;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusFromStation;

class RefreshRouteClickListener extends BaseTask {

    final BusStationMsgListeners listeners;

    RefreshRouteClickListener(BusStationMsgListeners msgListeners) {
        this.listeners = msgListeners;
    }

    @Override
    public void onThrottledClick(boolean fast, View view) {
        // Shows the loading indicator before the request is sent.
        Analytics.getInstance().showLoading(null, this.listeners.activity, null);
        // stationId is read at click time, so the refresh targets the station currently shown.
        SendBusFromStation query = new SendBusFromStation();
        query.stationNameId = this.listeners.activity.stationId;
        BusController.getInstance().doHttpTask("runbus/getByStation", query, this.listeners.activity, this.listeners.activity.stationHandler);
    }

}
