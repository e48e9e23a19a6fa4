/*
 * Plain holder of three string fields, all null until assigned.
 */
package mobile.com.cn.ui.ui.model;

public class WeatherAirquality {
	public String plam;
	public String describe;
	public String opinion;
}
