package mobile.com.cn.ui.water.model;

/**
 * Station or point entry; coordinates and trip are kept as strings.
 */
public class WaterModel {
	public String i;
	// 站点Id
	public String c;
	// 站点名称
	public String n;
	// 纬度
	public String la;
	// 经度
	public String lo;
	// 行进距离
	public String trip;
	// 标识
	public boolean isStation;
}
