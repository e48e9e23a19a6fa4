/*
 * Runs the map screen's UI updates for the message codes that the camera, geocode and
 * station-request callbacks post to handler6. Code 22 starts the nearby-station request for a
 * point, and 33 redraws the station markers. Code 34 fills the station list, 42 reports that no
 * station was found, and 43 clears the list after a failed reverse geocode.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.HashMap;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusEndStationModel;
import mobile.com.cn.ui.bus.model.BusModel;
import mobile.com.cn.ui.map.CoordinateConverter;

class EndPositionMapHandler extends Handler {
    final EndPositionMapActivity activity;
    EndPositionMapHandler(EndPositionMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 22:
                activity.requestNearbyStations((LatLonPoint) msg.obj);
                break;
            case 33:{
                // Clearing the map removes the previous batch of markers and markerPositions is
                // replaced, so only the latest stations stay clickable through
                // InfoWindowClickListener.
                activity.map.clear();// 把之前的清除掉
                List<BusModel> busStationModels = (List<BusModel>) msg.obj;

                activity.markerPositions = new HashMap<Marker, LatLng>();

                for(int i = 0; i < busStationModels.size(); ++i){
                    // Each station's lo and la fields are passed to CoordinateConverter.fromOffset
                    // in that order. The returned LatLng is both the marker position and the value
                    // stored for that marker.
                    LatLng ll = CoordinateConverter.fromOffset(
                            busStationModels.get(i).lo,
                            busStationModels.get(i).la);

                    Marker m = activity.map.addMarker(new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(ll)
                            .snippet("设为目的地")
                            .draggable(false)
                            .title(busStationModels.get(i).n)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.img_location)));

                    activity.markerPositions.put(m, ll);
                }
                // An empty list, which is sent when retData exists but has no entries, still
                // clears the map before this toast appears.
                if(busStationModels.size() <= 0){
                    Toast.makeText(activity.activity, "附近暂无站点", Toast.LENGTH_SHORT).show();
                }
            }
                break;
            case 34:
                // 更新附近站点列表
                activity.stationAdapter.clear();
                activity.stationAdapter.addAll((List<BusEndStationModel>)msg.obj);

                activity.stationAdapter.refresh();
                // Row 0 is the reverse-geocoded centre address that GeocodeListener puts first, so
                // it starts selected.
                activity.stationAdapter.setSelectedPosition(0);
                activity.stationList.setOnItemClickListener(activity.listeners.itemClickListener);
                break;
            case 42:
                Toast.makeText(activity.activity,"附近暂无站点",Toast.LENGTH_SHORT).show();
                break;
            case 43:
                activity.stationAdapter.clear();
                Toast.makeText(activity.activity,"网络异常，请检查你的网络设置",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
