/*
 * Holds five string fields, with lat and lng kept as text; used as the items of ResponseWaterMap.
 */
package mobile.com.cn.ui.water.http.rawmodel;

public class WaterMapModel {
	public String iss;
	public String sn;
	public String sid;
	public String lat;
	public String lng;
}
