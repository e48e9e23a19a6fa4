/*
 * Response whose retData lists SearchWaterModel items from the ui.ui.model package.
 */
package mobile.com.cn.ui.water.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.ui.model.SearchWaterModel;

public class ResponseWaterSearch extends ResponseBase {
	public List<SearchWaterModel> retData;
}
