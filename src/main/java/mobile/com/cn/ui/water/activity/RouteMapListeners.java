package mobile.com.cn.ui.water.activity;

import android.view.View;

import com.amap.api.maps2d.AMap;

import mobile.com.cn.ui.BaseTask;

/**
 * Holds the map screen's listeners. Each one keeps a reference back to this holder.
 */
class RouteMapListeners {

	final WaterRouteMapActivity activity;
	
	RouteMapListeners(WaterRouteMapActivity activity) {
		this.activity = activity;
		markerClickListener = new NoopMarkerClickListener(this);
		backClickListener = new RouteMapBackClickListener(this, activity);
		zoomClickListener = new ZoomClickListener(this);
	}

	/** Listener for marker click event. */
    AMap.OnMarkerClickListener markerClickListener;
    
    /**
     * Set on the title's right icon; it reloads the running boats.
     */
    View.OnClickListener backClickListener;
    
    BaseTask zoomClickListener;
}
