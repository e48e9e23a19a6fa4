/*
 * Updates the bus route screen from messages whose what codes 41 to 46 select the step to take.
 * Shared activity fields steer each step. The firstLoad and firstRun flags decide whether a
 * message only clears a flag or goes on to query nearby stations, select a station, or restore the
 * selected station's view. Message 42 carries a list of running buses for the station adapter, and
 * message 44 carries a wait-time model for the bus adapter. Both payloads are cast without checks.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.bus.http.rawmodel.BusWaitTimeModel;

class BusInfoHandler2 extends Handler {
    final BusRouteActivity activity;

    BusInfoHandler2(BusRouteActivity busrouteactivity) {
        activity = busrouteactivity;
    }

    @Override
    public void handleMessage(Message message) {

        int msgWhat = 0;
        switch (msgWhat = message.what) {
            case 41:
                activity.stationView.setText(activity.originStation + "--" + activity.terminalStation);
                // While still in first-load state, the first 41 only clears firstRun and later
                // ones query nearby stations. Once first load is over, a 41 reselects with a null
                // argument.
                if (activity.firstLoad) {
                    if (activity.firstRun) {
                        activity.firstRun = false;
                    } else {
                        activity.queryNearStations();
                    }
                } else {
                    activity.selectStation(null);
                }
                break;
            case 42:
                List busroutemodels = (List) message.obj;
                activity.stationAdapter.setRunBuses(busroutemodels);
                activity.stationAdapter.refresh();
                activity.runTimeView.setText(activity.routeModel.getRuntime());
                activity.dismissLoading();
                // The first 42 or 43 only ends the first-load phase. Later ones restore the
                // selected station's name, adapter mode and scroll position from selectedIndex.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                } else {
                    activity.locationNameView.setText(activity.stationName);
                    activity.stationAdapter.setMode(activity.selectedIndex);
                    activity.stationAdapter.refresh();
                    activity.routeListView.smoothScrollToPosition(activity.selectedIndex);
                }
                break;

            case 43:
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                } else {
                    activity.locationNameView.setText(activity.stationName);
                    activity.stationAdapter.setMode(activity.selectedIndex);
                    activity.stationAdapter.refresh();
                    activity.routeListView.smoothScrollToPosition(activity.selectedIndex);
                }
                break;
            // Message 45 is accepted and does nothing, which keeps it out of the default error
            // log.
            case 45:
                break;
            case 44:
                BusWaitTimeModel buswaittimemodel = (BusWaitTimeModel) message.obj;
                activity.busAdapter.bindData(activity.waitStationId, buswaittimemodel);
                break;

            case 46:
                if (activity.firstRun) {
                    activity.firstRun = false;
                } else {
                    activity.queryNearStations();
                }
                break;
            default:
                // Any other what code is logged under the WTF tag with the code appended to a
                // fixed prefix.
                Logger.error("WTF", (new StringBuilder()).append("busInfoHandler\u53D1\u9001\u9519\u8BEF\uFF1A").append(msgWhat).toString());
                break;
        }
    }
}
