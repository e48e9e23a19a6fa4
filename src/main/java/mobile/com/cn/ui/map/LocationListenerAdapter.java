/*
 * Bridges AMap's listener to LocationHelper: each raw fix becomes a MyLocation and goes to the
 * helper's current callback.
 */
package mobile.com.cn.ui.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LocationListenerAdapter implements AMapLocationListener {
	
	final LocationHelper owner;
	
	LocationListenerAdapter(LocationHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onLocationChanged(AMapLocation location) {
		// The conversion shifts coordinates via CoordinateConverter.
		MyLocation l = MyLocation.fromAMapLocation(location);
		
        if (owner.callback != null) {
        	owner.callback.onLocated(l);
        }
	}

}
