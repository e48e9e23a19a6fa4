/*
 * Response extending ResponseBase with retData as a list of BusFromStation rows.
 */
package mobile.com.cn.ui.bus.http.response;

import java.util.List;

import mobile.com.cn.ui.bus.http.rawmodel.BusFromStation;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseBusFromSta extends ResponseBase {
	/** 返回 JSON 数据。 */
	public List<BusFromStation> retData;
}
