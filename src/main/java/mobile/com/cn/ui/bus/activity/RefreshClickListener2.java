/*
 * Throttled click handler that calls requestWaitTimes on the BusPlanActivity, which it reaches
 * through the listener holder. Its flag and view arguments are unused.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class RefreshClickListener2 extends BaseTask {
    final BusPlanClickListeners holder;

    RefreshClickListener2(BusPlanClickListeners busplanclicklisteners) {
        holder = busplanclicklisteners;
    }

    @Override
    public void onThrottledClick(boolean flag, View view) {
        holder.activity.requestWaitTimes();
    }
}
