package mobile.com.cn.ui.bus.model;

/**
 * A plain holder with no checks; coordinates stay 0.0 when unset.
 */
public class BusStationLocationMap {
	/**
	 * 车站id
	 */
	public String i;
	/**
	 * 车站名字。
	 */
	public String n;
	/**
	 * 维度
	 */
	public double la;
	/**
	 * 经度
	 */
	public double lo;
}
