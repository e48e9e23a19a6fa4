/*
 * Query object carrying a single public station name-id string.
 */
package mobile.com.cn.ui.bus.http.query;

public class SendBusStationRoute {
	/** stationName_Id : 青云塔 */
	public String stationNameId;
}
