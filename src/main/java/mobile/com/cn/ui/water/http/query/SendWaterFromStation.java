/*
 * Request body with a single field, used to find the routes linked to a station.
 */
package mobile.com.cn.ui.water.http.query;

public class SendWaterFromStation {
	// 站点名称ID
	public String stationNameId;
}
