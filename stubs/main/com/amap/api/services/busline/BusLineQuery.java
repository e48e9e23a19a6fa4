// Stand-in for the AMap search SDK's BusLineQuery (line search by name or id; the data file holds
// one city, so the city is not looked at).
package com.amap.api.services.busline;

public class BusLineQuery {

	public enum SearchType {
		BY_LINE_ID, BY_LINE_NAME
	}

	private final String queryString;
	private final SearchType category;
	private int pageSize = 20;

	public BusLineQuery(String queryString, SearchType category, String city) {
		this.queryString = queryString;
		this.category = category;
	}

	public String getQueryString() {
		return queryString;
	}

	public SearchType getCategory() {
		return category;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
