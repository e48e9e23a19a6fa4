/*
 * Response whose retData lists WaterMapModel entries, with coordinates kept as strings.
 */
package mobile.com.cn.ui.water.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.rawmodel.WaterMapModel;

public class ResponseWaterMap extends ResponseBase {
	public List<WaterMapModel> retData;
}
