/*
 * Receives the bus collection list fetched by CollectUtil.queryCollections and installs it as the
 * shared cache. A reply with data replaces busCollections and passes the same list to the
 * callback. A reply without data, a failure or an error only calls onComplete and leaves the cache
 * untouched.
 */
package mobile.com.cn.ui.util;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.bus.http.response.ResponseBusCollection;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusQueryHandler extends GsonHttpResponseHandler {

	final CollectUtil collectUtil;
	private final ResultCallback callback;

	BusQueryHandler(CollectUtil collectUtil0, Class responseClass, ResultCallback callback0) {
		super(responseClass);
		collectUtil = collectUtil0;
		callback = callback0;
	}

	@Override
	public void onSuccess(Object theResponse) {
		handleBusResult((ResponseBusCollection) theResponse);
	}

	public void handleBusResult(ResponseBusCollection response) {
		if (response.retData != null) {
			// Clearing before addAll makes the cache match the reply exactly. An empty reply list
			// leaves the cache empty, so the next query fetches again.
			collectUtil.busCollections.clear();
			collectUtil.busCollections.addAll(response.retData);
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
