/*
 * Seven string fields with no parsing or defaults; every field starts null.
 */
package mobile.com.cn.ui.ui.model;

public class WeatherNowModel {
	public String temperature;
	public String wind_direction;
	public String wind_scale;
	public String wind_speed;
	public String humidity;
	public String pressure;
	public String visibility;
}
