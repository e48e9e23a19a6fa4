/*
 * Draws a searched bus line on the map with the library's BusLineOverlay, changing only the
 * station icon.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.overlay.BusLineOverlay;
import com.amap.api.services.busline.BusLineItem;

import mobile.com.cn.ui.R;

class BusRouteOverlay2 extends BusLineOverlay {

    final BusLineSearchCallback searchCallback;

    BusRouteOverlay2(BusLineSearchCallback callback, Context context, AMap map, BusLineItem lineItem) {
        super(context, map, lineItem);
        this.searchCallback = callback;
    }

    /**
     * Overrides the library hook so every station marker the overlay creates uses the app's
     * amap_station drawable instead of the default icon.
     */
    @Override
    protected BitmapDescriptor getBusBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_station);
    }

}
