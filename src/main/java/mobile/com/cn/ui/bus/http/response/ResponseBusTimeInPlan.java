/*
 * Response extending ResponseBase whose retData is a single BusTimeInPlan.
 */
package mobile.com.cn.ui.bus.http.response;

import mobile.com.cn.ui.bus.http.rawmodel.BusTimeInPlan;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseBusTimeInPlan extends ResponseBase {
	public BusTimeInPlan retData;
}
