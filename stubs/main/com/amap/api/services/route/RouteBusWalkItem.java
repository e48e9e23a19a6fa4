// Stand-in for the AMap search SDK's RouteBusWalkItem: the walk of a bus route step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteBusWalkItem {

	private final LatLonPoint origin;
	private final LatLonPoint destination;
	private final float distance;
	private final List<WalkStep> steps = new ArrayList<WalkStep>();

	RouteBusWalkItem(LatLonPoint origin, LatLonPoint destination, float distance) {
		this.origin = origin;
		this.destination = destination;
		this.distance = distance;
		// One straight step from origin to destination, where the SDK's walk follows streets in
		// several steps.
		steps.add(new WalkStep(new ArrayList<LatLonPoint>(Arrays.asList(origin, destination)), distance));
	}

	public LatLonPoint getOrigin() {
		return origin;
	}

	public LatLonPoint getDestination() {
		return destination;
	}

	public float getDistance() {
		return distance;
	}

	public List<WalkStep> getSteps() {
		return steps;
	}
}
