/*
 * Parses the weather forecast response and passes a successful result to a UI-thread runnable. On
 * failure or error nothing is shown, but message 30 is still queued one second later, and
 * MainHandler turns that message into a version check.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseFuture;

class FutureResponseHandler extends GsonHttpResponseHandler {
	final MainActivity activity;

	FutureResponseHandler(MainActivity activity, Class jsonclass) {
		super(jsonclass);
		this.activity = activity;
	}

	public void handleFuture(ResponseFuture bean) {
		activity.runOnUiThread(new FutureUpdateRunnable(this, bean));
	}

	@Override
	public void onSuccess(Object content) {
		handleFuture((ResponseFuture) content);
	}

	@Override
	public void onFail(ResponseBase bean) {
		// 不显示错误信息
		Message msg1 = new Message();
		// Sending the delayed message here means the version check still runs when the forecast
		// request fails, the same as on the success path.
		msg1.what = 30;
		activity.pagerHandler.sendMessageDelayed(msg1, 1000);
	}

	@Override
	public void onError(Exception error) {
		// 不显示错误信息
		Message msg1 = new Message();
		msg1.what = 30;
		activity.pagerHandler.sendMessageDelayed(msg1, 1000);
	}
}
