// Stand-in for the AMap search SDK's BusStep: a walk (or none) followed by a ride (or none) on any of
// its lines (the first is the one the plan was made with, the others run between the same stops).
package com.amap.api.services.route;

import java.util.List;

public class BusStep {

	private final RouteBusWalkItem walk;
	private final List<RouteBusLineItem> busLines;

	BusStep(RouteBusWalkItem walk, List<RouteBusLineItem> busLines) {
		this.walk = walk;
		this.busLines = busLines;
	}

	public RouteBusWalkItem getWalk() {
		return walk;
	}

	public List<RouteBusLineItem> getBusLines() {
		return busLines;
	}

	public RouteBusLineItem getBusLine() {
		return busLines.isEmpty() ? null : busLines.get(0);
	}
}
