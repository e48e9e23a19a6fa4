/*
 * Response carrying one WaterPassStationRouteModel as retData rather than a list of them.
 */
package mobile.com.cn.ui.water.http.response;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.rawmodel.WaterPassStationRouteModel;

public class ResponseWaterStationRoute extends ResponseBase {
	public WaterPassStationRouteModel retData;
}
