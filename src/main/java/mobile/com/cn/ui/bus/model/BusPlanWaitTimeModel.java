package mobile.com.cn.ui.bus.model;

/**
 * Not Parcelable, so BusPlanSetpModel does not carry its wait-time list through a Parcel.
 */
public class BusPlanWaitTimeModel {
	/**
	 * 公交路线id
	 */
	public String lid;
	/**
	 * 方向
	 */
	public String line_direction;
	/**
	 * id不存在
	 */
	public String rsid;
	/**
	 * 路线名字
	 */
	public String rln;
	/**
	 * 公交名字。
	 */
	public String busLineName;
	/**
	 * 这是公交在地图上的id
	 */
	public String busMapLineid;
	/**
	 * 根据地图id得到班车的索引，等待索取 这个是公交车站向前推进的站数，如果是-1表示未获取到，-2表示还没有获取
	 */
	public int busCount = -2;
	/**
	 * 获取某站之后的班车 这个是1站内的时间
	 */
	public int busTime;
}
