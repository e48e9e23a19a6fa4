/*
 * Handles the server reply to an add-collection request sent by CollectUtil.addCollection. The
 * reply supplies only the new record id, so the handler carries the resid, title, content and type
 * captured at request time and combines them into a local model. That model goes at the front of
 * the shared bus or water list in CollectUtil. Results are reported through the optional
 * ResultCallback, and toasts are posted to the activity's UI thread.
 */
package mobile.com.cn.ui.util;

import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.bus.model.BusCollectionModel;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCollectSuc;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

class AddCollectionHandler extends GsonHttpResponseHandler {
	final CollectUtil collectUtil;
	private final ResultCallback callback;
	private final String moduleno;
	private final String resid;
	private final String content;
	private final String title;
	private final int type;
	private final BaseActivity activity;

	AddCollectionHandler(CollectUtil collectUtil0, Class responseClass, String moduleno0, String resid0, String content0, String title0, int type0, ResultCallback callback0, BaseActivity activity0) {
		super(responseClass);
		collectUtil = collectUtil0;
		moduleno = moduleno0;
		resid = resid0;
		content = content0;
		title = title0;
		type = type0;
		callback = callback0;
		activity = activity0;
	}

	@Override
	public void onSuccess(Object theResponse) {
		handleAddResult((ResponseCollectSuc) theResponse);
	}

	/**
	 * Module number "10002" selects the bus list and sets busDirty, and every other module number
	 * selects the water list and waterDirty. Inserting at index 0 puts the newest collection
	 * first, and the next queryCollections call returns it from the non-empty cache without
	 * fetching again.
	 */
	public void handleAddResult(ResponseCollectSuc response) {
		if (response.retData != null) {
			if (moduleno.equals("10002")) {
				collectUtil.busDirty = true;
				BusCollectionModel model = new BusCollectionModel();
				model.resid = resid;
				model.id = response.retData.id;
				model.content = content;
				model.title = title;
				model.type = type;
				collectUtil.busCollections.add(0, model);
			} else {
				collectUtil.waterDirty = true;
				WaterCollectionModel model = new WaterCollectionModel();
				model.resid = resid;
				model.id = response.retData.id;
				model.content = content;
				model.title = title;
				model.type = type;
				collectUtil.waterCollections.add(0, model);
			}
			
		} else {
			if (callback != null) {
				callback.onComplete();
			}
		}
		if (callback != null) {
			callback.onSuccess(response);
			// The success toast is posted only when a callback was given; with a null callback the
			// list is still updated silently.
			activity.runOnUiThread(new AddSuccessToast(this, activity));
		}
	}

	@Override
	public void onFail(ResponseBase theResponse) {
		if (callback != null) {
			callback.onComplete();
		}
		// Unlike the success path, failure and error show their toast even when no callback was
		// passed.
		activity.runOnUiThread(new AddFailToast(this, activity));
	}

	@Override
	public void onError(Exception exception) {
		if (callback != null) {
			callback.onComplete();
		}
		activity.runOnUiThread(new AddErrorToast(this, activity));
	}
}
