/*
 * Handles the current weather response. On success it logs the temperature and posts a runnable to
 * the UI thread that shows it on the main screen. Failures and errors are ignored, so the label
 * stays unchanged.
 */
package mobile.com.cn.ui.ui.activity;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseWeatherNow;

class WeatherNowResponseHandler extends GsonHttpResponseHandler {
	final MainActivity activity;

	WeatherNowResponseHandler(MainActivity activity, Class jsonclass) {
		super(jsonclass);
		this.activity = activity;
	}

	public void handleWeatherNow(ResponseWeatherNow bean) {
		// When retData is present, shikuang is read without a check, so a response must carry it
		// whenever it has retData.
		if (bean.retData != null) {
			Logger.debug(getClass().getSimpleName(), bean.retData.shikuang.temperature);
		}
		activity.runOnUiThread(new WeatherNowUpdateRunnable(this, bean));
	}

	@Override
	public void onSuccess(Object content) {
		handleWeatherNow((ResponseWeatherNow) content);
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
