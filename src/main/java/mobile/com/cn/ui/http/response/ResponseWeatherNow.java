/*
 * Response envelope wrapping WeatherNow with its update time.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.http.rawmodel.WeatherNow;

public class ResponseWeatherNow extends ResponseBase{
	public WeatherNow retData;
}
