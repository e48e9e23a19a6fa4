/*
 * Request parameters for stations around a point; range defaults to 500.
 */
package mobile.com.cn.ui.water.http.query;

public class SendNeaberWaterStation {
	public double latitude;
	public double longitude;
	public int range = 500;
	public boolean withLCheck;
}
