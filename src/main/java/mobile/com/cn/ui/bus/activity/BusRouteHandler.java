/*
 * Handles the route screen's messages against shared activity fields. Code 40 is the auto-refresh
 * tick. Station taps either open station details (37) or select a station and query its wait time
 * (38). Code 39 launches the running-bus screen, and codes 32 to 35 set the collection icon state.
 * The tick reloads the route at most once per 30 seconds, using refreshTime as the moment of the
 * last load.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusRouteModel;

class BusRouteHandler extends Handler {
    final BusRouteActivity activity;

    BusRouteHandler(BusRouteActivity busrouteactivity) {
        super();
        activity = busrouteactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 40:
                Logger.debug("WTF", "AUTO_REFRESH");
                Long value = Long.valueOf(System.currentTimeMillis());
                // Example: 12,400 ms after the last load, the else branch shows (30000 - 12400) /
                // 1000 = 17 by integer division, as "17S". Past 30,000 ms the route reloads and
                // refreshTime moves to now.
                if (value.longValue() - activity.refreshTime > 30000L) {
                    activity.refreshTime = value.longValue();
                    activity.loadRoute();
                } else {
                    activity.refreshTextView.setText((int) ((30000L - (value.longValue() - activity.refreshTime)) / 1000L) + "S");
                }
                break;

            case 37:
                Intent intent2 = new Intent(activity, BusStationMsgActivity.class);
                BusRouteModel busroutemodel = (BusRouteModel) message.obj;
                intent2.putExtra("station_id", busroutemodel.sni);
                intent2.putExtra("station_msg", busroutemodel.Station);
                activity.startActivity(intent2);
                break;

            case 38:
                BusRouteModel busroutemodel1 = (BusRouteModel) message.obj;
                // arg1 carries the tapped station's list position, which the info handler later
                // uses for adapter mode and scrolling.
                activity.selectedIndex = message.arg1;
                activity.stationName = busroutemodel1.Station;
                activity.locationNameView.setText(activity.stationName);
                activity.queryWaitTime(busroutemodel1.id);
                break;

            case 39:
                // A null payload launches nothing.
                if (message.obj != null) {
                    ArrayList arraylist = (ArrayList) message.obj;
                    RunBusActivity.launch(activity, activity.lineName, activity.originStation, activity.terminalStation, arraylist);
                }
                break;

            case 33:
                activity.collectIcon.setImageResource(R.drawable.collection_ico);
                break;

            case 34:
                activity.collected = true;
                activity.collectIcon.setImageResource(R.drawable.collection_press);
                break;

            case 35:
                activity.collected = false;
                activity.collectIcon.setImageResource(R.drawable.collection_ico);
                break;

            case 32:
                activity.collected = true;
                // The payload must be an Integer, since it is unboxed straight into pendingIndex.
                activity.pendingIndex = (Integer) message.obj;
                activity.collectIcon.setImageResource(R.drawable.collection_press);
                break;
        }
    }
}
