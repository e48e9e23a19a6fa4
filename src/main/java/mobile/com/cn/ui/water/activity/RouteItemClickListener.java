/*
 * Opens the route screen for a tapped route row on the station screen.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobile.com.cn.ui.water.model.WaterStationRoadModel;

class RouteItemClickListener implements AdapterView.OnItemClickListener {
    final StationMsgListeners listeners;

    RouteItemClickListener(StationMsgListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WaterStationRoadModel item = (WaterStationRoadModel) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this.listeners.activity, WaterRouteActivity.class);
        intent.putExtra("line_name", item.rn);
        // The id and the direction are sent as decimal strings, so the route screen receives
        // line_id and line_direction as String extras.
        intent.putExtra("line_id", (new StringBuilder(String.valueOf(item.ri))).toString());
        intent.putExtra("line_direction", String.valueOf(item.d));
        this.listeners.activity.startActivity(intent);
    }
}
