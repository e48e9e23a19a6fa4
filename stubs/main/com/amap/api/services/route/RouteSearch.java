// Stand-in for the AMap search SDK's RouteSearch: plans bus routes over the lines of the shared
// data file: walk to a stop, ride, walk on (at most 2 km at either end); when no single line
// serves, one change between stops at most 300 m apart. Per line (or pair of lines) the fastest
// boarding and alighting stops are kept, walking at 1.2 m/s and riding at 20 km/h, if faster than
// walking all the way; each ride lists every line between its two stops, and a plan riding the
// same stops as one already kept is dropped. Plans come fastest first, and the listener is called
// on the main thread with code 1000.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RouteSearch {

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int rCode);

		void onDriveRouteSearched(DriveRouteResult result, int rCode);

		void onWalkRouteSearched(WalkRouteResult result, int rCode);
	}

	public static class FromAndTo {
		private final LatLonPoint from;
		private final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}

		public LatLonPoint getFrom() {
			return from;
		}

		public LatLonPoint getTo() {
			return to;
		}
	}

	/** Mode, city and night flag are not looked at: the data file holds one city's lines. */
	public static class BusRouteQuery {
		private final FromAndTo fromAndTo;

		public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
			this.fromAndTo = fromAndTo;
		}

		public FromAndTo getFromAndTo() {
			return fromAndTo;
		}
	}

	private static final float WALK_SPEED = 1.2f;
	private static final float BUS_SPEED = 20000f / 3600;
	private static final float MAX_WALK = 2000;
	private static final float MAX_CHANGE = 300;

	/** A ride on one line from stop index from to stop index to. */
	private static class Leg {
		final BusLineItem line;
		final int from;
		final int to;

		Leg(BusLineItem line, int from, int to) {
			this.line = line;
			this.from = from;
			this.to = to;
		}
	}

	private OnRouteSearchListener listener;

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * Plans here on the calling thread and posts only the callback, while the SDK searches off the
	 * calling thread, so a slow plan here holds up the caller.
	 */
	public void calculateBusRouteAsyn(BusRouteQuery query) {
		final OnRouteSearchListener l = listener;
		LatLonPoint from = query.getFromAndTo().getFrom();
		LatLonPoint to = query.getFromAndTo().getTo();
		List<BusLineItem> lines = SearchData.get().lines;
		List<BusPath> paths = new ArrayList<BusPath>();
		for (BusLineItem line : lines) {
			addFastest(paths, from, to, line, null);
		}
		if (paths.isEmpty()) {
			for (BusLineItem first : lines) {
				for (BusLineItem second : lines) {
					if (!SearchData.baseName(first).equals(SearchData.baseName(second))) {
						addFastest(paths, from, to, first, second);
					}
				}
			}
		}
		Collections.sort(paths, new Comparator<BusPath>() {
			@Override
			public int compare(BusPath a, BusPath b) {
				return Long.compare(a.getDuration(), b.getDuration());
			}
		});
		final BusRouteResult result = new BusRouteResult(paths);
		SearchData.post(new Runnable() {
			@Override
			public void run() {
				if (l != null) {
					l.onBusRouteSearched(result, 1000);
				}
			}
		});
	}

	/**
	 * Adds the fastest plan riding line first (then line second, if given), if there is one that
	 * beats walking all the way.
	 */
	private static void addFastest(List<BusPath> paths, LatLonPoint from, LatLonPoint to, BusLineItem first,
			BusLineItem second) {
		int n = first.getBusStations().size();
		int m = second == null ? 0 : second.getBusStations().size();
		BusPath best = null;
		for (int i = 0; i < n; i++) {
			for (int j = i + 1; j < n; j++) {
				if (second == null) {
					best = faster(best, plan(from, to, new Leg(first, i, j)));
					continue;
				}
				for (int k = 0; k < m; k++) {
					for (int o = k + 1; o < m; o++) {
						best = faster(best, plan(from, to, new Leg(first, i, j), new Leg(second, k, o)));
					}
				}
			}
		}
		if (best != null && best.getDuration() < SearchData.distance(from, to) / WALK_SPEED && !listed(paths, best)) {
			paths.add(best);
		}
	}

	/** Whether a plan riding between the same stops is there already. */
	private static boolean listed(List<BusPath> paths, BusPath plan) {
		for (BusPath path : paths) {
			if (stops(path).equals(stops(plan))) {
				return true;
			}
		}
		return false;
	}

	private static List<String> stops(BusPath path) {
		List<String> ids = new ArrayList<String>();
		for (BusStep step : path.getSteps()) {
			if (step.getBusLine() != null) {
				ids.add(step.getBusLine().getDepartureBusStation().getBusStationId());
				ids.add(step.getBusLine().getArrivalBusStation().getBusStationId());
			}
		}
		return ids;
	}

	/** The ride on the leg's line, then on every other line that stops at its two stops in that order. */
	private static List<RouteBusLineItem> rides(Leg leg) {
		List<BusStationItem> stations = leg.line.getBusStations();
		List<RouteBusLineItem> rides = new ArrayList<RouteBusLineItem>();
		rides.add(new RouteBusLineItem(leg.line, leg.from, leg.to));
		for (BusLineItem line : SearchData.get().lines) {
			int from = indexOf(line, stations.get(leg.from));
			int to = indexOf(line, stations.get(leg.to));
			if (line != leg.line && from >= 0 && to > from) {
				rides.add(new RouteBusLineItem(line, from, to));
			}
		}
		return rides;
	}

	private static int indexOf(BusLineItem line, BusStationItem station) {
		for (int i = 0; i < line.getBusStations().size(); i++) {
			if (line.getBusStations().get(i).getBusStationId().equals(station.getBusStationId())) {
				return i;
			}
		}
		return -1;
	}

	private static BusPath faster(BusPath a, BusPath b) {
		return a == null || (b != null && b.getDuration() < a.getDuration()) ? b : a;
	}

	/** The plan riding these legs in turn, or null when a walk is too long. */
	private static BusPath plan(LatLonPoint from, LatLonPoint to, Leg... legs) {
		List<BusStep> steps = new ArrayList<BusStep>();
		LatLonPoint at = from;
		float walked = 0;
		float ridden = 0;
		for (int n = 0; n < legs.length; n++) {
			Leg leg = legs[n];
			LatLonPoint board = leg.line.getBusStations().get(leg.from).getLatLonPoint();
			float walk = SearchData.distance(at, board);
			if (walk > (n == 0 ? MAX_WALK : MAX_CHANGE)) {
				return null;
			}
			walked += walk;
			for (int s = leg.from; s < leg.to; s++) {
				ridden += SearchData.distance(leg.line.getBusStations().get(s).getLatLonPoint(),
						leg.line.getBusStations().get(s + 1).getLatLonPoint());
			}
			steps.add(new BusStep(walk(at, board, walk), rides(leg)));
			at = leg.line.getBusStations().get(leg.to).getLatLonPoint();
		}
		float walk = SearchData.distance(at, to);
		if (walk > MAX_WALK) {
			return null;
		}
		walked += walk;
		if (walk(at, to, walk) != null) {
			steps.add(new BusStep(walk(at, to, walk), new ArrayList<RouteBusLineItem>()));
		}
		return new BusPath(steps, (long) (walked / WALK_SPEED + ridden / BUS_SPEED), walked, walked + ridden);
	}

	/** No walk under a metre. */
	private static RouteBusWalkItem walk(LatLonPoint origin, LatLonPoint destination, float distance) {
		return distance < 1 ? null : new RouteBusWalkItem(origin, destination, distance);
	}
}
