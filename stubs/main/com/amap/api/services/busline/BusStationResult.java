// Stand-in for the AMap search SDK's BusStationResult.
package com.amap.api.services.busline;

import java.util.List;

public class BusStationResult {

	private final BusStationQuery query;
	private final List<BusStationItem> busStations;

	BusStationResult(BusStationQuery query, List<BusStationItem> busStations) {
		this.query = query;
		this.busStations = busStations;
	}

	public BusStationQuery getQuery() {
		return query;
	}

	public List<BusStationItem> getBusStations() {
		return busStations;
	}
}
