/*
 * Lists the relative endpoint paths of the bus service as string constants and exposes one shared
 * controller, built on first use with the name "bus". Nothing here sends requests; callers read
 * the constants and take the instance.
 */
package mobile.com.cn.ui.bus.http.controller;

import mobile.com.cn.ui.http.controller.BaseController;

public class BusController extends BaseController {
	public static final String VAGUE_SEARCH = "getByName";

	public static final String RUNBUS_TIMELINE = "routeSub/getBySubId";
	public static final String WAITTIME_BY_STATION = "info/waitTime";
	public static final String GETBUSTIME_BY_BUSNAME_STATIONNAME = "info/waitTimeByLSName";
	public static final String WAITTIME_BY_ROUTE_DIRECTION = "info/waitTimeByRoute";
	public static final String PASSBY_STATION = "routeStation/getByStation";
	public static final String VAGUE_STATION = "station/getByName";
	public static final String STATION_BY_ROUTE_DIRECTION = "routeStation/getByRouteIdAndDirection";
	public static final String NEARSTATION_BY_ROUTE = "routeStation/getNearStationByRoute";
	public static final String VAGUE_ROUTE = "route/getByName";
	public static final String RUNBUS_BY_ROUTE_DIRECTION = "runbus/getByRouteAndDirection";
	public static final String BUS_FROM_STATION = "runbus/getByStation";
	public static final String ROAD_BLOCKLEVEL_BY_ROUTE_DIRECTION = "roadBlockLevel/getByRouteAndDirection";
	public static final String NEAR_STATION = "station/getByCoord";
	public static final String GETBYSTATIONNAMEID = "station/getByStationNameId";
	public static final String GETALLNEAR_STATION = "station/getFullStationByCoord";

	public BusController() {
		// Every instance passes the same fixed name "bus" to the base constructor.
		super("bus");
	}

	private static BusController mController;

	/**
	 * The first call constructs the shared instance and later calls return it; the public
	 * constructor still allows separate instances.
	 */
	public static BusController getInstance() {
		if (mController == null) {
			mController = new BusController();
		}
		return mController;
	}
}
