/*
 * Opens BusRouteActivity for the tapped route. It reads the item from the list's adapter, so the
 * extras match the row that was displayed.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobile.com.cn.ui.bus.model.BusStationRoadModel;

class RouteItemClickListener implements AdapterView.OnItemClickListener {

    final BusStationMsgListeners listeners;

    RouteItemClickListener(BusStationMsgListeners msgListeners) {
        this.listeners = msgListeners;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusStationRoadModel road = (BusStationRoadModel)parent.getAdapter().getItem(position);
        Intent intent = new Intent(this.listeners.activity, BusRouteActivity.class);
        intent.putExtra("line_name", road.rn);
        // ri and d are turned into strings by concatenation, so the route screen receives all
        // three extras as strings.
        intent.putExtra("line_id", "" + road.ri);
        intent.putExtra("line_direction", "" + road.d);
        this.listeners.activity.startActivity(intent);
    }

}
