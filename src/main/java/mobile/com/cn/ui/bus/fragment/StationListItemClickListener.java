/*
 * Opens BusStationMsgActivity for the tapped row of BusFragment's nearby-station list. The
 * station's n, i and c fields are passed as station_msg, station_id and station_link.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevex.nutil.Logger;
import mobile.com.cn.ui.bus.activity.BusStationMsgActivity;
import mobile.com.cn.ui.bus.model.BusModel;

class StationListItemClickListener implements AdapterView.OnItemClickListener {

    final BusFragmentListeners listeners;

    StationListItemClickListener(BusFragmentListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read by position from the fragment's nearbyAdapter, not from parent. The list
        // this listener is set on must therefore be backed by that adapter, in the same order.
        BusModel busModel = (BusModel) listeners.fragment.nearbyAdapter.getItem(position);
        Logger.debug(position + "");
        Intent intent = new Intent(listeners.fragment.activity, BusStationMsgActivity.class);
        intent.putExtra("station_msg", busModel.n);
        intent.putExtra("station_id", busModel.i);
        intent.putExtra("station_link", busModel.c);
        listeners.fragment.startActivity(intent);
    }


}
