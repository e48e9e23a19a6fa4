/*
 * Lazily created shared controller for the "weather" group. Its constants are endpoint names that
 * each select which weather data comes back, from a city-code lookup to an all-in-one call.
 */
package mobile.com.cn.ui.http.controller;

public class WeatherController extends BaseController {     
	private static WeatherController mCollectionController;

	public static final String CITY_CODE = "citycode";  //获取城市编码
	public static final String ALL = "all";   //一次获取实况详情、天气预报、空气质量、重大气象信号、天气生活指数
	public static final String SHIKUANG = "shikuang"; //仅天气实况
	public static final String FUTURE = "future";  //仅天气预报
	public static final String AIRQUALITY = "airquality"; //仅空气质量
	public static final String SUGGESTION = "suggestion"; //仅天气生活指数

	public WeatherController() {
		super("weather");
	}

	public static WeatherController getInstance(){
		if (mCollectionController == null)
			mCollectionController = new WeatherController();
		return mCollectionController;
	}
}
