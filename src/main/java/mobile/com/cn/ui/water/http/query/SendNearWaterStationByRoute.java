/*
 * Request parameters for the nearest station on a route; direction defaults to "0".
 */
package mobile.com.cn.ui.water.http.query;

public class SendNearWaterStationByRoute {
	public String routeId;
	public double latitude;
	public double longitude;
	// 乘车方向
	public String direction = "0";
}
