/*
 * Moves the map to a fresh location fix at zoom 16 and marks the move as locate-driven. An invalid
 * or missing fix is only logged.
 */
package mobile.com.cn.ui.bus.activity;

import android.util.Log;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class LocateResultListener implements LocationCallback {
    final LocateClickListener2 holder;
    LocateResultListener(LocateClickListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onLocated(MyLocation location) {
        Logger.debug("onLocationChanged----AMapLocation");
        if (location != null && location.isValid()) {
            Logger.debug("onLocationChanged----定位反馈");
            holder.holder.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getAmLocation().getLatitude(), location.getAmLocation().getLongitude()), 16));

            // CameraChangeListener clears this flag on the first camera change that it does not
            // treat as locate-driven.
            holder.holder.activity.cameraFromLocate = true;
        } else {
            Log.e("AmapErr", "Location ERR:");
        }
    }
}
