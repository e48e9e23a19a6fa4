package mobile.com.cn.ui.bus.model;

/**
 * 公交换乘，你可以选择的路线
 */
public class BusRoadModel {
	/**
	 * 行程
	 */
	public String trip;
	/**
	 * 道路
	 */
	public String road;
}
