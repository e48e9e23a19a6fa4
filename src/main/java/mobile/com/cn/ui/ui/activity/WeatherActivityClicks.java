/*
 * Holds the WeatherActivity's two click handlers: reloadClick spins the clicked view and
 * finishClick finishes the activity.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.weather.WeatherActivity;

public class WeatherActivityClicks {
    final WeatherActivity activity;
    BaseTask reloadClick   ;
    BaseTask finishClick   ;



    public WeatherActivityClicks(WeatherActivity activity){
    this.activity=activity;
    this.reloadClick = new ReloadAnimClickListener(this);
    this.finishClick = new WeatherFinishClickListener(this);

}
}
