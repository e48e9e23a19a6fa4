/*
 * Coordinate query with a range defaulting to 500 and a withLCheck flag.
 */
package mobile.com.cn.ui.bus.http.query;

public class SendNeaberBusStation {
	public double latitude;
	public double longitude;
	/** 默认500米内 */
	public int range = 500;

	public boolean withLCheck;
}
