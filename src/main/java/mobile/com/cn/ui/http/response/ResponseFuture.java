/*
 * Holds WeatherFuture retData only; it lacks the ResponseBase code and message.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.http.rawmodel.WeatherFuture;

public class ResponseFuture {
	public WeatherFuture retData;
}
