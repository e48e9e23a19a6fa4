/*
 * Request body with a single field naming the station whose passing routes are wanted.
 */
package mobile.com.cn.ui.water.http.query;

public class SendWaterStationRoute {
	// 经过站点 
	public String stationNameId;
}
