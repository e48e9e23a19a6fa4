// Stand-in for the AMap search SDK's WalkStep: a straight walk (the data file has no footpaths).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {

	private final List<LatLonPoint> polyline;
	private final float distance;

	WalkStep(List<LatLonPoint> polyline, float distance) {
		this.polyline = polyline;
		this.distance = distance;
	}

	public List<LatLonPoint> getPolyline() {
		return polyline;
	}

	public float getDistance() {
		return distance;
	}

	/** The data file names no roads. */
	public String getRoad() {
		return "";
	}
}
