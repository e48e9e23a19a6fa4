package mobile.com.cn.ui.bus.activity;

import android.view.View;

import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationSearch;

import mobile.com.cn.ui.BaseTask;

/**
 * Looks the current station up by name; stationSearchListener then opens the transfer screen with
 * it as the destination.
 */
class StationTranslateClickListener extends BaseTask {

	final BusStationMsgListeners listeners;

	StationTranslateClickListener(BusStationMsgListeners msgListeners) {
		this.listeners = msgListeners;
	}

	@Override
	public void onThrottledClick(boolean fast, View view) {
		// The query is stored on the activity so the search listener can read it. The fast flag is
		// not used.
		listeners.activity.stationQuery = new BusStationQuery(listeners.activity.stationMsg, "020");
		BusStationSearch stationSearch = new BusStationSearch(listeners.activity, listeners.activity.stationQuery);
		stationSearch.setOnBusStationSearchListener(listeners.stationSearchListener);
		// Returns at once; the result arrives at stationSearchListener.
		stationSearch.searchBusStationAsyn();
	}
}
