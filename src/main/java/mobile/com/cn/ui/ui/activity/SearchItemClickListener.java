/*
 * Handles taps in the search list of SearchActivity. A type-3 entry clears the saved history and
 * empties the adapter. Any other entry is tagged with the activity's searchType, saved to history
 * and opened as a station or line screen. searchType 2 picks the water screens and any other value
 * picks the bus screens; within each, a non-blank c chooses the station screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.bus.activity.BusStationMsgActivity;
import mobile.com.cn.ui.ui.model.SearchAllModel;
import mobile.com.cn.ui.util.HistoryUtil;
import mobile.com.cn.ui.water.activity.WaterRouteActivity;
import mobile.com.cn.ui.water.activity.WaterStationMsgActivity;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchActivity activity;
	
	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
        SearchAllModel target = (SearchAllModel) activity.searchListView.getItemAtPosition(position);
        // 类型 3 为清空历史记录项
        if (target.type == 3) {
            HistoryUtil util = new HistoryUtil(activity);
            util.clearSearchHistory();
            activity.searchAdapter.clear();
            activity.searchAdapter.refresh();
        } else {
            TextView carTextView = (TextView) view.findViewById(R.id.item_search_tv_carNum);
            Intent intent = null;
            // Type is overwritten before saving, so the history entry records the current
            // searchType instead of the list item's own type.
            target.type = activity.searchType;
            if(activity.searchType == 2) {
            	// A non-blank c marks a station, blank or null marks a line.
            	if(target.c != null && !target.c.trim().isEmpty()) {
            		intent = new Intent(activity, WaterStationMsgActivity.class);
            		intent.putExtra("station_msg", target.n);
            		intent.putExtra("station_id", target.i);
            	}else {
            		intent = new Intent(activity, WaterRouteActivity.class);
            		intent.putExtra("line_name",target.n);
            		intent.putExtra("line_id", target.i);
            	}
            }else {
            	// As in the water branch, a c of "  " trims to empty and opens BusRouteActivity,
            	// while a c of "x" opens BusStationMsgActivity.
            	if(target.c != null && !target.c.trim().isEmpty()) {
            		intent = new Intent(activity, BusStationMsgActivity.class);
            		intent.putExtra("station_msg", target.n);
            		intent.putExtra("station_id", target.i);
            	}else {
            		intent = new Intent(activity, BusRouteActivity.class);
                    intent.putExtra("line_name", target.n);
                    // Bus lines always open with direction "0"; water lines pass no direction
                    // extra.
                    intent.putExtra("line_direction", "0");
                    intent.putExtra("line_id",target.i);
            	}
            }
            
            // The entry is saved to history before the target screen is started.
            HistoryUtil util = new HistoryUtil(activity);
            util.saveSearchHistory(target);
            activity.startActivity(intent);
        }
    }
}
