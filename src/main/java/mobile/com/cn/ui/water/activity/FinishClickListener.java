/*
 * Closes the station screen when the bound control is tapped.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class FinishClickListener extends BaseTask {
    final StationMsgListeners listeners;

    FinishClickListener(StationMsgListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        this.listeners.activity.finish();
    }
}
