/*
 * Returns the station whose marker info window was tapped. It sends the marker's title plus the
 * LatLng recorded for that marker when handler message 33 drew it, with result code 22, and then
 * closes the map screen.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import com.alnevex.nutil.Logger;

class InfoWindowClickListener implements AMap.OnInfoWindowClickListener {
    final EndPositionMapActivity activity;
    InfoWindowClickListener(EndPositionMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Logger.debug("GetEndPositionActivity","OnInfoWindowClickListener");
        // markerPositions is rebuilt on every marker redraw, so it holds only the latest batch.
        LatLng ll = activity.markerPositions.get(marker);

        Intent res = new Intent();
        res.putExtra(EndPositionMapActivity.stationNameKey,marker.getTitle());
        res.putExtra(EndPositionMapActivity.stationLatKey, ll.latitude);
        res.putExtra(EndPositionMapActivity.stationLonKey, ll.longitude);
        activity.setResult(22,res);

        activity.finish();
    }
}
