/*
 * Response extending ResponseBase whose retData maps string keys to lists of NearBusInfoModel
 * entries.
 */
package mobile.com.cn.ui.bus.http.response;

import java.util.List;
import java.util.Map;

import mobile.com.cn.ui.bus.model.NearBusInfoModel;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseNearBusInfo extends ResponseBase {
	/** 返回 JSON 数据。 */
	public Map<String, List<NearBusInfoModel>> retData;
}
