/*
 * Eight string fields, all null until set; every value is kept as text.
 */
package mobile.com.cn.ui.ui.model;

public class WeatherFutureModel {
	public String date;
	public String day;
	public String wind;
	public String high;
	public String low;
	public String text;
	public String code1;
	public String code2;
}
