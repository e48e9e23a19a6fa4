// Stand-in for the AMap search SDK's GeocodeSearch: reverse geocoding from the shared data file.
// The address is that of the nearest named place ("<city>市<address><name>"), the POIs are the
// places and bus stops within the query's radius, nearest first; the listener is called on the
// main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeocodeSearch {

	public static final String AMAP = "autonavi";

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * Unlike the SDK, whose asynchronous search does its lookup off the calling thread, this stub
	 * computes the whole result on the calling thread and posts only the listener call to the main
	 * thread.
	 */
	public void getFromLocationAsyn(final RegeocodeQuery query) {
		final OnGeocodeSearchListener l = listener;
		SearchData data = SearchData.get();
		final LatLonPoint point = query.getPoint();
		Comparator<PoiItem> byDistance = new Comparator<PoiItem>() {
			@Override
			public int compare(PoiItem a, PoiItem b) {
				return Float.compare(SearchData.distance(point, a.getLatLonPoint()),
						SearchData.distance(point, b.getLatLonPoint()));
			}
		};
		List<PoiItem> pois = new ArrayList<PoiItem>();
		for (PoiItem poi : data.places) {
			if (SearchData.distance(point, poi.getLatLonPoint()) <= query.getRadius()) {
				pois.add(poi);
			}
		}
		for (PoiItem poi : data.stops) {
			if (SearchData.distance(point, poi.getLatLonPoint()) <= query.getRadius()) {
				pois.add(poi);
			}
		}
		Collections.sort(pois, byDistance);
		String city = data.cityName.endsWith("市") ? data.cityName : data.cityName + "市";
		String formatAddress = city;
		StreetNumber streetNumber = new StreetNumber("", "");
		String building = "";
		if (!data.places.isEmpty()) {
			PoiItem nearest = Collections.min(data.places, byDistance);
			formatAddress = city + nearest.getSnippet() + nearest.getTitle();
			Matcher m = Pattern.compile("^(.*?)(\\d+号)?$").matcher(nearest.getSnippet());
			m.matches();
			streetNumber = new StreetNumber(m.group(1), m.group(2) == null ? "" : m.group(2));
			if (SearchData.distance(point, nearest.getLatLonPoint()) <= query.getRadius()) {
				building = nearest.getTitle();
			}
		}
		final RegeocodeResult result = new RegeocodeResult(query,
				new RegeocodeAddress(formatAddress, building, streetNumber, pois));
		SearchData.post(new Runnable() {
			@Override
			public void run() {
				if (l != null) {
					l.onRegeocodeSearched(result, 1000);
				}
			}
		});
	}
}
