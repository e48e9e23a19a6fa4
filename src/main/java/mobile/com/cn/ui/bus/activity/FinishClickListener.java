/*
 * Closes the station map screen on a throttled click by finishing the activity held in
 * BusStationMapListeners.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class FinishClickListener extends BaseTask {

    final BusStationMapListeners listeners;

    FinishClickListener(BusStationMapListeners mapListeners) {
        this.listeners = mapListeners;
    }

    @Override
    public void onThrottledClick(boolean fast, View view) {
        this.listeners.mapActivity.finish();
    }

}
