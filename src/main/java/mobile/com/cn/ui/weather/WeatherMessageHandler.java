/*
 * Runs the weather screen's UI updates from messages posted by the response handlers. Message 1
 * shows the combined response carried in obj. Message 2 ends loading and any pull refresh. Message
 * 3 redraws the forecast views. Other codes are ignored.
 */
package mobile.com.cn.ui.weather;

import android.os.Handler;
import android.view.View;
import android.os.Message;

import mobile.com.cn.ui.http.response.ResponseWeatherAll;

class WeatherMessageHandler extends Handler {
    final WeatherActivity weatherActivity;

    WeatherMessageHandler(WeatherActivity weatherActivity) {
        this.weatherActivity = weatherActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.weatherActivity.showWeather((ResponseWeatherAll) msg.obj);
                return;
            case 2:
                this.weatherActivity.dismissLoading();
                // If the scroll area is GONE, nothing has ever been shown, so the empty-state
                // layout is made visible.
                if (this.weatherActivity.refreshView.getVisibility() == View.GONE) {
                    this.weatherActivity.noLoadLayout.setVisibility(View.VISIBLE);
                }
                // finishRefresh does nothing when the header is already idle, so posting 2 after a
                // load that was not started by a pull has no effect here.
                this.weatherActivity.refreshView.finishRefresh();
                return;
            case 3:
                this.weatherActivity.refreshFutureViews();
                return;
            default:
                return;
        }
    }
}
