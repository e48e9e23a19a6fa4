// Stand-in for the AMap search SDK's RouteBusLineItem: the ride on one line of a bus route step,
// from the departure stop to the arrival stop (getBusStations: the stops of the ride).
package com.amap.api.services.route;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem extends BusLineItem {

	RouteBusLineItem(BusLineItem line, int from, int to) {
		super(line.getBusLineId(), line.getBusLineName(), line.getBusLineType(), line.getOriginatingStation(),
				line.getTerminalStation(), line.getBusStations().subList(from, to + 1));
	}

	public BusStationItem getDepartureBusStation() {
		return getBusStations().get(0);
	}

	public BusStationItem getArrivalBusStation() {
		return getBusStations().get(getBusStations().size() - 1);
	}

	/** Stops passed between the departure and the arrival stop. */
	public int getPassStationNum() {
		return getBusStations().size() - 2;
	}

	public List<LatLonPoint> getPolyline() {
		return getDirectionsCoordinates();
	}
}
