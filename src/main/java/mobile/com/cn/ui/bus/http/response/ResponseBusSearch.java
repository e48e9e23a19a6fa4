/*
 * Response extending ResponseBase whose retData is a single SearchModel.
 */
package mobile.com.cn.ui.bus.http.response;

import mobile.com.cn.ui.bus.http.rawmodel.SearchModel;
import mobile.com.cn.ui.http.response.ResponseBase;

public class ResponseBusSearch extends ResponseBase {
	public SearchModel retData;
}
