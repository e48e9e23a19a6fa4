/*
 * Sends the routeStation/getByStation request for the activity's current stationId, with
 * routeHandler receiving the reply. BusStationMsgHandler attaches this listener to the empty-state
 * view, so a tap there retries the query.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusStationRoute;

class StationRouteClickListener extends BaseTask {

    final BusStationMsgListeners listeners;

    StationRouteClickListener(BusStationMsgListeners msgListeners) {
        this.listeners = msgListeners;
    }

    @Override
    public void onThrottledClick(boolean fast, View view) {
        SendBusStationRoute query = new SendBusStationRoute();
        query.stationNameId = this.listeners.activity.stationId;
        BusController.getInstance().doHttpTask("routeStation/getByStation", query, this.listeners.activity, this.listeners.activity.routeHandler);
    }

}
