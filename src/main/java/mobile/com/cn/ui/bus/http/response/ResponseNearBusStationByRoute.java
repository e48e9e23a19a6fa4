/*
 * Response extending ResponseBase whose retData is one BusNearStationByRouteModel object.
 */
package mobile.com.cn.ui.bus.http.response;

import mobile.com.cn.ui.bus.model.BusNearStationByRouteModel;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseNearBusStationByRoute extends ResponseBase {
	/** 返回 JSON 数据。 */
	public BusNearStationByRouteModel retData;
}
