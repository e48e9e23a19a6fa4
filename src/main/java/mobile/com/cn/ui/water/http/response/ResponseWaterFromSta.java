/*
 * Response whose retData lists WaterFromStation items, each holding two int fields.
 */
package mobile.com.cn.ui.water.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.rawmodel.WaterFromStation;

public class ResponseWaterFromSta extends ResponseBase {
	// 与站点关联的线路列表
	public List<WaterFromStation> retData;
}
