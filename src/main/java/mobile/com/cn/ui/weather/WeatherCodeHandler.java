/*
 * Receives the city code list. On success it hides loading and stores the list in the activity,
 * along with a parallel array of city names. It then posts a task that opens the city picker. On
 * fail or error it shows a message and hides loading, so no picker appears.
 */
package mobile.com.cn.ui.weather;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseWeatherCode;

class WeatherCodeHandler extends GsonHttpResponseHandler {
    final WeatherActivity weatherActivity;

    WeatherCodeHandler(WeatherActivity weatherActivity, Class cls) {
        super(cls);
        this.weatherActivity = weatherActivity;
    }

    public void applyCodes(final ResponseWeatherCode response) {
        this.weatherActivity.dismissLoading();
        // cityNames[i] matches weatherCodes.get(i), which CityDialogListener relies on to map a
        // dialog index back to a code.
        this.weatherActivity.cityNames = new String[response.retData.size()];
        this.weatherActivity.weatherCodes = response.retData;
        for (int i = 0; i < response.retData.size(); i++) {
            this.weatherActivity.cityNames[i] = response.retData.get(i).name;
        }
        this.weatherActivity.postTask(new CityPickerCallback(WeatherCodeHandler.this));
    }

    @Override
    public void onFail(ResponseBase baseBean) {
        this.weatherActivity.showMessage("获取地区列表失败");
        this.weatherActivity.dismissLoading();
    }

    @Override
    public void onError(Exception ex) {
        this.weatherActivity.showMessage("获取地区列表失败");
        this.weatherActivity.dismissLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        applyCodes((ResponseWeatherCode) obj);
    }
}
