/*
 * Click handler that finishes the BusPlanActivity it reaches through the shared listener holder.
 * Its flag and view arguments are ignored.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CloseClickListener3 extends BaseTask {
    final BusPlanClickListeners holder;

    CloseClickListener3(BusPlanClickListeners busplanclicklisteners) {
        holder = busplanclicklisteners;
    }

    @Override
    public void onThrottledClick(boolean flag, View view) {
        holder.activity.finish();
    }
}
