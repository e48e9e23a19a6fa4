/*
 * Runnable that BusSearchResponseHandler runs on the UI thread to show search results. Both lists
 * are non-null because the handler replaces a missing list with an empty one.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import java.util.List;

//在UI线程上显示搜索结果
class SearchResultsRunnable implements java.lang.Runnable {
	final BusSearchResponseHandler handler;
	private final List routePoiItems;
	private final List stationPoiItems;

	SearchResultsRunnable(BusSearchResponseHandler handler,
			List routePoiItems,
			List stationPoiItems) {
		this.handler = handler;
		this.routePoiItems = routePoiItems;
		this.stationPoiItems = stationPoiItems;
	}

	@Override
	public void run() {
		// With no routes and no stations it only shows a toast and keeps the old list. Otherwise
		// routes are listed before stations, and the item click listener is attached.
		if (routePoiItems.size() == 0 && stationPoiItems.size() == 0) {
			Toast.makeText(handler.searchActivity, "暂无相关数据", Toast.LENGTH_SHORT).show();
		} else {			
			handler.searchActivity.resultAdapter.clear();
			handler.searchActivity.resultAdapter.addAll(routePoiItems);
			handler.searchActivity.resultAdapter.addAll(stationPoiItems);
			handler.searchActivity.resultAdapter.notifyDataSetChanged();
			handler.searchActivity.resultListView.setOnItemClickListener(handler.searchActivity.itemClickListener);
		}
	}

}
