/*
 * Gson response handler for a bus line request made from the bus plan screen. onSuccess casts the
 * parsed body to ResponseBusLine and passes it to handleLine. handleLine posts an empty-data task
 * when retData is null, and otherwise only logs each entry's n field. Errors and failures each
 * post their own task to the same activity.
 */
package mobile.com.cn.ui.bus.activity;

import com.alnevex.nutil.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobile.com.cn.ui.bus.http.response.ResponseBusLine;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.ui.model.SearchAllModel;

class BusLineHandler extends GsonHttpResponseHandler {

	final BusPlanActivity activity;

	BusLineHandler(final BusPlanActivity activity, TypeToken<?> token) {
		super(token);
		this.activity = activity;
	}

	public void handleLine(ResponseBusLine response) {
		// Only a null list counts as no content. An empty but non-null list takes the else branch
		// and logs nothing.
		if (response.retData == null) {
			activity.postTask(new BusLineEmptyCallback(this));
		} else {
			List<SearchAllModel> list = response.retData;
			for (int i = 0; i < list.size(); i++) {
				Logger.debug("BusPlanActivity",list.get(i).n);
			}
		}
	}

	@Override
	public void onError(Exception e) {
		activity.postTask(new NetworkErrorCallback(this));
	}

	@Override
	public void onFail(ResponseBase fail) {
		activity.postTask(new NoContentCallback(this));
	}

	@Override
	public void onSuccess(Object body) {
		// The cast assumes the handler was built with a ResponseBusLine token, such as
		// BusLineTypeToken.
		handleLine((ResponseBusLine) body);
	}
}
