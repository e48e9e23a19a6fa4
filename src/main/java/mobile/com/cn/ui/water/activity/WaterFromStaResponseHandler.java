/*
 * Handles the runbus-per-station response. Success, error and fail all query the saved collections
 * with collectLogListener. Success also runs WaterFromStaUiUpdate on the UI thread to apply the
 * counts. Loading is not dismissed anywhere in this handler.
 */
package mobile.com.cn.ui.water.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.water.http.response.ResponseWaterFromSta;

class WaterFromStaResponseHandler extends GsonHttpResponseHandler<ResponseWaterFromSta> {

	final WaterStationMsgActivity activity;
	
	WaterFromStaResponseHandler(WaterStationMsgActivity activity, TypeToken<ResponseWaterFromSta> typeToken) {
		super(typeToken);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseWaterFromSta object) {
		handleWaterFromSta(object);
	}

	@Override
	public void onError(Exception e) {
	    CollectUtil.getInstance().queryCollections(
	            activity, activity.listeners.collectLogListener, "10005");
	}
	
	@Override
	public void onFail(ResponseBase failResp) {
	    CollectUtil.getInstance().queryCollections(
	            activity, activity.listeners.collectLogListener, "10005");
	}

	/**
	 * The collection query is started before the count update is posted, so the two can finish in
	 * either order.
	 */
	public void handleWaterFromSta(ResponseWaterFromSta object) {
		CollectUtil.getInstance().queryCollections(activity, activity.listeners.collectLogListener,
				"10005");
		activity.runOnUiThread(new WaterFromStaUiUpdate(this, object));
	}
	
}
