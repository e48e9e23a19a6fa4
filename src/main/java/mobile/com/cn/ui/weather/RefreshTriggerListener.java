/*
 * Bridges pull-to-refresh to the activity: when the refresh view calls onRefresh, the current
 * default city is reloaded, but only while that view is in state 4.
 */
package mobile.com.cn.ui.weather;

import mobile.com.cn.ui.weather.rescroll.RefreshListener;

class RefreshTriggerListener implements RefreshListener {
    final WeatherActivity weatherActivity;

    RefreshTriggerListener(WeatherActivity weatherActivity) {
        this.weatherActivity = weatherActivity;
    }

    @Override
    public void onRefresh() {
        // State 4 is refreshing; startRefresh sets it just before calling this listener.
        if (this.weatherActivity.refreshView.refreshState == 4) {
            this.weatherActivity.pageIndex = 2;
            this.weatherActivity.refreshWeather(this.weatherActivity.defaultCityCode);
        }
    }
}
