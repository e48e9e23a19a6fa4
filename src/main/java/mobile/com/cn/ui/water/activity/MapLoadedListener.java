/*
 * Map callback that calls the route map activity's requestMap from the map-loaded event.
 */
package mobile.com.cn.ui.water.activity;

import com.amap.api.maps2d.AMap.OnMapLoadedListener;

class MapLoadedListener implements OnMapLoadedListener {

	final WaterRouteMapActivity activity;
	
	MapLoadedListener(WaterRouteMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapLoaded() {
        // 地图加载完成后再请求数据。
		activity.requestMap();
    }
}
