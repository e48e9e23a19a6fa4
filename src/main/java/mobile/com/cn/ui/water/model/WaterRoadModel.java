/*
 * Plain holder pairing a trip string with a road string.
 */
package mobile.com.cn.ui.water.model;

public class WaterRoadModel {
	
	public String trip;
	
	public String road;
}
