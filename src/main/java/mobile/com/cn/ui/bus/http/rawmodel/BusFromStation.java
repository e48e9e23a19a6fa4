/*
 * Result row holding int i, a stop count c and an int time.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

public class BusFromStation {
	public int i;
	/** 多少站 */
	public int c;
	/** 多久*/
	public int time;
}
