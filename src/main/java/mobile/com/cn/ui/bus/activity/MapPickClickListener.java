/*
 * Opens GetPositionMapActivity with request code 66 and registers MapPickResultListener under that
 * code, so a place picked on the map is passed back through GetPositionActivity.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class MapPickClickListener extends BaseTask {
    final GetPositionListeners holder;
    MapPickClickListener(GetPositionListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean enabled, View v) {
        Intent intent = new Intent(holder.activity, GetPositionMapActivity.class);

        holder.activity.startActivityForResult(intent, 66);

        holder.activity.addResultListener(new MapPickResultListener(this, 66));
    }
}
