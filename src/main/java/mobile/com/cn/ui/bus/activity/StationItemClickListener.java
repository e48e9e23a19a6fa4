/*
 * Handles a tap on the map screen's station list. It highlights the row and animates the camera to
 * that station at zoom 16.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import mobile.com.cn.ui.bus.adapter.EndStationAdapter;
import mobile.com.cn.ui.bus.model.BusEndStationModel;

class StationItemClickListener implements AdapterView.OnItemClickListener {
    final EndPositionMapListeners holder;
    StationItemClickListener(EndPositionMapListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This flag is set before the camera moves, so CameraChangeListener skips the next settle
        // instead of geocoding again and replacing the list being browsed.
        holder.activity.skipCameraChange = true;
        // The row is read from the adapter's own item list at the tapped position and cast to
        // BusEndStationModel.
        BusEndStationModel busEndStationModel = (BusEndStationModel) ((EndStationAdapter)parent.getAdapter()).getItems().get(position);
        holder.activity.stationAdapter.setSelectedPosition(position);
        holder.activity.stationAdapter.refresh();
        holder.activity.stationList.setOnItemClickListener(holder.activity.listeners.itemClickListener);

        holder.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(busEndStationModel.stationLat, busEndStationModel.stationLon),
                16));
    }
}
