/*
 * Converts the parsed reply of a nearby-station request into a message for the fragment handler.
 * Success with data posts code 32 carrying retData; a missing retData, a failed response and an
 * exception all post code 42, so every outcome ends the loading state.
 */
package mobile.com.cn.ui.water.fragment;

import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.response.ResponseNeaberWaterStation;

class StationResponseHandler extends
		GsonHttpResponseHandler<ResponseNeaberWaterStation> {
	final WaterFragment fragment;

	StationResponseHandler(WaterFragment fragment,
			TypeToken<ResponseNeaberWaterStation> token) {
		super(token);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ResponseNeaberWaterStation result) {
		// onSuccess delegates entirely to handleStations, which is public and can also be called
		// directly with a parsed reply.
		handleStations(result);
	}

	public void handleStations(ResponseNeaberWaterStation result) {
		// Only null is rejected here; an empty retData list still posts code 32, and
		// FragmentHandler shows the empty view for it.
		if (null != result.retData) {
			Message msg = new Message();
			msg.what = 32;
			msg.obj = result.retData;
			Logger.debug("WTF", "http response");
			fragment.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 42;
			fragment.handler.sendMessage(msg);
		}
	};

	@Override
	public void onFail(ResponseBase responseData) {
		Message msg = new Message();
		msg.what = 42;
		fragment.handler.sendMessage(msg);
	}

	@Override
	public void onError(Exception e) {
		Message msg = new Message();
		msg.what = 42;
		fragment.handler.sendMessage(msg);
	}
}
