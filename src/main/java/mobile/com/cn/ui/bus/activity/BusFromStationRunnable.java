/*
 * Applies a from-station response to the station detail screen, and runs on the UI thread.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.bus.http.response.ResponseBusFromSta;

class BusFromStationRunnable implements Runnable {

    final BusFromStationHandler handler;
    private final ResponseBusFromSta response;

    BusFromStationRunnable(BusFromStationHandler fromStationHandler, ResponseBusFromSta fromStationResponse) {
        this.handler = fromStationHandler;
        this.response = fromStationResponse;
    }

    @Override
    public void run() {
        // A null retData leaves the adapter's current stations in place, but the item click
        // listener is attached in both cases.
        if(this.response.retData != null) {
            this.handler.activity.adapter.updateStations(this.response.retData);
        }

        this.handler.activity.stationListView.setOnItemClickListener(this.handler.activity.listeners.itemClickListener);
    }

}
