/*
 * Shows the current temperature on the main screen's average-temperature label, trimmed and
 * suffixed with ℃; for example, " 25 " becomes "25℃". Nothing changes when retData is null.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.http.response.ResponseWeatherNow;

class WeatherNowUpdateRunnable implements Runnable {
	private final ResponseWeatherNow bean;
	final WeatherNowResponseHandler handler;
	
	WeatherNowUpdateRunnable(WeatherNowResponseHandler handler, ResponseWeatherNow bean) {
		this.handler = handler;
		this.bean = bean;
	}

	@Override
	public void run() {
		if (bean.retData != null) {
			handler.activity.avgTempTextView.setText(new StringBuilder(
					bean.retData.shikuang.temperature.trim()).append("℃")
					.toString());
		}
	}
}
