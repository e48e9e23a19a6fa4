/*
 * Groups a string, an int and a list of WaterStationRoadModel entries as the payload of
 * ResponseWaterStationRoute.
 */
package mobile.com.cn.ui.water.http.rawmodel;

import java.util.List;

import mobile.com.cn.ui.water.model.WaterStationRoadModel;

public class WaterPassStationRouteModel {
	
	public String n;
	
	public int i;
	
	public List<WaterStationRoadModel> l;
}
