/*
 * Drives the route screen as station and bus-run data arrive. It shows the start and end stations,
 * applies run data, highlights and scrolls to the selected station, and starts nearby-station
 * lookups. The pauseUpdates and pauseRefresh flags each skip one step and are then cleared, so
 * they act as one-shot skips.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Handler;
import android.os.Message;

import com.alnevex.nutil.Logger;

import java.util.List;

class RouteUpdateHandler extends Handler {
    final WaterRouteActivity activity;

    RouteUpdateHandler(WaterRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 41:
                this.activity.stationText.setText((new StringBuilder(String.valueOf(this.activity.startStation))).append("--").append(this.activity.endStation).toString());
                // With pauseUpdates set, a nearby-station lookup is started here instead of
                // selecting a station, unless pauseRefresh is set. In that case the lookup is
                // skipped once and the flag is cleared.
                if (this.activity.pauseUpdates) {
                    if (!this.activity.pauseRefresh) {
                        this.activity.requestNearStations();
                    } else {
                        this.activity.pauseRefresh = false;
                    }
                } else {
                    // Passing null to selectStation hands the choice of station to the activity's
                    // own logic.
                    this.activity.selectStation((String) null);
                }
                break;
            case 42:
                // obj must be a List of run data, as sent by RunwaterLoadHandler.
                List runList = (List) message.obj;
                this.activity.routeAdapter.setRunData(runList);
                this.activity.runtimeText.setText(this.activity.routeStation.getRuntime());
                this.activity.dismissLoading();
                // The label, highlight and scroll run only when updates are not paused. Otherwise
                // the pause is used up and cleared, so the next 42 or 43 message updates the
                // screen again.
                if (!this.activity.pauseUpdates) {
                    this.activity.locationNameText.setText(this.activity.stationName);
                    this.activity.routeAdapter.setSelectedStation(this.activity.stationIndex);
                    this.activity.routeAdapter.refresh();
                    this.activity.routeListView.smoothScrollToPosition(this.activity.stationIndex);
                } else {
                    this.activity.pauseUpdates = false;
                }
                break;
            case 43:
                if (!this.activity.pauseUpdates) {
                    this.activity.locationNameText.setText(this.activity.stationName);
                    this.activity.routeAdapter.setSelectedStation(this.activity.stationIndex);
                    this.activity.routeAdapter.refresh();
                    this.activity.routeListView.smoothScrollToPosition(this.activity.stationIndex);
                } else {
                    this.activity.pauseUpdates = false;
                }
                break;
            case 45:
                // 45 is accepted and ignored, so it is not logged as an unknown code.
                break;
            case 46:
                if (!this.activity.pauseRefresh) {
                    this.activity.requestNearStations();
                } else {
                    this.activity.pauseRefresh = false;
                }
                break;
            default:
                // Any code not handled above is logged as an error.
                Logger.error("WTF", "waterInfoHandler发送错误：" + message.what);
        }

    }
}
