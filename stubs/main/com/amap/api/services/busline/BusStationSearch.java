// Stand-in for the AMap search SDK's BusStationSearch: finds the stops of the shared data file
// whose name contains the query, each with the lines (one per direction) stopping there, and
// calls the listener on the main thread with code 1000.
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BusStationSearch {

	public interface OnBusStationSearchListener {
		void onBusStationSearched(BusStationResult result, int rCode);
	}

	private BusStationQuery query;
	private OnBusStationSearchListener listener;

	public BusStationSearch(Context context, BusStationQuery query) {
		this.query = query;
	}

	public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
		this.listener = listener;
	}

	public void searchBusStationAsyn() {
		final BusStationQuery q = query;
		final OnBusStationSearchListener l = listener;
		Map<String, BusStationItem> found = new LinkedHashMap<String, BusStationItem>();
		for (BusLineItem line : SearchData.get().lines) {
			for (BusStationItem s : line.getBusStations()) {
				if (!s.getBusStationName().contains(q.getQueryString().trim())) {
					continue;
				}
				BusStationItem station = found.get(s.getBusStationId());
				if (station == null) {
					station = new BusStationItem(s.getBusStationId(), s.getBusStationName(), s.getLatLonPoint(), s.getAdCode());
					found.put(s.getBusStationId(), station);
				}
				station.getBusLineItems().add(line);
			}
		}
		final BusStationResult result = new BusStationResult(q, new ArrayList<BusStationItem>(found.values()));
		SearchData.post(new Runnable() {
			@Override
			public void run() {
				if (l != null) {
					l.onBusStationSearched(result, 1000);
				}
			}
		});
	}
}
