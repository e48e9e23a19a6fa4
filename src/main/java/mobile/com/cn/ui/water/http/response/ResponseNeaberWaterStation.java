/*
 * Response for the near-station request, whose retData lists WaterModel entries.
 */
package mobile.com.cn.ui.water.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.model.WaterModel;

public class ResponseNeaberWaterStation extends ResponseBase {
	public List<WaterModel> retData;
}
