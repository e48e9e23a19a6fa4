/*
 * Coordinate and route-id query whose direction defaults to the string "0".
 */
package mobile.com.cn.ui.bus.http.query;

public class SendNearBusStationByRoute {
	public double latitude;
	public double longitude;
	public String direction = "0";
	public String routeId;
}
