/*
 * Gson handler for a running-bus timeline request. On success it builds a RunBusTimelineAdapter
 * from retData and stores it on the activity. TimelineUpdateRunnable then attaches that adapter to
 * the timeline view on the UI thread. Errors and failures hide the loading indicator and post a
 * message string.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.RunBusTimelineAdapter;
import mobile.com.cn.ui.bus.http.response.ResponseRunbusTimeline;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusTimelineHandler extends GsonHttpResponseHandler {
	final RunBusTimeLineActivity host;

	BusTimelineHandler(final RunBusTimeLineActivity host, Class<?> clazz) {
		super(clazz);
		this.host = host;
	}

	public void handleTimeline(ResponseRunbusTimeline response) {
		// The adapter is built on the callback's thread and is only attached to the view inside
		// runOnUiThread.
		host.timelineAdapter=new RunBusTimelineAdapter(response.retData);
		host.runOnUiThread(new TimelineUpdateRunnable(this));

	}

	@Override
	public void onError(Exception e) {
		// The superclass handling runs first, then the loading state is cleared and the message is
		// posted.
		super.onError(e);
		host.dismissLoading();
		host.postString(host.getString(R.string.http_error));
	}

	@Override
	public void onFail(ResponseBase fail) {
		super.onFail(fail);
		host.dismissLoading();
		host.postString(host.getString(R.string.http_fail));
	}

	@Override
	public void onSuccess(Object body) {
		handleTimeline((ResponseRunbusTimeline) body);
	}
}
