/*
 * Response carrying one WaterRouteStationModel, with its station list, as retData.
 */
package mobile.com.cn.ui.water.http.response;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.rawmodel.WaterRouteStationModel;

public class ResponseWaterStation extends ResponseBase {
	public WaterRouteStationModel retData;
}
