/*
 * Shows the first forecast entry on the main screen as a high/low temperature label and a weather
 * icon. It then sends message 30 to the pager handler after one second, whether or not any
 * forecast data was present.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseFuture;
import mobile.com.cn.ui.ui.model.WeatherFutureModel;
import mobile.com.cn.ui.util.WeatherIconMapper;

import com.alnevex.nutil.Logger;

class FutureUpdateRunnable implements Runnable {
	private final ResponseFuture bean;
	final FutureResponseHandler handler;
	
	FutureUpdateRunnable(FutureResponseHandler handler, ResponseFuture bean) {
		this.handler = handler;
		this.bean = bean;
	}

	@Override
	public void run() {
		if (bean.retData != null) {
			List<WeatherFutureModel> futureList = bean.retData.future;

			if (futureList != null && futureList.size() != 0) {
				WeatherFutureModel futureData = futureList.get(0);
				// For example, high 30 and low 22 give "30/22℃".
				handler.activity.highTempTextView.setText(new StringBuilder(
						String.valueOf(futureData.high)).append("/").append(futureData.low)
						.append("℃").toString());
				Logger.debug(getClass().getSimpleName(), futureData.date);
				WeatherIconMapper mapper = new WeatherIconMapper();
				// WeatherIconMapper maps the entry's code1 value to a drawable resource id.
				int weatherIcon = mapper.getWeatherIcon(futureData.code1);
				handler.activity.weatherIcon.setImageResource(weatherIcon);
			}
		}
		// This is outside both null checks, so a version check follows every forecast result.
		Message msg1 = new Message();
		msg1.what = 30;
		handler.activity.pagerHandler.sendMessageDelayed( msg1, 1000);
	}
}
