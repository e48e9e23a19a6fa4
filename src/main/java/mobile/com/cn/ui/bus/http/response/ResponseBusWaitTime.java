/*
 * Response extending ResponseBase whose retData is one BusWaitTimeModel object.
 */
package mobile.com.cn.ui.bus.http.response;

import mobile.com.cn.ui.bus.http.rawmodel.BusWaitTimeModel;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseBusWaitTime extends ResponseBase {
	/** 返回 JSON 数据。 */
	public BusWaitTimeModel retData;
}
