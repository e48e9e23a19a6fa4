/*
 * Result holding two BusRawModel lists, bbl and bl.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

import java.util.ArrayList;

/** 返回运营中的车辆数据 */
public class RunBusModel {
	public ArrayList<BusRawModel> bbl;
	/** 公交线路车辆列表 */
	public ArrayList<BusRawModel> bl;
}
