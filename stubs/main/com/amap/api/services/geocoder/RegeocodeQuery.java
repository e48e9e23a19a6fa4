// Stand-in for the AMap search SDK's RegeocodeQuery (reverse geocoding of a point within a radius
// in metres; the coordinate type is GeocodeSearch.AMAP).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

	private final LatLonPoint point;
	private final float radius;

	public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
		this.point = point;
		this.radius = radius;
	}

	public LatLonPoint getPoint() {
		return point;
	}

	public float getRadius() {
		return radius;
	}
}
