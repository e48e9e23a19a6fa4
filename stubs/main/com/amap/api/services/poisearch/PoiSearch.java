// Stand-in for the AMap search SDK's PoiSearch: finds, in the shared data file, the named places
// (snippet: address) and the bus stops (snippet: the lines stopping there) whose name contains
// the keyword, places first, returns the asked page (the first is 0) and calls the listener on
// the main thread with code 1000. The data file holds one city and no categories, so the query's
// are not used.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemSearched(PoiItem item, int rCode);
	}

	public static class Query {
		private final String queryString;
		private int pageNum = 0;
		private int pageSize = 20;

		public Query(String queryString, String category, String city) {
			this.queryString = queryString;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}
	}

	private Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		final Query q = query;
		final OnPoiSearchListener l = listener;
		String keyword = q.queryString.trim();
		List<PoiItem> found = new ArrayList<PoiItem>();
		SearchData data = SearchData.get();
		for (PoiItem place : data.places) {
			if (place.getTitle().contains(keyword)) {
				found.add(place);
			}
		}
		for (PoiItem stop : data.stops) {
			if (stop.getTitle().contains(keyword)) {
				found.add(stop);
			}
		}
		int from = Math.min(found.size(), q.pageNum * q.pageSize);
		int to = Math.min(found.size(), from + q.pageSize);
		final PoiResult result = new PoiResult(q, new ArrayList<PoiItem>(found.subList(from, to)));
		SearchData.post(new Runnable() {
			@Override
			public void run() {
				if (l != null) {
					l.onPoiSearched(result, 1000);
				}
			}
		});
	}
}
