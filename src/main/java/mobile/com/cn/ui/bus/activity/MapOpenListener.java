/*
 * Opens EndPositionActivity for a result and registers EndPositionResultListener under the same
 * request code 12, so the chosen place is routed back to move this map.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class MapOpenListener extends BaseTask {
    final EndPositionMapListeners holder;
    MapOpenListener(EndPositionMapListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean enabled, View v) {
        Intent intent = new Intent(holder.activity, EndPositionActivity.class);

        holder.activity.startActivityForResult(intent, 12);

        holder.activity.addResultListener(new EndPositionResultListener(this, 12));
    }
}
