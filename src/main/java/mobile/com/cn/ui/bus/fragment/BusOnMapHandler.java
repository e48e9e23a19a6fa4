/*
 * Turns messages posted to the map fragment's handler into UI updates. Code 33 carries a list of
 * nearby stations and rebuilds the station list, the map markers and the marker-to-position map
 * from it. Code 42 reports a failed station lookup. Code 43 reports that no transfer information
 * was found and hides the loading indicator. Code 22 carries a point and starts a nearby-station
 * search around it. Any other code is ignored.
 */
package mobile.com.cn.ui.bus.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusMapModel;
import mobile.com.cn.ui.bus.model.BusModel;
import mobile.com.cn.ui.map.CoordinateConverter;

class BusOnMapHandler extends Handler {

    final BusOnMapFragment mapFragment;

    BusOnMapHandler(BusOnMapFragment fragment) {
        this.mapFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 33:
                // 获取附近站点
                mapFragment.locationAdapter.clear();
                mapFragment.aMap.clear();
                mapFragment.markerPositions = new HashMap<Marker, LatLng>();
                List<BusModel> busModels = (List<BusModel>) msg.obj;
                List<BusMapModel> models = new ArrayList<>();

                // For each station, the label comes from its c field, the distance from the
                // fragment's current coordinate and the name from n. A marker is added at the
                // converted position.
                for (int i = 0; i < busModels.size(); i++) {

                    BusMapModel model = new BusMapModel();
                    model.routeNumber = "途径" + busModels.get(i).c + "条线路";

                    // The distance is in metres and truncated to int, so 123.9 m shows as 123. It
                    // is measured to the station's la/lo as given, while the marker below uses the
                    // position from CoordinateConverter.
                    int distance = (int) AMapUtils.calculateLineDistance(new LatLng(mapFragment.coordinate.getLatitude(), mapFragment.coordinate.getLongitude()), new LatLng(busModels.get(i).la, busModels.get(i).lo));
                    model.stationLong = distance + "米";
                    model.stationName = busModels.get(i).n;

                    // fromOffset takes longitude first, then latitude.
                    LatLng latLng = CoordinateConverter.fromOffset(busModels.get(i).lo, busModels.get(i).la);
                    model.stationLat = latLng.latitude;
                    model.stationLon = latLng.longitude;
                    models.add(model);

                    //添加marker
                    Marker marker = mapFragment.aMap.addMarker(new MarkerOptions().anchor(0.5F, 0.5F)
                            .position(latLng)
                            .snippet("设为起点")
                            .title(busModels.get(i).n)
                            .draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.img_location)));
                    // Each marker is recorded against its position, so markerPositions is rebuilt
                    // in step with the markers.
                    mapFragment.markerPositions.put(marker, latLng);
                }

                mapFragment.locationAdapter.addAll(models);
                mapFragment.locationAdapter.refresh();
                // The click listener is set again on each result. StationItemClickListener moves
                // the camera to the station that was tapped.
                mapFragment.locationList.setOnItemClickListener(mapFragment.listeners.stationClickListener);
                break;
            case 42:
                // 获取附近站点失败
            {
                mapFragment.loadingText.setText("寻找站点失败");
                mapFragment.locationAdapter.clear();
                Toast.makeText(mapFragment.activity, "暂无附近站点", Toast.LENGTH_SHORT).show();
            }
            break;
            case 43:
                Toast.makeText(mapFragment.activity, "暂无换乘信息", Toast.LENGTH_SHORT).show();
                mapFragment.activity.dismissLoading();
                break;
            case 22:
                // 搜索周边站点
                LatLonPoint latlonPoint = (LatLonPoint) msg.obj;
                mapFragment.searchNearbyStations(latlonPoint);
                break;
            default:
                break;
        }
    }
}
