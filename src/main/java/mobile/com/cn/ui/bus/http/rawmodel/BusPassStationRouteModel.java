/*
 * Result holding int i, string n and a list of BusStationRoadModel entries.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

import java.util.List;

import mobile.com.cn.ui.bus.model.BusStationRoadModel;

public class BusPassStationRouteModel {
	public int i;
	public String n;
	public List<BusStationRoadModel> l;
}
