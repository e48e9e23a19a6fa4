// Stand-in for the AMap search SDK's BusStationQuery (station search by name; the data file holds
// one city, so the city is not looked at).
package com.amap.api.services.busline;

public class BusStationQuery {

	private final String queryString;

	public BusStationQuery(String queryString, String city) {
		this.queryString = queryString;
	}

	public String getQueryString() {
		return queryString;
	}
}
