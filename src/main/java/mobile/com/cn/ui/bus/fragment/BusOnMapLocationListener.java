/*
 * Stores a usable location for BusOnMapFragment and centres the map on it at zoom level 16.
 */
package mobile.com.cn.ui.bus.fragment;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.alnevex.nutil.Logger;
import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class BusOnMapLocationListener implements LocationCallback {

    final BusOnMapFragment mapFragment;

    BusOnMapLocationListener(BusOnMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onLocated(MyLocation location) {
        // A fix is used only if it has an underlying map location. Otherwise nothing changes, so
        // lastLocation keeps its old value and RouteClickListener keeps returning early while it
        // is null.
        if(null != location.getAmLocation()){
            mapFragment.routeSearching = true;
            Logger.debug(getClass().getSimpleName(), "Lat:" + location.getAmLocation().getLatitude() + " Lon:" + location.getAmLocation().getLongitude());
            mapFragment.lastLocation = new LatLng(location.getAmLocation().getLatitude(), location.getAmLocation().getLongitude());
            // 地图居中到当前位置 设置地图显示级别为16级
            mapFragment.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapFragment.lastLocation, 16));
        }

    }
}
