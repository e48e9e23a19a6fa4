/*
 * Weather payload pairing an update time with a WeatherFutureModel list.
 */
package mobile.com.cn.ui.http.rawmodel;

import java.util.List;

import mobile.com.cn.ui.ui.model.WeatherFutureModel;

public class WeatherFuture {
	public String updatetime;
	public List<WeatherFutureModel> future;
}
