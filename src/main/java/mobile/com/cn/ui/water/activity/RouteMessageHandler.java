/*
 * Updates the route screen's collection icon, refresh countdown and selected station from handler
 * messages. It also opens a station's detail screen on request. Codes 32 and 34 mark the route
 * collected, 35 marks it not collected, and 33 only resets the icon.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.water.model.WaterRouteModel;

class RouteMessageHandler extends Handler {
    final WaterRouteActivity activity;

    RouteMessageHandler(WaterRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent;
        WaterRouteModel model;
        switch (message.what) {
            case 32:
                this.activity.collected = true;
                // Message 32 must carry an Integer collection id in obj, or the cast fails.
                this.activity.collectId = (Integer) message.obj;
                this.activity.collectIcon.setImageResource(R.drawable.collection_press);
                break;
            case 33:
                this.activity.collectIcon.setImageResource(R.drawable.collection_ico);
                break;
            case 34:
                this.activity.collected = true;
                this.activity.collectIcon.setImageResource(R.drawable.collection_press);
                break;
            case 35:
                this.activity.collected = false;
                this.activity.collectIcon.setImageResource(R.drawable.collection_ico);
                break;
            case 38:
                model = (WaterRouteModel) message.obj;
                // arg1 holds the list index of the chosen station, and obj holds its model.
                this.activity.stationIndex = message.arg1;
                this.activity.stationName = model.Station;
                this.activity.locationNameText.setText(this.activity.stationName);
                break;
            case 40:
                Long now = System.currentTimeMillis();
                // A refresh request is sent only if more than 30 seconds have passed since
                // lastRefreshTime, and the timestamp is reset at that point. Otherwise the label
                // shows the seconds left. For example, 12000 ms elapsed gives (30000 - 12000) /
                // 1000 = 18, shown as "18S". Integer division rounds down, so 12500 ms elapsed
                // shows "17S".
                if (now - this.activity.lastRefreshTime > 30000L) {
                    this.activity.lastRefreshTime = now;
                    this.activity.requestRoute();
                } else {
                    this.activity.refreshText.setText((new StringBuilder(String.valueOf((int) ((30000L - (now - this.activity.lastRefreshTime)) / 1000L)))).append("S").toString());
                }
                break;
            case 37:
                intent = new Intent(this.activity, WaterStationMsgActivity.class);
                model = (WaterRouteModel) message.obj;
                intent.putExtra("station_id", model.sni);
                intent.putExtra("station_msg", model.Station);
                this.activity.startActivity(intent);
            // Case 37 falls through into the empty default, so no other action runs after the
            // station screen opens.
            default:
        }
    }
}
