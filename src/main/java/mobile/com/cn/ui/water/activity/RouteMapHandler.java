/*
 * Main-thread Handler for WaterRouteMapActivity that turns message codes into map updates. Code 43
 * draws the route and then requests the running boats. Code 42 adds a marker for each item in its
 * list and stops the loading display. Code 44 is ignored, and any other code is logged as an
 * error.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Handler;
import android.os.Message;

import com.alnevex.nutil.Logger;

import java.util.List;

class RouteMapHandler extends Handler {

	final WaterRouteMapActivity activity;
	
	RouteMapHandler(WaterRouteMapActivity activity) {
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
		int whichHandler = msg.what;
		
        switch (whichHandler) {
            case 42:
            {
                // obj must be a List; RunwaterResponseHandler sends retData here under this code.
                List pois = (List) msg.obj;
                activity.addRunMarkers(pois);
                activity.dismissLoading();
                // The loading icon's animation is stopped only after the markers are added.
                activity.loadingIcon.clearAnimation();
                break;
            }
            
            case 43:
            {
            	// WaterMapResponseHandler sets mapStations before sending 43, so drawRoute runs
            	// after the station data is stored.
            	activity.drawRoute();
            	activity.requestRun();
                break;
            }
            
            case 44:
            {
            	break;
            }
            
            default:
            {
            	Logger.error("WTF", "waterInfoHandler发送错误：" + whichHandler);
            }
        }
    }
}
