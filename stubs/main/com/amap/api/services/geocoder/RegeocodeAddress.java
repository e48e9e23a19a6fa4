// Stand-in for the AMap search SDK's RegeocodeAddress, filled by GeocodeSearch.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

	private final String formatAddress;
	private final String building;
	private final StreetNumber streetNumber;
	private final List<PoiItem> pois;

	RegeocodeAddress(String formatAddress, String building, StreetNumber streetNumber, List<PoiItem> pois) {
		this.formatAddress = formatAddress;
		this.building = building;
		this.streetNumber = streetNumber;
		this.pois = pois;
	}

	public String getFormatAddress() {
		return formatAddress;
	}

	public String getBuilding() {
		return building;
	}

	public StreetNumber getStreetNumber() {
		return streetNumber;
	}

	public List<PoiItem> getPois() {
		return pois;
	}

	/** The data file names no business areas. */
	public List<String> getBusinessAreas() {
		return new ArrayList<String>();
	}
}
