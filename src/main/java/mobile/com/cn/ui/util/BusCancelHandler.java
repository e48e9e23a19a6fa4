/*
 * Handles the reply to a cancel request that CollectUtil.deleteBusCollection sends for one
 * BusCollectionModel, which is captured when the request is made. On success it sets a dirty flag,
 * reports through the optional callback, posts a success toast and removes that model from the
 * shared bus list. On failure or error it only calls onComplete and posts a failure toast, and the
 * list stays unchanged.
 */
package mobile.com.cn.ui.util;

import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.bus.model.BusCollectionModel;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusCancelHandler extends GsonHttpResponseHandler {
	final CollectUtil collectUtil;
	private final ResultCallback callback;
	private final String moduleno;
	private final BusCollectionModel model;
	private final BaseActivity activity;

	BusCancelHandler(CollectUtil collectUtil0, Class responseClass, String moduleno0, ResultCallback callback0, BaseActivity activity0, BusCollectionModel model0) {
		super(responseClass);
		collectUtil = collectUtil0;
		moduleno = moduleno0;
		callback = callback0;
		activity = activity0;
		model = model0;
	}

	@Override
	public void onSuccess(Object theResponse) {
		handleCancelResult((ResponseBase) theResponse);
	}

	public void handleCancelResult(ResponseBase response) {
		if (moduleno.equals("10002")) {
			collectUtil.busDirty = true;
		} else {
			collectUtil.waterDirty = true;
		}
		if (callback != null) {
			callback.onSuccess(response);
		}
		activity.runOnUiThread(new CancelBusSuccessToast(this, activity));
		// Removal goes by the captured model object, passed to List.remove(Object), not by resid,
		// so the entry whose id was sent is the one dropped.
		collectUtil.busCollections.remove(model);
	}

	@Override
	public void onFail(ResponseBase theResponse) {
		if (callback != null) {
			callback.onComplete();
		}
		activity.runOnUiThread(new CancelBusFailToast(this, activity));
	}

	@Override
	public void onError(Exception exception) {
		if (callback != null) {
			callback.onComplete();
		}
		activity.runOnUiThread(new CancelBusErrorToast(this, activity));
	}
}
