/*
 * Weather payload pairing an update time with one WeatherAllModel.
 */
package mobile.com.cn.ui.http.rawmodel;

import mobile.com.cn.ui.ui.model.WeatherAllModel;

public class WeatherAll {
	public String updatetime;
	public WeatherAllModel all;
}
