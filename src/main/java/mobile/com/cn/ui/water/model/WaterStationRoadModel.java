/*
 * Holds one route entry from the list in WaterPassStationRouteModel, made of int and string
 * fields.
 */
package mobile.com.cn.ui.water.model;

public class WaterStationRoadModel {
	public int WaterStation;
	public String WaterTime;
	//线路名称
	public String rn;
	//线路编号
	public int ri;
	//行车方向
	public String dn;
	public int d;
	public int rsi;
}
