/*
 * Task posted to the activity once the city list has loaded; when run, it opens the city picker
 * through the handler's activity.
 */
package mobile.com.cn.ui.weather;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class CityPickerCallback extends ActivityTask {
    final WeatherCodeHandler handler;

    CityPickerCallback(WeatherCodeHandler weatherCodeHandler) {
        this.handler = weatherCodeHandler;
    }

    @Override
    public void perform(BaseActivity ui) {
        this.handler.weatherActivity.showCityPicker();
    }
}
