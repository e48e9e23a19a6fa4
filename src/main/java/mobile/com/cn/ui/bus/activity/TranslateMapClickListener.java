/*
 * Click handler that opens BusTranslateMapActivity for the current plan. It copies the start and
 * end points, the bus path, and the start and end walking points from the BusPlanActivity into
 * intent extras under fixed keys. Renaming a key here needs the same change wherever these extras
 * are read.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class TranslateMapClickListener extends BaseTask {
    final BusPlanClickListeners holder;

    TranslateMapClickListener(BusPlanClickListeners busplanclicklisteners) {
        holder = busplanclicklisteners;
    }

    @Override
    public void onThrottledClick(boolean flag, View view) {
        Intent intent = new Intent(holder.activity, BusTranslateMapActivity.class);
        intent.putExtra("startLatLon", holder.activity.startPoint);
        intent.putExtra("endLatLon", holder.activity.endPoint);
        intent.putExtra("tranmap_buspath", holder.activity.busPath);
        intent.putExtra("tranmap_start_step_latlon", holder.activity.startWalkPoint);
        intent.putExtra("tranmap_end_step_latlon", holder.activity.endWalkPoint);
        holder.activity.startActivity(intent);
    }
}
