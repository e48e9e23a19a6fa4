/*
 * Handles the station's route list response. Each outcome is passed to a separate Runnable run on
 * the UI thread: StationRouteUiUpdate for success, StationRouteFailUpdate for fail and
 * StationRouteErrorUpdate for error. This handler does not call the superclass error or fail
 * handlers.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.response.ResponseWaterStationRoute;

class StationRouteResponseHandler extends GsonHttpResponseHandler<ResponseWaterStationRoute> {

	final WaterStationMsgActivity activity;
	
    StationRouteResponseHandler(WaterStationMsgActivity activity, Class<ResponseWaterStationRoute> cls) {
    	super(cls);
		this.activity = activity;
	}

	@Override
    public void onSuccess(ResponseWaterStationRoute object) {
        handleRoute(object);
    }

    @Override
    public void onFail(ResponseBase failResp) {
        activity.runOnUiThread(new StationRouteFailUpdate(this));
    }

    @Override
    public void onError(Exception e) {
        activity.runOnUiThread(new StationRouteErrorUpdate(this));
    }

    public void handleRoute(ResponseWaterStationRoute object) {
    	// View changes are made in the Runnable on the UI thread, not here.
    	activity.runOnUiThread(new StationRouteUiUpdate(this, object));
    }

}
