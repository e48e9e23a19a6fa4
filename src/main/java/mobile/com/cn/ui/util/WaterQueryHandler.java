/*
 * Receives the water collection list fetched by CollectUtil.queryCollections, using a TypeToken
 * for the reply type, and installs it as the shared cache. A reply with data replaces
 * waterCollections and passes the same list to the callback. A reply without data, a failure or an
 * error only calls onComplete and leaves the cache untouched.
 */
package mobile.com.cn.ui.util;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.response.ResponseWaterCollection;

class WaterQueryHandler extends GsonHttpResponseHandler {

	final CollectUtil collectUtil;
	private final ResultCallback callback;

	WaterQueryHandler(CollectUtil collectUtil0, TypeToken token, ResultCallback callback0) {
		super(token);
		collectUtil = collectUtil0;
		callback = callback0;
	}

	@Override
	public void onSuccess(Object theResponse) {
		handleWaterResult((ResponseWaterCollection) theResponse);
	}

	public void handleWaterResult(ResponseWaterCollection response) {
		if (response.retData != null) {
			// Clearing before addAll makes the cache match the reply exactly. An empty reply list
			// leaves the cache empty, so the next query fetches again.
			collectUtil.waterCollections.clear();
			collectUtil.waterCollections.addAll(response.retData);
			if (callback != null) {
				callback.onSuccess(response.retData);
			}
		} else {
			if (callback != null) {
				callback.onComplete();
			}
		}
	}

	@Override
	public void onFail(ResponseBase theResponse) {
		if (callback != null) {
			callback.onComplete();
		}
	}

	@Override
	public void onError(Exception exception) {
		if (callback != null) {
			callback.onComplete();
		}
	}
}
