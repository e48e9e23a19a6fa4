/*
 * Opens BusStationMapActivity for the station shown on the detail screen.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class OpenStationMapClickListener extends BaseTask {

    final BusStationMsgListeners listeners;

    OpenStationMapClickListener(BusStationMsgListeners msgListeners) {
        this.listeners = msgListeners;
    }

    @Override
    public void onThrottledClick(boolean fast, View view) {
        Intent intent = new Intent(this.listeners.activity, BusStationMapActivity.class);
        // The station id travels under the key "lineid" and stationMsg under "station_name", and
        // the map screen has to read these same keys.
        intent.putExtra("lineid", this.listeners.activity.stationId);
        intent.putExtra("station_name", this.listeners.activity.stationMsg);
        this.listeners.activity.startActivity(intent);
    }

}
