/*
 * Response carrying a single WaterNearStationByRouteModel as retData rather than a list of them.
 */
package mobile.com.cn.ui.water.http.response;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.model.WaterNearStationByRouteModel;

public class ResponseNearWaterStationByRoute extends ResponseBase {
	public WaterNearStationByRouteModel retData;
}
