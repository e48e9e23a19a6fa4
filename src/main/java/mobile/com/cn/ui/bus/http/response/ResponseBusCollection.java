/*
 * Response extending ResponseBase whose retData holds a list of BusCollectionModel entries.
 */
package mobile.com.cn.ui.bus.http.response;

import java.util.List;

import mobile.com.cn.ui.bus.model.BusCollectionModel;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseBusCollection extends ResponseBase {
	public List<BusCollectionModel> retData;
}
