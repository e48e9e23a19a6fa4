/*
 * Response extending ResponseBase whose retData is a list of SearchAllModel entries.
 */
package mobile.com.cn.ui.bus.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.ui.model.SearchAllModel;

public class ResponseBusLine extends ResponseBase {
	public List<SearchAllModel> retData;
}
