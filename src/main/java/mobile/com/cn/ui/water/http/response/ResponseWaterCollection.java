/*
 * Response whose retData lists serializable WaterCollectionModel records.
 */
package mobile.com.cn.ui.water.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

public class ResponseWaterCollection extends ResponseBase {
	public List<WaterCollectionModel> retData;
}
