/*
 * Throttled click handler that opens WeatherActivity from the main activity. It ignores the
 * fastClick flag and the clicked view.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.weather.WeatherActivity;

class WeatherClickListener extends BaseTask {
	final MainActivityListeners listeners;
	
	WeatherClickListener(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean fastClick, View v) {
		Intent intent = new Intent(listeners.activity, WeatherActivity.class);
		listeners.activity.startActivity(intent);
	}
}
