/*
 * Parses the traffic congestion response and passes a successful result to a UI-thread runnable
 * that updates the main screen's traffic labels. Failures and errors are dropped silently, so the
 * previous text stays.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCongestion;

class CongestionResponseHandler extends GsonHttpResponseHandler {
	final MainActivity activity;

	CongestionResponseHandler(MainActivity activity, Class jsonclass) {
		super(jsonclass);
		this.activity = activity;
	}

	public void handleCongestion(ResponseCongestion bean) {
		// Calls runOnUiThread so the label updates happen on the main thread, whichever thread
		// delivers the response.
		activity.runOnUiThread(new CongestionUpdateRunnable(this, bean));
	}

	@Override
	public void onSuccess(Object content) {
		handleCongestion( (ResponseCongestion) content);
	}

	@Override
	public void onFail(ResponseBase bean) {
		// 完全不作显示
	}

	@Override
	public void onError(Exception error) {
		// 完全不作显示
	}
}
