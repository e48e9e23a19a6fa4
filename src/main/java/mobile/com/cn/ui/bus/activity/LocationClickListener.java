/*
 * On click, starts a LocationHelper for GetPositionActivity and hands the result to
 * PositionLocateCallback, which receives this listener as its holder.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.map.LocationHelper;

class LocationClickListener extends BaseTask {
    final GetPositionListeners holder;
    LocationClickListener(GetPositionListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean enabled, View v) {
        LocationHelper.newInstance(holder.activity).start(new PositionLocateCallback(this));
    }
}
