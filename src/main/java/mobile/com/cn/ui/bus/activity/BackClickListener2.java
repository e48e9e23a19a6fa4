/*
 * Closes the end-position map screen on click, reaching the activity through the
 * EndPositionMapListeners holder that built this listener.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class BackClickListener2 extends BaseTask {
    final EndPositionMapListeners holder;
    BackClickListener2(EndPositionMapListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean enabled, View v) {
        holder.activity.finish();
    }
}
