/*
 * Holds a stop count and a time; count starts at -1 until it is assigned.
 */
package mobile.com.cn.ui.bus.model;

public class NearBusInfoModel {
	/**
	 * 距离此站点有多少站，<br>
	 * 如果路线没有获取到，就表示可能没运营，或者没有发车<br>
	 * 1.这个方法根据2的到达公交来判断，可能出现获取的到达公交站是距离800里了。
	 * 如果明明有公交车近，但是却没看到的情况，就应该重构此方法。
	 * 
	 */
	public int count = -1;
	/**
	 * 按照当前时间，到达用户上车点需要，此点的时间
	 */
	public int time;
}
