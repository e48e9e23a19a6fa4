/*
 * Handles the route map's station response. On success it stores retData as the activity's
 * mapStations and sends empty message 43 to handler12. On error or fail it posts the matching
 * string, dismisses loading and calls the superclass.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.response.ResponseWaterMap;

class WaterMapResponseHandler extends GsonHttpResponseHandler<ResponseWaterMap> {

    final WaterRouteMapActivity activity;
    
	WaterMapResponseHandler(WaterRouteMapActivity activity, Class<ResponseWaterMap> cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseWaterMap object) {
		handleWaterMap(object);
	}

	@Override
	public void onError(Exception e) {
	    activity.postString(activity.getString(R.string.http_error));
	    activity.dismissLoading();
	    super.onError(e);
	}
	
	@Override
	public void onFail(ResponseBase failResp) {
	    activity.postString(activity.getString(R.string.http_fail));
	    activity.dismissLoading();
	    super.onFail(failResp);
	}

	public void handleWaterMap(ResponseWaterMap object) {
		// For a null response, nothing is stored and no message is sent.
		if (object != null) {
			activity.mapStations = object.retData;
			activity.handler12.sendEmptyMessage(43);
		}
	}

}
