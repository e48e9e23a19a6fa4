/*
 * Handles the combined weather response for WeatherActivity. On success, an empty forecast list
 * sends control to a separate forecast request. Otherwise the activity's forecast lists and
 * extremes are reset, the new days are loaded, and messages are posted to handler14. Failure and
 * error show the same message and post 2 to end loading.
 */
package mobile.com.cn.ui.weather;

import android.os.Message;

import java.util.List;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseWeatherAll;
import mobile.com.cn.ui.ui.model.WeatherFutureModel;

class AllWeatherHandler extends GsonHttpResponseHandler {
    final WeatherActivity weatherActivity;

    AllWeatherHandler(WeatherActivity weatherActivity, Class cls) {
        super(cls);
        this.weatherActivity = weatherActivity;
    }

    public void applyAll(ResponseWeatherAll obj) {
        List<WeatherFutureModel> list = obj.retData.all.future;
        // On this path no message 2 is posted, so loading stays up until the separate forecast
        // request finishes.
        if (list.size() == 0) {
            // no forecast in the combined response, ask for it separately
            this.weatherActivity.requestFuture();
            return;
        }
        this.weatherActivity.futureDetails.clear();
        this.weatherActivity.tempHigh.clear();
        this.weatherActivity.tempLow.clear();
        // The extremes are reset before loadFuture runs: max starts at -100 and min at 100.
        this.weatherActivity.max = -100;
        this.weatherActivity.min = 100;
        this.weatherActivity.loadFuture(list);
        Message message = new Message();
        message.obj = obj;
        message.what = 1;
        // Message 2 is queued before message 1, so loading is dismissed and the refresh finished
        // before showWeather runs.
        this.weatherActivity.handler14.sendEmptyMessage(2);
        this.weatherActivity.handler14.sendMessage(message);
    }

    @Override
    public void onFail(ResponseBase baseBean) {
        this.weatherActivity.showMessage("获取天气信息失败");
        this.weatherActivity.handler14.sendEmptyMessage(2);
    }

    @Override
    public void onError(Exception ex) {
        this.weatherActivity.showMessage("获取天气信息失败");
        this.weatherActivity.handler14.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(Object obj) {
        applyAll((ResponseWeatherAll) obj);
    }
}
