/*
 * Describes the single station returned by the near-station-by-route request, with distance and
 * coordinates as strings.
 */
package mobile.com.cn.ui.water.model;

public class WaterNearStationByRouteModel {
	// 站点名称
	public String n;
	// 站点ID
	public String i;
	public String distance;
	public String lat;
	public String lng;
}
