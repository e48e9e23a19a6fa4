/*
 * Response envelope wrapping WeatherAll, which nests the WeatherAllModel.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.http.rawmodel.WeatherAll;

public class ResponseWeatherAll extends ResponseBase{
	public WeatherAll retData;
}
