// Stand-in for the AMap search SDK's BusLineItem: one direction of a bus line from the shared data
// file (id "<line id>_<direction>", name "<line>(<first stop>--<last stop>)").
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusLineItem {

	private final String busLineId;
	private final String busLineName;
	private final String busLineType;
	private final String originatingStation;
	private final String terminalStation;
	private final List<BusStationItem> busStations;

	public BusLineItem(String busLineId, String busLineName, String busLineType, String originatingStation,
			String terminalStation, List<BusStationItem> busStations) {
		this.busLineId = busLineId;
		this.busLineName = busLineName;
		this.busLineType = busLineType;
		this.originatingStation = originatingStation;
		this.terminalStation = terminalStation;
		this.busStations = new ArrayList<BusStationItem>(busStations);
	}

	public String getBusLineId() {
		return busLineId;
	}

	public String getBusLineName() {
		return busLineName;
	}

	public String getBusLineType() {
		return busLineType;
	}

	public String getOriginatingStation() {
		return originatingStation;
	}

	public String getTerminalStation() {
		return terminalStation;
	}

	public List<BusStationItem> getBusStations() {
		return busStations;
	}

	/** The line's course: the data file has no road shape, so it runs from stop to stop. */
	public List<LatLonPoint> getDirectionsCoordinates() {
		List<LatLonPoint> points = new ArrayList<LatLonPoint>();
		for (BusStationItem station : busStations) {
			points.add(station.getLatLonPoint());
		}
		return points;
	}
}
