/*
 * Query object holding a single public station name-id string.
 */
package mobile.com.cn.ui.bus.http.query;

public class SendBusFromStation {
	/** stationName_Id : 青云塔 */
	public String stationNameId;
}
