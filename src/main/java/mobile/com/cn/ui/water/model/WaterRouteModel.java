/*
 * Describes a route with subway and water flags and counts.
 */
package mobile.com.cn.ui.water.model;

public class WaterRouteModel {
	public String id;
	// 是否可换乘地铁
	public boolean Has_subway = false;
	public boolean Has_water = false;
	public int Water_num = 0;
	public int road_block;
	public int station_class;
	// 路线经过站点饮水车状态 
	public boolean pass_has_water = false;
	public int pass_water_num = 0;
	// 线路类别
	public int Type;
	// 站点编号
	public String sni;
	public String Station;
	public int Station_num;
}
