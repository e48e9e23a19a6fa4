/*
 * Handles the result of the EndPositionActivity that MapOpenListener opens with request code 12,
 * and moves the map to the chosen place.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

class EndPositionResultListener extends com.alnevex.nutil.base.listener.ActivityResultListener{
    final MapOpenListener holder;
    EndPositionResultListener(MapOpenListener holder, int requestCode) {
        super(requestCode);
        this.holder = holder;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        // ResultItemClickListener returns result code 20 with the picked lat and lon. A finish
        // without that code leaves the map where it is.
        if(data != null && resultCode == 20){
            double resultLat = data.getDoubleExtra(EndPositionMapActivity.stationLatKey, 0);
            double resultLng = data.getDoubleExtra(EndPositionMapActivity.stationLonKey, 0);

            // 移动地图位置
            LatLonPoint targetPoint = new LatLonPoint(resultLat, resultLng);
            // When this move settles, it triggers a new reverse geocode and station request unless
            // skipCameraChange is set.
            holder.holder.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(
                        targetPoint.getLatitude(),
                        targetPoint.getLongitude()
                    )
                    , 16));
        }
    }
}
