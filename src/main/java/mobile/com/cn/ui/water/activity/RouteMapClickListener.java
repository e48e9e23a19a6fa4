package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

/**
 * Opens the map for the current line and direction, with the selected station index.
 */
class RouteMapClickListener extends BaseTask {
    final RouteListenerHolder holder;

    RouteMapClickListener(RouteListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        Intent intent = new Intent();
        intent.setClass(this.holder.activity.context, WaterRouteMapActivity.class);
        intent.putExtra("line_id", this.holder.activity.lineId);
        // stationIndex is sent as an int extra, while line_id is whatever type lineId holds.
        intent.putExtra("select_station", this.holder.activity.stationIndex);
        intent.putExtra("line_name", this.holder.activity.lineName);
        intent.putExtra("line_direction", this.holder.activity.direction);
        this.holder.activity.startActivity(intent);
    }
}
