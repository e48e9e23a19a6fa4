/*
 * Turns the result of a wait-time prediction request into messages for the bus plan screen's
 * handler3, so the UI work runs on that handler's looper thread. A non-null retData is sent as
 * message 31 with the data attached. Null data, errors and failures all send an empty message 41.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseBusTimeInPlan;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusTimeInPlanHandler extends GsonHttpResponseHandler {
	final BusPlanActivity activity;

	BusTimeInPlanHandler(final BusPlanActivity activity, TypeToken<?> token) {
		super(token);
		this.activity = activity;
	}

	public void handlePlan(ResponseBusTimeInPlan response) {
		if (response.retData != null) {
			Message detailMsg = new Message();
			detailMsg.what = 31;
			detailMsg.obj = response.retData;
			// These codes must match the ones BusPlanHandler switches on. Any other code is
			// ignored there.
			activity.handler3.sendMessage(detailMsg);
		} else {
			Message detailMsg = new Message();
			detailMsg.what = 41;
			activity.handler3.sendMessage(detailMsg);
		}
	}

	@Override
	public void onError(Exception e) {
		Message detailMsg = new Message();
		detailMsg.what = 41;
		activity.handler3.sendMessage(detailMsg);
	}

	@Override
	public void onFail(ResponseBase fail) {
		Message detailMsg = new Message();
		detailMsg.what = 41;
		activity.handler3.sendMessage(detailMsg);
	}

	@Override
	public void onSuccess(Object body) {
		// The cast relies on this handler having been built with a ResponseBusTimeInPlan token,
		// such as BusTimeInPlanTypeToken.
		handlePlan((ResponseBusTimeInPlan) body);
	}
}
