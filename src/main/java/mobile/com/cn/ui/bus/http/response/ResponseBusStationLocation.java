/*
 * Response extending ResponseBase whose retData is a list of BusStationLocationMap entries, one
 * per item returned.
 */
package mobile.com.cn.ui.bus.http.response;

import java.util.List;

import mobile.com.cn.ui.bus.model.BusStationLocationMap;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseBusStationLocation extends ResponseBase {

	/** 返回 JSON 数据。 */
	public List<BusStationLocationMap> retData;

}
