/*
 * Weather payload pairing an update time with the shikuang model.
 */
package mobile.com.cn.ui.http.rawmodel;

import mobile.com.cn.ui.ui.model.WeatherNowModel;

public class WeatherNow {
   public String updatetime;
   public WeatherNowModel shikuang;
}
