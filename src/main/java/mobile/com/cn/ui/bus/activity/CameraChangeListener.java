/*
 * Turns map camera moves into a reverse-geocode query and a delayed nearby-station request. When a
 * move settles, it queries the map centre and posts message 22 on handler6 500 ms later. Any
 * further movement removes that message, so stations load only once the map rests.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

import com.alnevex.nutil.Logger;

class CameraChangeListener implements AMap.OnCameraChangeListener {
    final EndPositionMapActivity activity;
    CameraChangeListener(EndPositionMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // During a locate-driven move with no request queued, both locate flags stay set, so
        // GeocodeListener can still label the result as my location.
        if (!activity.handler6.hasMessages(22) &&
                activity.cameraFromLocate && activity.myLocationPending) {
            // 地图正在从定位触发自动移动
        }else{
            if (activity.cameraFromLocate) {
                activity.cameraFromLocate = false;
            }

            // 拖动地图后，暂时不再更新附近站点列表
            activity.handler6.removeMessages(22);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Logger.debug("GetEndPositionActivity","cameraPosition----onCameraChangeFinish");
        // StationItemClickListener sets this flag, so one settle is skipped and picking a list row
        // does not replace the list.
        if(activity.skipCameraChange){
            activity.skipCameraChange = false;
        }else{
            LatLonPoint p = new LatLonPoint(cameraPosition.target.latitude,
                    cameraPosition.target.longitude);
            // 执行位置逆编码查询
            activity.regeocodeQuery = new RegeocodeQuery(p, 200, "autonavi");
            activity.geocodeSearch.getFromLocationAsyn(activity.regeocodeQuery);

            Message msg = new Message();
            msg.what = 22;
            msg.obj = p;
            activity.handler6.sendMessageDelayed(msg, 500);
        }
    }
}
