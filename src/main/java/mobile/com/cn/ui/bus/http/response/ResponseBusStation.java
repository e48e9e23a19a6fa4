/*
 * Response extending ResponseBase whose retData is one BusRouteStationModel with its station list.
 */
package mobile.com.cn.ui.bus.http.response;

import mobile.com.cn.ui.bus.http.rawmodel.BusRouteStationModel;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseBusStation extends ResponseBase {
	/** 返回 JSON 数据。 */
	public BusRouteStationModel retData;
}
