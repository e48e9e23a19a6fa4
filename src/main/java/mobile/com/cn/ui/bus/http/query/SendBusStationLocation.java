/*
 * Query object with one public station name-id string field.
 */
package mobile.com.cn.ui.bus.http.query;

public class SendBusStationLocation {
	/** stationName = 穗石大道口 */
	public String stationNameId;
}
