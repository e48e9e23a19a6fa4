/*
 * Holds the relative request paths for the water endpoints and one shared controller, which passes
 * "water" to BaseController.
 */
package mobile.com.cn.ui.water.http.controller;

import mobile.com.cn.ui.http.controller.BaseController;

public class WaterController extends BaseController {

	public WaterController() {
		super("water");
	}

	/**
	 * 饮用水站点后台接口路径
	 */
	public static final String NEAR_STATION = "station/getByCoord";
	// 经过站点
	public static final String PASSBY_STATION = "routeStation/getByStation";

	public static final String MAP_BY_ROUTEID = "route/getMapByRouteID";

	public static final String NEARSTATION_BY_ROUTE = "routeStation/getNearStationByRoute";

	public static final String STATION_BY_ROUTE_DIRECTION = "routeStation/getByRouteIdAndDirection";

	/**
	 * Unlike the other paths, this one has no resource segment before the action.
	 */
	public static final String VAGUE_SEARCH = "getByName";
	// 模糊查询路线
	public static final String VAGUE_ROUTE = "route/getByName";
	// 查询与站点关联的线路
	public static final String WATER_FROM_STATION = "runbus/getByStation";

	public static final String RUNWATER_BY_ROUTE_DIRECTION = "runbus/getByRouteAndDirection";

	private static WaterController mController;

	/**
	 * Creates the controller on the first call and returns that same object on every later call.
	 */
	public static WaterController getInstance() {
		if (mController == null) {
			mController = new WaterController();
		}
		return mController;
	}
}
