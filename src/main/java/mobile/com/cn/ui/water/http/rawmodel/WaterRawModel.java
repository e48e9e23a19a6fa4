/*
 * Plain holder of five public string fields, used as the items of RunWaterModel's two lists.
 */
package mobile.com.cn.ui.water.http.rawmodel;

public class WaterRawModel {
	public String i;
	public String si;
	public String la;
	public String lo;
	public String t;
}
