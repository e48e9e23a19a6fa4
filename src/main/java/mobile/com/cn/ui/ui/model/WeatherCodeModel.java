/*
 * Pairs a code string with a name string; it has no logic.
 */
package mobile.com.cn.ui.ui.model;

public class WeatherCodeModel {
	public String code;
	public String name;
}
