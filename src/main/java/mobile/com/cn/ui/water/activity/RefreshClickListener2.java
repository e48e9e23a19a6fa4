/*
 * Handles a tap on one route-screen control by calling the activity's showMenu with the tapped
 * view.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class RefreshClickListener2 extends BaseTask {
    final RouteListenerHolder holder;

    RefreshClickListener2(RouteListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        this.holder.activity.showMenu(view);
    }
}
