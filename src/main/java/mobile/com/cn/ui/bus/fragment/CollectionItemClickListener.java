/*
 * Opens a screen for the tapped row of BusFragment's collection list. The screen depends on the
 * row model's type: the full collection list, a route, or a station.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobile.com.cn.ui.bus.activity.BusCollectionActivity;
import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.bus.activity.BusStationMsgActivity;
import mobile.com.cn.ui.bus.model.BusCollectionModel;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final BusFragmentListeners listeners;

    CollectionItemClickListener(BusFragmentListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusCollectionModel current = (BusCollectionModel) listeners.fragment.collectionAdapter.getItem(position);
        // Only the last row with type 111 opens the full collection list. For example, with 5
        // rows, position 4 with type 111 opens BusCollectionActivity. A type-111 row at any other
        // position goes to the station branch below.
        if (parent.getAdapter().getCount() - 1 == position && current.type == 111) {
            Intent intent = new Intent(listeners.fragment.activity, BusCollectionActivity.class);
            listeners.fragment.startActivity(intent);
        } else {
            // Type 1 is treated as a line: its title and resid are passed as line name and line
            // id, with the direction fixed at "0". Every other type goes to the station screen
            // with its title and resid.
            if (current.type == 1) {
                Intent intent = new Intent(listeners.fragment.activity, BusRouteActivity.class);
                intent.putExtra("line_name", current.title);
                intent.putExtra("line_id", current.resid);
                intent.putExtra("line_direction", "0");
                listeners.fragment.startActivity(intent);
            } else {
                Intent intent = new Intent(listeners.fragment.activity, BusStationMsgActivity.class);
                intent.putExtra("station_msg", current.title);
                intent.putExtra("station_id", current.resid);
                listeners.fragment.startActivity(intent);
            }
        }

    }

}
