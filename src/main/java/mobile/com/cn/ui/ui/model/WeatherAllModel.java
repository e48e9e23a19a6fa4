/*
 * Groups a WeatherNowModel, a WeatherAirquality, and lists of WeatherFutureModel and
 * WeatherSuggestion.
 */
package mobile.com.cn.ui.ui.model;

import java.util.List;

public class WeatherAllModel {
	public WeatherNowModel shikuang;
	public WeatherAirquality airquality;
	public List<WeatherFutureModel> future;
	public List<WeatherSuggestion> suggestion;
}
