/*
 * Reacts on the map activity's handler to the codes sent by BusStationLocationHandler: code 2
 * places one marker per station, and code 3 only dismisses loading.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import java.util.List;

import mobile.com.cn.ui.bus.model.BusStationLocationMap;
import mobile.com.cn.ui.map.CoordinateConverter;

class BusStationMapHandler extends Handler {

    final BusStationMapActivity mapActivity;

    BusStationMapHandler(BusStationMapActivity activity) {
        this.mapActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 2:
                this.mapActivity.dismissLoading();
                List stations = (List)message.obj;
                int index = 0;

                // Each station's lo and la go through CoordinateConverter.fromOffset, with lo
                // first, before a marker titled with n is added. The camera moves only for index
                // 0. With three stations, for example, the view centres on the first one at zoom
                // 18 and the later markers do not move it.
                while(index < stations.size()) {
                    BusStationLocationMap station = (BusStationLocationMap)stations.get(index);
                    LatLng position = CoordinateConverter.fromOffset(station.lo, station.la);
                    this.mapActivity.addStationMarker(station.n, position.latitude, position.longitude);
                    if(index == 0) {
                        this.mapActivity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(position.latitude, position.longitude), 18.0F));
                    }

                    ++index;
                }
                break;
            case 3:
                this.mapActivity.dismissLoading();
                break;
            default:
        }
    }

}
