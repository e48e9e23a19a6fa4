/*
 * Handles the reply to a cancel request that CollectUtil.deleteWaterCollection sends for one
 * WaterCollectionModel, captured when the request is made. On success it sets waterDirty, reports
 * through the optional callback, posts a success toast and removes that model from the shared
 * water list. On failure or error it only calls onComplete and posts a failure toast, and the list
 * stays unchanged.
 */
package mobile.com.cn.ui.util;

import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

class WaterCancelHandler extends GsonHttpResponseHandler {
	final CollectUtil collectUtil;
	private final ResultCallback callback;
	private final String moduleno;
	private final WaterCollectionModel model;
	private final BaseActivity activity;

	WaterCancelHandler(CollectUtil collectUtil0, Class responseClass, String moduleno0, ResultCallback callback0, BaseActivity activity0, WaterCollectionModel model0) {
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
		if (moduleno.equals("10005")) {
			collectUtil.waterDirty = true;
		} else {
			collectUtil.waterDirty = true;
		}
		if (callback != null) {
			callback.onSuccess(response);
		}
		activity.runOnUiThread(new CancelWaterSuccessToast(this, activity));
		// Removal goes by the captured model object, passed to List.remove(Object), not by resid,
		// so the entry whose id was sent is the one dropped.
		collectUtil.waterCollections.remove(model);
	}

	@Override
	public void onFail(ResponseBase theResponse) {
		if (callback != null) {
			callback.onComplete();
		}
		activity.runOnUiThread(new CancelWaterFailToast(this, activity));
	}

	@Override
	public void onError(Exception exception) {
		if (callback != null) {
			callback.onComplete();
		}
		activity.runOnUiThread(new CancelWaterErrorToast(this, activity));
	}
}
