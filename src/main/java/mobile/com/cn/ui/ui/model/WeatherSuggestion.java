/*
 * Pairs a name with details text; both start null.
 */
package mobile.com.cn.ui.ui.model;

public class WeatherSuggestion {
	public String name;
	public String details;
}
