/*
 * Pairs two lists of WaterRawModel entries, one for each direction; used as the items of
 * ResponseRunwater.
 */
package mobile.com.cn.ui.water.http.rawmodel;

import java.util.List;

public class RunWaterModel {
	// 当前站台同线路方向的水车车信息
	public List<WaterRawModel> bl;
	// 当前站台反向线路方向的水车车信息
	public List<WaterRawModel> bbl;
}
