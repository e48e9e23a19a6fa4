/*
 * Handles the standalone forecast response that AllWeatherHandler falls back to when the combined
 * response has no future days. On success it clears the forecast lists, resets the extremes and
 * loads the new days. It then posts 2 to end loading and 3 to redraw the forecast views. On fail
 * or error it shows a message and posts only 2.
 */
package mobile.com.cn.ui.weather;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseFuture;

class FutureWeatherHandler extends GsonHttpResponseHandler {
    final WeatherActivity weatherActivity;

    FutureWeatherHandler(WeatherActivity weatherActivity, Class cls) {
        super(cls);
        this.weatherActivity = weatherActivity;
    }

    public void updateFuture(ResponseFuture obj) {
        this.weatherActivity.futureDetails.clear();
        this.weatherActivity.tempHigh.clear();
        this.weatherActivity.tempLow.clear();
        this.weatherActivity.max = -100;
        this.weatherActivity.min = 100;
        this.weatherActivity.loadFuture(obj.retData.future);
        // 2 is queued first, so loading is dismissed before refreshFutureViews runs on message 3.
        this.weatherActivity.handler14.sendEmptyMessage(2);
        this.weatherActivity.handler14.sendEmptyMessage(3);
    }

    @Override
    public void onFail(ResponseBase baseBean) {
        this.weatherActivity.showMessage("获取天气走势失败");
        this.weatherActivity.handler14.sendEmptyMessage(2);
    }

    @Override
    public void onError(Exception ex) {
        this.weatherActivity.showMessage("获取天气走势失败");
        this.weatherActivity.handler14.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(Object obj) {
        updateFuture((ResponseFuture) obj);
    }
}
