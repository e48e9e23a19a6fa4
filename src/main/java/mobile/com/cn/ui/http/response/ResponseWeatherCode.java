/*
 * Response envelope whose retData is a list of WeatherCodeModel.
 */
package mobile.com.cn.ui.http.response;

import java.util.List;

import mobile.com.cn.ui.ui.model.WeatherCodeModel;

public class ResponseWeatherCode extends ResponseBase {
	public List<WeatherCodeModel> retData;
}
