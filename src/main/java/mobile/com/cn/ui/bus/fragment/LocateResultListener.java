/*
 * Moves the map fragment's camera to a valid location result at zoom 16 and sets routeSearching. A
 * null or invalid result is only logged.
 */
package mobile.com.cn.ui.bus.fragment;

import android.util.Log;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.alnevex.nutil.Logger;
import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class LocateResultListener implements LocationCallback {

    final LocateClickListener owner;

    LocateResultListener(LocateClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onLocated(MyLocation location) {
        Logger.debug("onLocationChanged----AMapLocation");
        // The null check runs before isValid, so a null result reaches the error log instead of
        // throwing.
        if (location != null && location.isValid()) {
            Logger.debug("onLocationChanged----定位反馈");
            //移动指定点到地图中心
            owner.owner.fragment.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getAmLocation().getLatitude(), location.getAmLocation().getLongitude()), 16));
            owner.owner.fragment.routeSearching = true;
        }else {
            Log.e("AmapErr","Location ERR:" );
        }
    }
}
