/*
 * Receives the parsed bus search reply and sends each outcome to the SearchActivity. A transport
 * error, a failed reply or a null retData each post a toast task. Otherwise the route and station
 * lists go to SearchResultsRunnable on the UI thread. The TypeToken given to the constructor goes
 * to the base handler, and the cast in onSuccess expects it to yield a ResponseBusSearch.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.bus.http.response.ResponseBusSearch;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class BusSearchResponseHandler extends GsonHttpResponseHandler {
	final SearchActivity searchActivity;
	
	BusSearchResponseHandler(SearchActivity searchActivity,
			TypeToken<?> typeToken) {
		super(typeToken);
		this.searchActivity = searchActivity;
	}
	
	public void handleSearchResponse(ResponseBusSearch responseSearch) {
		if (responseSearch.retData == null) {
			searchActivity.postTask(new NoContentInfoTask(this));
		} else {
			List RouteData = responseSearch.retData.route;
			List StationData = responseSearch.retData.station;
			
			// A missing list becomes an empty one, so SearchResultsRunnable can call size() and
			// addAll() without null checks. When both lists are empty it shows its own no-data
			// toast.
			if (RouteData == null) {
				RouteData = new ArrayList<>();
			}
			
			if (StationData == null) {
				StationData = new ArrayList<>();
			}
			
			searchActivity.runOnUiThread(new SearchResultsRunnable(this, RouteData, StationData));	
		}
	}
	
	@Override
	public void onError(Exception e) {
		searchActivity.postTask(new NetworkErrorTask2(this));
	}
	
	@Override
	public void onFail(ResponseBase responseBase) {
		searchActivity.postTask(new SearchFailedTask(this));
	}
	
	@Override
	public void onSuccess(Object responseObject) {
		ResponseBusSearch lineBySearchByStartOrEnd = (ResponseBusSearch) responseObject;
		handleSearchResponse(lineBySearchByStartOrEnd);
	}
	
}
