/*
 * Response extending ResponseBase whose retData is one BusPassStationRouteModel object.
 */
package mobile.com.cn.ui.bus.http.response;

import mobile.com.cn.ui.bus.http.rawmodel.BusPassStationRouteModel;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseBusStationRoute extends ResponseBase {
	/** 返回 JSON 数据。 */
	public BusPassStationRouteModel retData;
}
