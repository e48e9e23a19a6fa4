/*
 * Opens BusRouteMapActivity for the current line, passing the line id, selected station, map line
 * id, name, direction and route stations as extras. When no map line id is known, it shows a short
 * toast instead.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.HttpConfig;

class ShowMapClickListener extends BaseTask {
	final BusRouteListeners listeners;

	ShowMapClickListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View view) {
		// gaodeLineId is empty until a line search sets it, and SwapDirectionListener clears it,
		// so the map is offered only after a match for the current direction.
		if (!TextUtils.isEmpty(listeners.activity.gaodeLineId)) {
			Intent intent = new Intent();
			intent.setClass(listeners.activity.context, BusRouteMapActivity.class);
			intent.putExtra("line_id", listeners.activity.lineId);
			intent.putExtra("select_station", listeners.activity.selectedIndex);
			intent.putExtra("gaode_line_id", listeners.activity.gaodeLineId);
			intent.putExtra("line_name", listeners.activity.lineName);
			intent.putExtra("line_direction", listeners.activity.direction);
			// The route model is serialized with the shared Gson instance so it can travel as a
			// single string extra.
			String str = HttpConfig.gson.toJson(listeners.activity.routeModel);
			intent.putExtra("RouteStationModels", str);
			listeners.activity.startActivity(intent);
		} else {
			Toast.makeText(listeners.activity.context, "没有该线路相关的地图数据", Toast.LENGTH_SHORT).show();
		}
	}
}
