/*
 * Result entry pairing an int count with an int time.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

public class BusRouteList {
	public int count;
	public int time;
}
