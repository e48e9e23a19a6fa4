/*
 * On click, starts a new LocationHelper for the map screen. The fix is handled by
 * LocateResultListener, which moves the camera there.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.map.LocationHelper;

class LocateClickListener2 extends BaseTask{
    final EndPositionMapListeners holder;
    LocateClickListener2(EndPositionMapListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean enabled, View v) {
        LocationHelper.newInstance(holder.activity.activity).start(new LocateResultListener(this));
    }
}
