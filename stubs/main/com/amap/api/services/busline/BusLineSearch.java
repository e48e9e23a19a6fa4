// Stand-in for the AMap search SDK's BusLineSearch: searches the lines of the shared data file by
// name (the line's name contains the query) or by id (exact), one item per direction, and calls
// the listener on the main thread with code 1000.
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {

	public interface OnBusLineSearchListener {
		void onBusLineSearched(BusLineResult result, int rCode);
	}

	private BusLineQuery query;
	private OnBusLineSearchListener listener;

	public BusLineSearch(Context context, BusLineQuery query) {
		this.query = query;
	}

	public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
		this.listener = listener;
	}

	public void searchBusLineAsyn() {
		final BusLineQuery q = query;
		final OnBusLineSearchListener l = listener;
		List<BusLineItem> found = new ArrayList<BusLineItem>();
		for (BusLineItem item : SearchData.get().lines) {
			boolean match = q.getCategory() == BusLineQuery.SearchType.BY_LINE_ID
					? item.getBusLineId().equals(q.getQueryString())
					: SearchData.baseName(item).contains(q.getQueryString().trim());
			if (match) {
				found.add(item);
			}
		}
		int pageCount = (found.size() + q.getPageSize() - 1) / q.getPageSize();
		final BusLineResult result = new BusLineResult(q, pageCount,
				new ArrayList<BusLineItem>(found.subList(0, Math.min(found.size(), q.getPageSize()))));
		SearchData.post(new Runnable() {
			@Override
			public void run() {
				if (l != null) {
					l.onBusLineSearched(result, 1000);
				}
			}
		});
	}
}
