/*
 * On a tap in the map fragment's station list, sets locationSearching and animates the camera to
 * the tapped station's position at zoom 16.
 */
package mobile.com.cn.ui.bus.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import mobile.com.cn.ui.bus.adapter.BusMapAdapter;
import mobile.com.cn.ui.bus.model.BusMapModel;

class StationItemClickListener implements AdapterView.OnItemClickListener {

    final BusFragmentMapListeners owner;

    StationItemClickListener(BusFragmentMapListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        owner.fragment.locationSearching = true;

        // The model is read from the parent's adapter, which must be a BusMapAdapter. The list
        // that BusOnMapHandler fills holds BusMapModel entries whose coordinates have already gone
        // through CoordinateConverter.
        BusMapAdapter adapter = (BusMapAdapter) parent.getAdapter();
        BusMapModel busMapModel = (BusMapModel) adapter.getItems().get(position);

        //移动指定点到地图中心
        owner.fragment.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(busMapModel.stationLat,busMapModel.stationLon),16));
    }


}
