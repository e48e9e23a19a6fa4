// Part of the stand-in for the AMap search SDK (not an SDK class): the lines, stops and named
// places that the search stand-ins compute their answers from, read from the shared data file
// (classpath resource "/city.json"), plus the main-thread handler their listeners are called on.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchData {

	private static class Data {
		City city;
		List<Line> busLines;
		List<Place> places;
	}

	private static class City {
		String name;
		String adcode;
	}

	private static class Line {
		String id;
		String name;
		List<Direction> directions;
	}

	private static class Direction {
		int direction;
		List<Stop> stations;
	}

	private static class Stop {
		String id;
		String name;
		double lat;
		double lng;
	}

	private static class Place {
		String name;
		String address;
		double lat;
		double lng;
	}

	private static SearchData instance;

	public final String cityName;
	public final String adcode;
	/** One item per direction of each bus line. */
	public final List<BusLineItem> lines = new ArrayList<BusLineItem>();
	/** Named places: title = name, snippet = address. */
	public final List<PoiItem> places = new ArrayList<PoiItem>();
	/** Bus stops, one per stop id: title = "name(公交站)", snippet = the lines stopping there. */
	public final List<PoiItem> stops = new ArrayList<PoiItem>();

	private SearchData(Data file) {
		cityName = file.city.name;
		adcode = file.city.adcode;
		for (Line line : file.busLines) {
			for (Direction d : line.directions) {
				List<BusStationItem> stations = new ArrayList<BusStationItem>();
				for (Stop s : d.stations) {
					stations.add(new BusStationItem(s.id, s.name, new LatLonPoint(s.lat, s.lng), adcode));
				}
				String first = d.stations.get(0).name;
				String last = d.stations.get(d.stations.size() - 1).name;
				lines.add(new BusLineItem(line.id + "_" + d.direction, line.name + "(" + first + "--" + last + ")",
						"普通公交线路", first, last, stations));
			}
		}
		Map<String, List<String>> stopLines = new LinkedHashMap<String, List<String>>();
		Map<String, BusStationItem> stopItems = new LinkedHashMap<String, BusStationItem>();
		for (BusLineItem line : lines) {
			for (BusStationItem s : line.getBusStations()) {
				if (!stopItems.containsKey(s.getBusStationId())) {
					stopItems.put(s.getBusStationId(), s);
					stopLines.put(s.getBusStationId(), new ArrayList<String>());
				}
				List<String> names = stopLines.get(s.getBusStationId());
				if (!names.contains(baseName(line))) {
					names.add(baseName(line));
				}
			}
		}
		for (BusStationItem s : stopItems.values()) {
			stops.add(new PoiItem(s.getBusStationId(), s.getLatLonPoint(), s.getBusStationName() + "(公交站)",
					TextUtils.join(";", stopLines.get(s.getBusStationId()))));
		}
		for (int i = 0; i < file.places.size(); i++) {
			Place p = file.places.get(i);
			places.add(new PoiItem("P" + i, new LatLonPoint(p.lat, p.lng), p.name, p.address));
		}
	}

	public static synchronized SearchData get() {
		if (instance == null) {
			InputStream in = SearchData.class.getResourceAsStream("/city.json");
			if (in == null) {
				throw new IllegalStateException("city.json is not on the classpath");
			}
			try {
				instance = new SearchData(new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Data.class));
				in.close();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	/** The line's own name, without the "(first--last)" part. */
	public static String baseName(BusLineItem line) {
		return line.getBusLineName().substring(0, line.getBusLineName().indexOf('('));
	}

	/** Great-circle distance in metres. */
	public static float distance(LatLonPoint a, LatLonPoint b) {
		double lat1 = Math.toRadians(a.getLatitude());
		double lat2 = Math.toRadians(b.getLatitude());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
	}

	/** Listeners are called back later on the main thread, as the real service does. */
	public static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
