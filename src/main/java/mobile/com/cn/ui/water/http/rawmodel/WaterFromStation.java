/*
 * Plain record of two int fields, used as the items of ResponseWaterFromSta.retData.
 */
package mobile.com.cn.ui.water.http.rawmodel;

public class WaterFromStation {
	// 路线編號
	public int i;
	// 数量
	public int c;
}
