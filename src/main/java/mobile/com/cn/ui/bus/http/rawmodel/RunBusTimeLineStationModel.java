package mobile.com.cn.ui.bus.http.rawmodel;

/** 车辆时间轴上的经过车站 */
public class RunBusTimeLineStationModel {
	/** 车次id */
	public String i;
	/** 车次等待时间 */
	public String ti;
	/** 车次站点 */
	public String n;
}
