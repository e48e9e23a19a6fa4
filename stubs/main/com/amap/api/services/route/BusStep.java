// Stand-in for the AMap search SDK's BusStep: a walk (or none) followed by a ride (or none).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {

	private final RouteBusWalkItem walk;
	private final List<RouteBusLineItem> busLines = new ArrayList<RouteBusLineItem>();

	BusStep(RouteBusWalkItem walk, RouteBusLineItem busLine) {
		this.walk = walk;
		if (busLine != null) {
			busLines.add(busLine);
		}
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
