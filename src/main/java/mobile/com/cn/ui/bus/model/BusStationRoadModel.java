package mobile.com.cn.ui.bus.model;

/**
 * 时间轴里面的某一个车站换乘的路线信息
 */
public class BusStationRoadModel {
	/**
	 * 时间。
	 */
	public String BusTime;
	/**
	 * 目的名字
	 */
	public String dn;
	/**
	 * 从哪个站点开始出发
	 */
	public int BusStation = -2;
	/**
	 * 方向
	 */
	public int d;
	/**
	 * 路线名字
	 */
	public String rn;
	/**
	 * 第几路公交
	 */
	public int ri;
	/**
	 * 第几路车的第几个车站。
	 */
	public int rsi;
}
