/*
 * Handles the map screen's location fix. It flags the next reverse geocode as my location, keeps
 * the fix in savedLocation and jumps the camera there at zoom 16 without animation.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class LocationListener implements LocationCallback {
    final EndPositionMapActivity activity;
    LocationListener(EndPositionMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocated(MyLocation location) {
        // The flag is set even when the fix carries no AMap location, so the next geocoded centre
        // is still labelled as my location.
        activity.myLocationPending = true;
        if(location.getAmLocation()!=null) {
            Logger.debug(this.getClass().getSimpleName(), "Lat:" + location.getAmLocation().getLatitude() + " Lon:" + location.getAmLocation().getLongitude());
            activity.savedLocation = new LatLng(location.getAmLocation().getLatitude(), location.getAmLocation().getLongitude());
            activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getAmLocation().getLatitude(), location.getAmLocation().getLongitude()), 16));
        }
    }
}
