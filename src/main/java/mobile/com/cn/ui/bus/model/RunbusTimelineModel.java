package mobile.com.cn.ui.bus.model;

import java.util.List;

import mobile.com.cn.ui.bus.http.rawmodel.RunBusTimeLineStationModel;

/**
 * 实时路线。
 *
 */
public class RunbusTimelineModel {
	/**
	 * 到站时间。
	 */
	public String t;
	/**
	 * 名字。
	 */
	public String n;
	/**
	 * 下一班车时间
	 */
	public String nb;
	/**
	 * 第一班车时间
	 */
	public String fbt;

	/**
	 * 站点
	 */
	public List<RunBusTimeLineStationModel> l;
}
